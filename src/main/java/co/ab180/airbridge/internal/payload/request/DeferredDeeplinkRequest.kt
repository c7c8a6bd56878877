/*
 * Asks the attribution server for the deep link of the tracking-link click that led to this
 * install.
 */
package co.ab180.airbridge.internal.payload.request

data class DeferredDeeplinkRequest(
    val deviceUUID: String,
    val gaid: String?,
    val installReferrer: String?,
    val requestTimestamp: Long,
)
