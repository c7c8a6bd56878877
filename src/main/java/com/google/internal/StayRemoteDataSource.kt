package com.google.internal

import com.dordarix.network.api.NBStayAPI

/** The stay search's remote data source: the stay API as `dataSource.apiClient.services.stayApi()`. */
class StayRemoteDataSource(remote: UO0) {
    val dataSource = DataSource(remote)

    class DataSource(remote: UO0) {
        val apiClient = ApiClient(remote)
    }

    class ApiClient(remote: UO0) {
        val services = Services(remote)
    }

    class Services(private val remote: UO0) {
        fun stayApi(): NBStayAPI = remote.c.a()
    }
}
