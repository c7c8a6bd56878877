/*
 * Each binding registers a lambda that looks the NetworkManager up in AppGraph only when the
 * lambda runs. So the manager has to be bound before a client or service is first asked for,
 * though not necessarily before install runs.
 */
package com.google.internal

import com.dordarix.network.api.AirBridgeAPI
import com.dordarix.network.api.CdnAPI
import com.dordarix.network.api.NBAPI
import com.dordarix.network.api.NBStayAPI
import com.dordarix.network.api.RefreshAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Registers the HTTP client and the API's Retrofit services in [AppGraph]; the app's start calls [install]. */
object NetworkModule {
    fun install() {
        // Does no caching of its own: each call asks AppGraph again for the manager.
        fun network() = AppGraph.get(NetworkManager::class.java)
        AppGraph.bind(OkHttpClient::class.java) { network().client }
        AppGraph.bind(Retrofit::class.java) { network().play }
        // NBAPI and the plain Retrofit binding share the play instance, which is served at the
        // root of the API URL.
        AppGraph.bind(NBAPI::class.java) { network().play.create(NBAPI::class.java) }
        AppGraph.bind(NBStayAPI::class.java) { network().stay.create(NBStayAPI::class.java) }
        AppGraph.bind(CdnAPI::class.java) { network().cdn.create(CdnAPI::class.java) }
        AppGraph.bind(AirBridgeAPI::class.java) { network().airbridge.create(AirBridgeAPI::class.java) }
        // Hands out the manager's own RefreshAPI instance, which is built on the client without
        // the token authenticator.
        AppGraph.bind(RefreshAPI::class.java) { network().refreshAPI }
    }
}
