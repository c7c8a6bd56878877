/*
 * What an event request says of the device and app: app name and version, model and maker,
 * locale and time zone, carrier, network, screen, bluetooth and (when collected) location.
 */
package co.ab180.airbridge.internal.referrer

import co.ab180.airbridge.internal.model.NetworkType

interface DeviceInfoSource {
    fun getAppName(): String?
    fun getAppVersion(): String?
    fun getDeviceModel(): String
    fun getManufacturer(): String
    fun getLocale(): String
    fun getTimeZone(): String
    fun getCarrier(): String?
    fun getMobileCountryCode(): String?
    fun getMobileNetworkCode(): String?
    fun getNetworkType(): NetworkType
    fun isBluetoothEnabled(): Boolean
    fun getScreenInfo(): ScreenInfo
    fun getGeoLocation(): GeoLocation?

    /** Pixels, density in dpi, orientation as Configuration.ORIENTATION_*. */
    data class ScreenInfo(val width: Int, val height: Int, val density: Int, val orientation: Int)

    data class GeoLocation(val latitude: Double, val longitude: Double, val accuracy: Float, val timestamp: Long)
}
