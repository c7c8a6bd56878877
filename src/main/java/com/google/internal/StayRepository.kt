package com.google.internal

/** The stay search and map's repository: the stay API through [dataSource]. */
class StayRepository(remote: UO0) {
    /** The stays for the dates and guests inside the box from [topR] to [bottomL]. */
    suspend fun accommodationsIn(
        checkIn: String?, checkOut: String?, adults: Int, children: Int, type: String?, topR: String, bottomL: String,
    ) = dataSource.remoteDataSource.apiClient.a().getAccommodations(
        2, adults, checkIn, checkOut, children, null, null, null, null, 0, false, false, null, null, null,
        100, null, null, type, null, null, topR, bottomL,
    ).data?.accommodations.orEmpty()

    val dataSource = DataSource(remote)

    class DataSource(remote: UO0) {
        val remoteDataSource = RemoteDataSource(remote)
    }

    class RemoteDataSource(remote: UO0) {
        val apiClient = remote.c
    }
}
