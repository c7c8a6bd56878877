package com.google.internal

import com.dordarix.network.api.NBAPI
import com.dordarix.network.api.NBStayAPI
import com.dordarix.network.api.RefreshAPI

/** The app's remote data source: the API's Retrofit services (play [b], stay [c], token refresh [e]). */
class UO0(api: NBAPI, stayApi: NBStayAPI, refreshApi: RefreshAPI) {
    val b = ApiService(api)
    val c = ApiService(stayApi)
    val e = ApiService(refreshApi)
}
