package com.google.internal

/** The stay search and map's repository: the stay API through [dataSource]; the recent stay search words in [recentWords]. */
class StayRepository(remote: UO0, private val recentWords: RecentStaySearchWordDao) {
    fun recent(): List<RecentStay> = recentWords.getAll()

    fun keep(item: RecentStay) = recentWords.insert(item)

    fun forget(name: String) = recentWords.delete(name)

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
