package com.google.internal

/** The stay search and map's repository: the stay API through [dataSource]. */
class StayRepository(remote: UO0) {
    val dataSource = DataSource(remote)

    class DataSource(remote: UO0) {
        val remoteDataSource = RemoteDataSource(remote)
    }

    class RemoteDataSource(remote: UO0) {
        val apiClient = remote.c
    }
}
