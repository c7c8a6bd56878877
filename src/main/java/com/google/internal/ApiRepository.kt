package com.google.internal

/** The stay payment screens' repository: the play API through [dataSource]. */
class ApiRepository(remote: UO0) {
    val dataSource = DataSource(remote)

    class DataSource(remote: UO0) {
        val apiProvider = remote.b
    }
}
