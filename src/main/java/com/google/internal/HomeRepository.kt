package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class HomeRepository(val dataSource: UO0) {
    private var refreshedAt = System.currentTimeMillis()

    /** The home shown is older than [REFRESH_AFTER_MS]. */
    fun isRefreshNeeded(): Boolean = System.currentTimeMillis() - refreshedAt > REFRESH_AFTER_MS

    fun markRefreshed() {
        refreshedAt = System.currentTimeMillis()
    }

    companion object {
        const val REFRESH_AFTER_MS = 10 * 60 * 1000L
    }
}
