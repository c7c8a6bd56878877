/*
 * Sends a placement's tracking link to the attribution server (a view or a server-to-server click)
 * with the app's last deep link and install referrer, and returns where the click leads.
 */
package co.ab180.airbridge.internal.api

import android.net.Uri
import co.ab180.airbridge.internal.api.response.ClickResponse
import co.ab180.airbridge.internal.coroutine.appendQueryParameter
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import java.io.IOException

internal class RequestSender(appName: String, sdkToken: String, requestFactory: RequestFactory) {
    private val apiService = requestFactory.apiService(appName, sdkToken)
    private val deviceInfo by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)

    suspend fun sendRequest(
        trackingLink: String?,
        referrer: String?,
        installReferrer: String?,
        adType: String,
        noEventProcessing: Boolean,
    ): ClickResponse {
        if (trackingLink.isNullOrEmpty()) throw IOException("A placement needs a tracking link")
        var uri = Uri.parse(trackingLink)
        referrer?.let { uri = uri.appendQueryParameter("referrer", it) }
        installReferrer?.let { uri = uri.appendQueryParameter("install_referrer", it) }
        return apiService.getTrackingLinkResult(
            uri.toString(), deviceInfo.getUUID(), System.getProperty("http.agent").orEmpty(), adType, noEventProcessing
        )
    }
}
