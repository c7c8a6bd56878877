/*
 * Holds an advertising identifier, which may be null, and its limit-ad-tracking flag.
 */
package co.ab180.airbridge

data class AdvertisingIdInfo(
    val id: String?,
    val limitAdTrackingEnabled: Boolean
)
