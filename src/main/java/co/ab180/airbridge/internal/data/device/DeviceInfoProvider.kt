/*
 * The device and user the SDK reports: its generated UUID and advertising ids, the user's id,
 * email, phone, aliases and attributes, the device aliases and the push token, and the device
 * details of DeviceInfoSource.
 */
package co.ab180.airbridge.internal.data.device

import co.ab180.airbridge.internal.referrer.DeviceInfoSource

data class AdvertisingIdData(val advertisingId: String, val isLimitAdTrackingEnabled: Boolean)

interface DeviceInfoProvider : DeviceInfoSource {
    fun getGeneratedUUID(): String
    /** The advertising id when the user allows ad tracking, else the generated UUID. */
    suspend fun getUUID(): String
    suspend fun getGoogleAdvertisingId(): AdvertisingIdData?
    suspend fun getHuaweiAdvertisingId(): AdvertisingIdData?

    fun getUserId(): String?
    fun setUserId(id: String?)
    fun getUserEmail(): String?
    fun setUserEmail(email: String?)
    fun getUserPhone(): String?
    fun setUserPhone(phone: String?)
    fun getUserAlias(): Map<String, String>
    fun setUserAlias(key: String, value: String)
    fun removeUserAlias(key: String)
    fun clearUserAlias()
    fun getUserAttributes(): Map<String, Any>
    fun setUserAttribute(key: String, value: Any?)
    fun removeUserAttribute(key: String)
    fun clearUserAttributes()

    fun getDeviceAliases(): Map<String, String>
    /** A null value removes the alias. */
    fun setDeviceAlias(key: String, value: String?)
    fun removeDeviceAlias(key: String)
    fun clearDeviceAlias()

    /** The user attributes as the attribution payload carries them. */
    fun getCustomAttributes(): Map<String, Any>
    fun getCountryCode(): String?
    fun getPushToken(): String?
    fun setPushToken(token: String?)
}
