/*
 * Sends placement events for a deeplink: impression posts a "view" request, and click posts a
 * "server_to_server_click" request and then opens the returned URL. Both skip the referrer lookup
 * when opted out and attach install-referrer data.
 */
package co.ab180.airbridge

import android.content.Context
import android.content.Intent
import android.net.Uri

import co.ab180.airbridge.internal.api.RequestSender
import co.ab180.airbridge.internal.api.response.ClickResponse
import co.ab180.airbridge.internal.referrer.DeepLinkResolver
import co.ab180.airbridge.internal.referrer.ReferrerInfoImpl
import co.ab180.airbridge.internal.coroutine.CodedException
import co.ab180.airbridge.internal.TrackingManager
import co.ab180.airbridge.throwable.HttpException

import com.google.internal.wm1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

internal class AirbridgePlacement(
    private val context: Context,
    private val config: AirbridgeConfig,
    private val requestSender: RequestSender,
    private val sdkInfo: ReferrerInfoImpl,
    private val deepLinkResolver: DeepLinkResolver,
    private val deepLinkHandler: TrackingManager,
) {
    /**
     * Returns false for null or empty input and for any failure to start the activity, such as no
     * app handling the URI; NEW_TASK is set because context may not be an Activity.
     */
    private fun openUri(uri: String?): Boolean {
        if (uri.isNullOrEmpty()) {
            return false
        }

        try {
            val parsed = Uri.parse(uri)
            val intent = Intent(Intent.ACTION_VIEW, parsed)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return true
        } catch (err: Throwable) {
            return false
        }
    }

    suspend fun _impression(
        deeplink: String?,
        optOut: Boolean,
    ) {
        val referrer = if (optOut) null else deepLinkResolver.fetchReferrer()
        val installReferrerData = sdkInfo.installReferrerData()
        requestSender.sendRequest(
            deeplink,
            referrer,
            installReferrerData,
            "view",
            false,
        )
    }

    fun click(
        deeplink: String?,
        optOut: Boolean,
        callback: AirbridgeCallback<Boolean>? = null,
    ) = wm1.h(GlobalScope, Dispatchers.Main) {
        // On success, onSuccess gets the open result, which may be false, and then onComplete
        // runs; on any failure only onFailure runs.
        try {
            val status = click(deeplink, optOut)
            callback?.onSuccess(status)
            callback?.onComplete()
        } catch (t: Throwable) {
            callback?.onFailure(t)
        }
    }

    fun impression(
        deeplink: String?,
        optOut: Boolean,
    ) = wm1.h(GlobalScope, Dispatchers.IO) {
        // Every failure is dropped, so the caller gets no signal that the view request failed.
        try {
            _impression(deeplink, optOut)
        } catch (t: Throwable) {
        }
    }

    @Throws(HttpException::class)
    suspend fun click(
        deeplink: String?,
        optOut: Boolean,
    ): Boolean {
        val referrer = if (optOut) null else deepLinkResolver.fetchReferrer()

        // fetchReferrer runs outside this try, so its errors skip the mapping below. If the
        // deeplink URL fails to open, the method returns whether the fallback opened; for example,
        // a null deeplink with an empty fallback gives false.
        try {
            val clickResponse =
                requestSender.sendRequest(
                    deeplink,
                    referrer,
                    sdkInfo.installReferrerData(),
                    "server_to_server_click",
                    false,
                ) as ClickResponse

            // Falls back to the second URL when the first one cannot be opened
            openUri(clickResponse.deeplinkUrl()) || return openUri(clickResponse.fallbackUrl())

            // Reached only after the deeplink opened; the URL goes to the tracking manager only
            // when the app name matches config.name.
            if (clickResponse.appName() == config.name && !clickResponse.deeplinkUrl().isNullOrEmpty()) {
                deepLinkHandler.setReferrer(clickResponse.deeplinkUrl())
            }

            return true
        } catch (t: Throwable) {
            // A CodedException becomes an HttpException with its code and message; anything else,
            // including a failed ClickResponse cast, is rethrown unchanged.
            if (t is CodedException) {
                throw HttpException(t.code, t.message, t)
            }
            throw t
        }
    }
}
