/*
 * Answers of the attribution server: the deferred deep link, and a tracking link's destination.
 */
package co.ab180.airbridge.internal.payload.result

import co.ab180.airbridge.internal.api.response.ClickResponse
import co.ab180.dependencies.com.google.gson.annotations.SerializedName

data class DeferredDeeplinkResult(@SerializedName("deeplink") val deeplink: String?)

class TrackingLinkResult(
    @SerializedName("deeplink") private val deeplink: String? = null,
    @SerializedName("fallback") private val fallback: String? = null,
    @SerializedName("app_name") private val app: String? = null,
) : ClickResponse {
    override fun deeplinkUrl(): String? = deeplink
    override fun fallbackUrl(): String? = fallback
    override fun appName(): String? = app
}
