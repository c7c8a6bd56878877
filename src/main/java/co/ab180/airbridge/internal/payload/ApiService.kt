/*
 * Builds and sends the SDK's HTTP calls to the core and log hosts, each run on the IO dispatcher.
 * createConnection gives every request the same token authorization, JSON headers and one shared
 * timeout, which is 30000 unless overridden. Each public method then builds its URL under the app
 * id, adds its own headers or query parameters, and sends or reads the response. Where a typed
 * result is needed, it parses the body with Gson through the nested type tokens.
 */
package co.ab180.airbridge.internal.payload

import android.net.Uri
import co.ab180.airbridge.internal.coroutine.HttpResponse
import co.ab180.airbridge.internal.coroutine.appendQueryParameter
import co.ab180.airbridge.internal.coroutine.getResponse
import co.ab180.airbridge.internal.coroutine.request
import co.ab180.airbridge.internal.coroutine.send
import co.ab180.airbridge.internal.coroutine.setDefaults
import co.ab180.airbridge.internal.coroutine.setHeader
import co.ab180.airbridge.internal.coroutine.setTimeouts
import co.ab180.airbridge.internal.payload.model.LogType
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.payload.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.report.ReportBody
import co.ab180.airbridge.internal.payload.result.DeferredDeeplinkResult
import co.ab180.airbridge.internal.payload.result.TrackingLinkResult
import co.ab180.airbridge.internal.payload.result.response.ResponseWrapper
import co.ab180.airbridge.internal.signature.SignatureHelper
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

@Suppress("BlockingMethodInNonBlockingContext")
internal class ApiService(
    private val appId: String,
    private val sdkToken: String,
    private val connectionFactory: ConnectionFactory
) {

    /**
     * One timeout value feeds both arguments of setTimeouts.
     */
    private fun createConnection(url: String, timeout: Int = 30000): HttpURLConnection {
        return connectionFactory.open(URL(url))
            .setDefaults()
            .setHeader("Authorization", "AIRBRIDGE-SDK-TOKEN $sdkToken")
            .setHeader("Content-Type", "application/json")
            .setHeader("Accept", "application/json")
            .setHeader("Accept-Encoding", "utf-8")
            .setTimeouts(timeout, timeout)
    }

    /**
     * type becomes the last path segment, and body goes out already serialized. signatureTimestamp
     * is sent only with the signature headers, while timestamp is always sent as the request
     * timestamp.
     */
    suspend fun trackEvent(
        type: Int,
        signatureTimestamp: Long,
        timestamp: Long,
        body: String,
        signature: String? = null,
    ): HttpResponse = withContext(Dispatchers.IO) {
        val url = "${ApiHosts.core()}/api/v4/apps/$appId/events/mobile-app/$type"

        val connection = createConnection(url)

        // The signature headers are all or nothing. They are added only when a signature is passed
        // and SignatureHelper has a key id; otherwise the event is sent unsigned without error.
        if (signature != null) {
            val secretId = SignatureHelper.INSTANCE.keyId
            if (secretId != null) {
                connection.setHeader("X-Airbridge-Signature-Secret-ID", secretId)
                connection.setHeader("X-Airbridge-Signature", signature)
                connection.setHeader("X-Airbridge-Signature-Timestamp", signatureTimestamp.toString())
            }
        }

        connection.setHeader("X-Airbridge-Request-Timestamp", timestamp.toString())

        connection.request(doOutput = true)
            .send(body)
    }

    /**
     * Serializes the request with Gson, posts it, and returns the parsed wrapper's data().
     */
    suspend fun getDeferredDeeplink(request: DeferredDeeplinkRequest) = withContext(Dispatchers.IO) {
        val url =
            "${ApiHosts.core()}/api/v3/apps/$appId/events/mobile-app/deferred-deeplink"

        val connection = createConnection(url)

        val response = connection.request(doOutput = true)
            .send(Gson().toJson(request))

        Gson().fromJson<ResponseWrapper<DeferredDeeplinkResult>>(
            response.body(),
            DeferredDeeplinkTypeToken().type
        ).data()
    }

    /**
     * Posts to the log host instead of the core host, with the path segment chosen by logType, and
     * marks the Gson body with a gzip Content-Encoding header.
     */
    suspend fun report(logType: LogType, body: ReportBody) = withContext(Dispatchers.IO) {
        val url = "${ApiHosts.log()}/api/v3/apps/$appId/logs/${logType.path()}"
        val connection = createConnection(url)
            .setHeader("Content-Encoding", "gzip")
            .request(doOutput = true)

        connection.send(Gson().toJson(body))
    }

    /**
     * Uses getResponse instead of request and send, so no body is written. The JSON reply is
     * parsed as a string-to-string map and returned unchanged.
     */
    suspend fun getAttributionResult(
        deviceUuid: String,
        installEventUuid: String,
        longPollingTimeout: Int
    ) = withContext(Dispatchers.IO) {
        val baseUrl = "${ApiHosts.core()}/api/v3/apps/$appId/events/mobile-app/" +
            "${SessionEventType.DEEPLINK_INSTALL.code()}/attribution-result"

        var url = Uri.parse(baseUrl)
        url = url.appendQueryParameter("device_uuid", deviceUuid)
        url = url.appendQueryParameter("install_event_uuid", installEventUuid)
        // A non-zero timeout switches to long polling and is used as the connection timeout
        val connection = if (longPollingTimeout == 0) {
            createConnection(url.toString())
        } else {
            // For example, a longPollingTimeout of 20000 adds long_polling=true and gives the
            // connection a 20000 timeout instead of 30000.
            url = url.appendQueryParameter("long_polling", true.toString())
            createConnection(url.toString(), timeout = longPollingTimeout)
        }

        val response = Gson().fromJson<Map<String, String>>(
            connection.getResponse().body(),
            AttributionResultTypeToken().type
        )

        response
    }

    /**
     * Appends ad_type and no_event_processing (1 or 0) to the given link. It adds device_uuid only
     * when that value is neither null nor empty, and it sends the caller's userAgent as the
     * User-Agent header.
     */
    suspend fun getTrackingLinkResult(
        url: String,
        deviceUuid: String?,
        userAgent: String,
        adType: String,
        noEventProcessing: Boolean
    ): TrackingLinkResult = withContext(Dispatchers.IO) {
        var uri = Uri.parse(url)
        uri = uri.appendQueryParameter("ad_type", adType)
        uri = uri.appendQueryParameter("no_event_processing", if (noEventProcessing) "1" else "0")
        if (!deviceUuid.isNullOrEmpty()) {
            uri = uri.appendQueryParameter("device_uuid", deviceUuid)
        }

        val connection = createConnection(uri.toString())
        connection.setHeader("User-Agent", userAgent)

        val response = Gson().fromJson<TrackingLinkResult>(
            connection.getResponse().body(),
            TrackingLinkResultTypeToken().type
        )

        response
    }

    /**
     * These token subclasses let Gson keep generic arguments that erasure would otherwise drop.
     * The nullable forms allow for a body or values that may be null.
     */
    internal class DeferredDeeplinkTypeToken : TypeToken<ResponseWrapper<DeferredDeeplinkResult?>?>()

    internal class AttributionResultTypeToken : TypeToken<Map<String, String?>?>()

    internal class TrackingLinkResultTypeToken : TypeToken<TrackingLinkResult>()
}
