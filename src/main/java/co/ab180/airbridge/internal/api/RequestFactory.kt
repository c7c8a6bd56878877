/*
 * Builds the SDK's API service for the app (its name and SDK token) over HttpURLConnection
 * connections.
 */
package co.ab180.airbridge.internal.api

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.payload.ApiService
import co.ab180.airbridge.internal.payload.ConnectionFactory
import co.ab180.airbridge.internal.coroutine.HttpConnectionUtils

internal class RequestFactory(
    private val connectionFactory: ConnectionFactory = ConnectionFactory { url -> HttpConnectionUtils.toHttpConnection(url.openConnection()) },
) {
    fun apiService(appName: String, sdkToken: String): ApiService = ApiService(appName, sdkToken, connectionFactory)

    fun apiService(config: AirbridgeConfig): ApiService = apiService(config.name, config.token)
}
