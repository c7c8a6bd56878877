/*
 * DeviceInfoProvider over the app's preferences ("airbridge-device-info") and the system: the
 * generated UUID, user and alias values are stored there; device details are read from the
 * package manager, telephony, connectivity, display and (when the app collects it and holds the
 * permission) location services. Advertising ids come from the Google Play services / Huawei
 * HMS identifier services when those apps are installed, else there is none.
 */
package co.ab180.airbridge.internal.data.device

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.advertising.aidl.AdvertisingIdService
import co.ab180.airbridge.internal.ipc.binder.ParcelReader
import co.ab180.airbridge.internal.ipc.binder.ServiceProxy
import co.ab180.airbridge.internal.model.NetworkType
import co.ab180.airbridge.internal.referrer.DeviceInfoSource
import co.ab180.airbridge.internal.service.client.isInstalled
import co.ab180.airbridge.internal.service.client.withBoundService
import co.ab180.airbridge.internal.settings.delegate.UuidPreference
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.TimeZone

/**
 * Context and config are resolved through Koin lazily, on first use, and the preferences file is
 * opened only when a stored value is first read or written. The alias and attribute maps are kept
 * there as JSON strings written by gson.
 */
class DeviceInfoCollector : DeviceInfoProvider {
    private val context by KoinJavaComponent.inject<Context>(Context::class.java)
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("airbridge-device-info", Context.MODE_PRIVATE) }
    private val gson = Gson()

    override fun getGeneratedUUID(): String = UuidPreference(prefs, "generated_uuid").read(this, null)

    /**
     * Uses the Google advertising id only when limit-ad-tracking is off and the id holds at least
     * one character other than '0' and '-'. Otherwise, or when no id could be read, it falls back
     * to the generated UUID; the Huawei id is not consulted here.
     */
    override suspend fun getUUID(): String =
        getGoogleAdvertisingId()?.takeIf { !it.isLimitAdTrackingEnabled && it.advertisingId.any { c -> c != '0' && c != '-' } }
            ?.advertisingId ?: getGeneratedUUID()

    override suspend fun getGoogleAdvertisingId(): AdvertisingIdData? = readAdvertisingId(
        "com.google.android.gms", "com.google.android.gms.ads.identifier.service.START"
    ) { binder -> AdvertisingIdService(binder).let { AdvertisingIdData(it.advertisingId, it.isLimitAdTrackingEnabled) } }

    override suspend fun getHuaweiAdvertisingId(): AdvertisingIdData? = readAdvertisingId(
        "com.huawei.hwid", "com.uodis.opendevice.OPENIDS_SERVICE"
    ) { binder -> OpenDeviceIdService(binder).let { AdvertisingIdData(it.oaid(), it.isTrackLimited()) } }

    /**
     * Runs on Dispatchers.IO because binding to another app's service blocks. It returns null
     * without binding when the package is not installed, and turns any exception from binding or
     * reading into a logged warning and null, so callers see both cases the same way.
     */
    private suspend fun readAdvertisingId(packageName: String, action: String, read: (IBinder) -> AdvertisingIdData): AdvertisingIdData? =
        withContext(Dispatchers.IO) {
            if (!isInstalled(context, packageName)) return@withContext null
            try {
                withBoundService(context, Intent(action).setPackage(packageName), 3_000L, read)
            } catch (e: Exception) {
                Logger.w("Advertising id of $packageName could not be read: $e")
                null
            }
        }

    /**
     * The setters write with apply(), which commits asynchronously; passing null to putString
     * removes the key, so setting null reads back as null.
     */
    override fun getUserId(): String? = prefs.getString("user_id", null)
    override fun setUserId(id: String?) = prefs.edit().putString("user_id", id).apply()
    override fun getUserEmail(): String? = prefs.getString("user_email", null)
    override fun setUserEmail(email: String?) = prefs.edit().putString("user_email", email).apply()
    override fun getUserPhone(): String? = prefs.getString("user_phone", null)
    override fun setUserPhone(phone: String?) = prefs.edit().putString("user_phone", phone).apply()

    override fun getUserAlias(): Map<String, String> = readMap("user_alias")
    /**
     * Alias and attribute edits go through editMap, which reads the whole JSON map, changes it and
     * writes it back.
     */
    override fun setUserAlias(key: String, value: String) = editMap<String>("user_alias") { it[key] = value }
    override fun removeUserAlias(key: String) = editMap<String>("user_alias") { it.remove(key) }
    override fun clearUserAlias() = prefs.edit().remove("user_alias").apply()

    override fun getUserAttributes(): Map<String, Any> = readMap("user_attributes")
    /**
     * A null attribute value removes the key instead of storing null.
     */
    override fun setUserAttribute(key: String, value: Any?) = editMap<Any>("user_attributes") { if (value == null) it.remove(key) else it[key] = value }
    override fun removeUserAttribute(key: String) = editMap<Any>("user_attributes") { it.remove(key) }
    override fun clearUserAttributes() = prefs.edit().remove("user_attributes").apply()
    /**
     * Custom attributes are the stored user attributes, read from the same preference key.
     */
    override fun getCustomAttributes(): Map<String, Any> = getUserAttributes()

    override fun getDeviceAliases(): Map<String, String> = readMap("device_alias")
    /**
     * A blank key, empty or only whitespace, is rejected with a warning and leaves the stored
     * aliases unchanged; a null value removes the alias.
     */
    override fun setDeviceAlias(key: String, value: String?) {
        if (key.isBlank()) {
            Logger.w("A device alias needs a key")
            return
        }
        editMap<String>("device_alias") { if (value == null) it.remove(key) else it[key] = value }
    }
    override fun removeDeviceAlias(key: String) = editMap<String>("device_alias") { it.remove(key) }
    override fun clearDeviceAlias() = prefs.edit().remove("device_alias").apply()

    override fun getPushToken(): String? = prefs.getString("push_token", null)
    override fun setPushToken(token: String?) = prefs.edit().putString("push_token", token).apply()

    /**
     * Parses the stored JSON with Gson into an untyped Map and casts it unchecked, so V is never
     * verified. Gson reads numbers in an untyped map as Double, so an attribute set as 5 reads
     * back as 5.0. A missing key gives an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V> readMap(key: String): Map<String, V> =
        prefs.getString(key, null)?.let { gson.fromJson(it, Map::class.java) as Map<String, V> } ?: emptyMap()

    /**
     * Synchronized so two edits on this instance cannot both read the old map and lose one change;
     * the LinkedHashMap copy makes the parsed map mutable and keeps its key order.
     */
    @Synchronized
    private fun <V> editMap(key: String, change: (MutableMap<String, V>) -> Unit) {
        val map = LinkedHashMap(readMap<V>(key)).also(change)
        prefs.edit().putString(key, gson.toJson(map)).apply()
    }

    override fun getAppName(): String? = context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun getAppVersion(): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    override fun getDeviceModel(): String = Build.MODEL
    override fun getManufacturer(): String = Build.MANUFACTURER
    override fun getLocale(): String = Locale.getDefault().toLanguageTag()
    override fun getTimeZone(): String = TimeZone.getDefault().id
    /**
     * Locale.country is empty when the default locale has no region, which becomes null.
     */
    override fun getCountryCode(): String? = Locale.getDefault().country.ifEmpty { null }

    /**
     * Fetched anew on each use; a null service makes all three carrier values null.
     */
    private val telephony get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    override fun getCarrier(): String? = telephony?.networkOperatorName?.ifEmpty { null }
    /**
     * networkOperator is the MCC followed by the MNC: for "45005" the MCC is "450" and the MNC is
     * "05". Strings shorter than five characters give null.
     */
    override fun getMobileCountryCode(): String? = telephony?.networkOperator?.takeIf { it.length >= 5 }?.substring(0, 3)
    override fun getMobileNetworkCode(): String? = telephony?.networkOperator?.takeIf { it.length >= 5 }?.substring(3)

    /**
     * No active network or no capabilities gives NONE. Wi-Fi is checked before cellular, so a
     * network reporting both counts as WIFI. A SecurityException, as when the network-state
     * permission is missing, gives OTHER.
     */
    override fun getNetworkType(): NetworkType =
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            when {
                capabilities == null -> NetworkType.NONE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.OTHER
            }
        } catch (e: SecurityException) {
            NetworkType.OTHER
        }

    /**
     * False when there is no Bluetooth service or adapter, or when reading the state throws
     * SecurityException.
     */
    override fun isBluetoothEnabled(): Boolean =
        try {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
        } catch (e: SecurityException) {
            false
        }

    override fun getScreenInfo(): DeviceInfoSource.ScreenInfo {
        val metrics = context.resources.displayMetrics
        return DeviceInfoSource.ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, context.resources.configuration.orientation)
    }

    /**
     * Returns null unless the config enables collection and either fine or coarse location is
     * granted. Among the last known fixes of all enabled providers it picks the one with the
     * latest time; no fix at all also gives null.
     */
    override fun getGeoLocation(): DeviceInfoSource.GeoLocation? {
        if (!config.isLocationCollectionEnabled) return null
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        return try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                ?.let { DeviceInfoSource.GeoLocation(it.latitude, it.longitude, it.accuracy, it.time) }
        } catch (e: SecurityException) {
            null
        }
    }

    /** Huawei's open device identifier service (OAID). */
    private class OpenDeviceIdService(remote: IBinder) : ServiceProxy(remote, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService") {
        /**
         * Transaction codes 1 and 2 are sent with only the interface token, and each reply is
         * recycled after its value is read. A null OAID string becomes empty, and a Binder error
         * propagates to readAdvertisingId, which logs it and returns null.
         */
        fun oaid(): String = transact(1, obtainData()).let { reply -> (reply.readString() ?: "").also { reply.recycle() } }
        fun isTrackLimited(): Boolean = transact(2, obtainData()).let { reply -> ParcelReader.readBoolean(reply).also { reply.recycle() } }
    }
}
