/*
 * The parts of an event request body: the app event itself, the device and app it comes from,
 * the user's attribution details and the location (when collected).
 */
package co.ab180.airbridge.internal.model

import co.ab180.airbridge.internal.payload.model.ScreenPayload

/**
 * Only category is required; every other field may be null.
 */
data class EventPayload(
    val category: String,
    val action: String?,
    val label: String?,
    val semanticAttributes: Map<String, Any>?,
    val value: Number?,
    val customAttributes: Map<String, Any>?,
)

/**
 * All fields are nullable, and customAttributes allows null values inside the map, unlike the
 * attribute maps DeviceInfoProvider returns.
 */
data class AttributionPayload(
    val userEmail: String?,
    val countryCode: String?,
    val appName: String?,
    val deviceAliases: Map<String, String>?,
    val customAttributes: Map<String, Any?>?,
    val urlEncoded: Boolean?,
)

/**
 * Holds the same four values as DeviceInfoSource.GeoLocation, which getGeoLocation fills from a
 * last known fix.
 */
data class LocationPayload(val latitude: Double, val longitude: Double, val accuracy: Float, val timestamp: Long)

/**
 * These are the values DeviceInfoCollector.getNetworkType returns: NONE without an active network,
 * and OTHER for transports other than Wi-Fi and cellular or when the check is not permitted.
 */
enum class NetworkType { NONE, MOBILE, WIFI, OTHER }

/**
 * All fields are nullable.
 */
data class RequestPayload(
    val appToken: String?,
    val sdkSignature: String?,
    val deviceUUID: String?,
    val isFirstLaunch: Boolean?,
    val userId: String?,
    val isAccountLinked: Boolean?,
    val pushToken: String?,
    val timezoneOffset: Int?,
    val appName: String?,
    val appVersion: String?,
    val sdkVersion: String?,
    val deviceModel: String?,
    val osName: String?,
    val manufacturer: String?,
    val locale: String?,
    val timezone: String?,
    val orientation: String?,
    val screen: ScreenPayload?,
    val network: NetworkInfo2?,
    val location: LocationPayload?,
    val campaignParams: Map<String, String>?,
)
