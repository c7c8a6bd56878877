/*
 * The SDK's store (AirbridgeStore) over the app's preferences ("airbridge-session") and the
 * attribution server: whether the install is still to be tracked, the session clock (last
 * activity against the session timeout), the device UUID of the session, the deferred deep link
 * and the attribution result of the install, the user the app set, the push token, and the SDK's
 * error reports.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.api.RequestFactory
import co.ab180.airbridge.internal.coroutine.StringUtils
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.internal.model.AppInfo
import co.ab180.airbridge.internal.model.DeviceInfo
import co.ab180.airbridge.internal.model.LogData
import co.ab180.airbridge.internal.model.LogInfo
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.payload.model.LogType
import co.ab180.airbridge.internal.payload.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.referrer.InstallReferrerClient
import co.ab180.airbridge.internal.report.ReportBody
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID

internal class DefaultPersister : AirbridgeStore {
    private val context by KoinJavaComponent.inject<Context>(Context::class.java)
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val deviceInfo by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)
    private val referrers by KoinJavaComponent.inject<InstallReferrerClient>(InstallReferrerClient::class.java)
    private val requestFactory by KoinJavaComponent.inject<RequestFactory>(RequestFactory::class.java)
    private val eventSender by KoinJavaComponent.inject<SeedDispatcher>(SeedDispatcher::class.java)
    private val clock by KoinJavaComponent.inject<ClockProvider>(ClockProvider::class.java)
    private val prefs by lazy { context.getSharedPreferences("airbridge-session", Context.MODE_PRIVATE) }
    private val api by lazy { requestFactory.apiService(config) }
    private val gson = Gson()

    override fun getDeviceId(): String = prefs.getString("device_uuid", null) ?: deviceInfo.getGeneratedUUID()

    override suspend fun loadDeviceInfo() {
        prefs.edit().putString("device_uuid", deviceInfo.getUUID()).apply()
    }

    override suspend fun loadSessionState() {
        prefs.edit().putLong("last_active", clock.currentTimeMillis()).apply()
    }

    override suspend fun saveSessionEvent(sessionEventType: SessionEventType, str: String?): SessionEventType {
        prefs.edit().putString("last_deeplink", str).apply()
        return when (sessionEventType) {
            SessionEventType.ORGANIC_INSTALL -> SessionEventType.DEEPLINK_INSTALL
            SessionEventType.ORGANIC_OPEN, SessionEventType.ORGANIC_REOPEN, SessionEventType.FOREGROUND,
            SessionEventType.FOREGROUND_WITH_SESSION_EXPIRED -> SessionEventType.DEEPLINK_OPEN
            else -> sessionEventType
        }
    }

    private fun appVersionCode(): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The deferred deep link of the install, asked of the attribution server; null when there is none. */
    override suspend fun loadStringValue(): String? = try {
        withTimeoutOrNull(DEFERRED_DEEPLINK_TIMEOUT_MILLIS) {
            api.getDeferredDeeplink(
                DeferredDeeplinkRequest(
                    getDeviceId(), deviceInfo.getGoogleAdvertisingId()?.advertisingId,
                    referrers.getGoogleReferrer()?.referrerValue, clock.currentTimeMillis()
                )
            )?.deeplink
        }
    } catch (e: Exception) {
        Logger.d("No deferred deep link: $e")
        null
    }

    override suspend fun loadString(str: String): String? = prefs.getString(str, null)

    override fun observeDeviceToken(condition: () -> Boolean, callback: (String) -> Unit) {
        if (!condition()) deviceInfo.getPushToken()?.let(callback)
    }

    override fun registerPushToken(str: String?, onComplete: (() -> Unit)?) {
        deviceInfo.setPushToken(str)
        onComplete?.invoke()
    }

    override fun saveUserAttributes(str: String?, str2: String?, str3: String?, map: Map<String, String>?, map2: Map<String, *>?) {
        deviceInfo.setUserId(str)
        deviceInfo.setUserEmail(str2)
        deviceInfo.setUserPhone(str3)
        map?.let { aliases -> deviceInfo.clearUserAlias(); aliases.forEach { (k, v) -> deviceInfo.setUserAlias(k, v) } }
        map2?.let { attributes -> deviceInfo.clearUserAttributes(); attributes.forEach { (k, v) -> deviceInfo.setUserAttribute(k, v) } }
    }

    /** The transmit clock: when events last went out. */
    override suspend fun updateEventTransmitIntervalTimestamp(j: Long): Long {
        prefs.edit().putLong("last_transmit", j).apply()
        return j
    }

    /** The app went to the background at [j]: the session's last activity. */
    override suspend fun loadLongValue(j: Long): Long {
        prefs.edit().putLong("last_active", j).apply()
        return j
    }

    override suspend fun clearAll() {
        prefs.edit().clear().apply()
        clearCache()
    }

    /** Forgets the user the app set. */
    override fun clearCache() {
        saveUserAttributes(null, null, null, emptyMap<String, String>(), emptyMap<String, Any>())
    }

    override suspend fun saveError(i: Int, str: String, str2: String, th: Throwable?) {
        try {
            val now = clock.currentTimeMillis()
            val entry = LogData(
                UUID.randomUUID().toString(), StringUtils.VersionInfo.getVersion(), config.platform,
                LogInfo(if (i >= Log.ERROR) "ERROR" else "WARNING", str, str2, th?.let { Log.getStackTraceString(it) }),
                AppInfo(deviceInfo.getAppVersion(), appVersionCode(), context.packageName),
                DeviceInfo(getDeviceId(), deviceInfo.getDeviceModel(), deviceInfo.getManufacturer(), Build.VERSION.RELEASE, deviceInfo.getLocale()),
                now
            )
            api.report(LogType.ERROR, ReportBody(now, listOf(gson.toJsonTree(entry))))
        } catch (e: Exception) {
            // the report is dropped: logging its failure as an error would report again
        }
    }

    override suspend fun isExpired(j: Long): Boolean {
        val lastActive = prefs.getLong("last_active", 0L)
        return lastActive == 0L || j - lastActive > config.sessionTimeoutMillis
    }

    override suspend fun saveSeed(seed: Seed) = eventSender.sendSeed(seed)

    /** The attribution of the install event (its id is the device id), kept once the server gave it. */
    override suspend fun getAttributionResult(i: Int): Map<String, String> {
        prefs.getString("attribution", null)?.let { cached ->
            @Suppress("UNCHECKED_CAST")
            return gson.fromJson(cached, Map::class.java) as Map<String, String>
        }
        return try {
            val result: Map<String, String>? = api.getAttributionResult(getDeviceId(), getDeviceId(), i)
            result.orEmpty().also { if (it.isNotEmpty()) prefs.edit().putString("attribution", gson.toJson(it)).apply() }
        } catch (e: Exception) {
            Logger.d("No attribution result: $e")
            emptyMap()
        }
    }

    /** True until the first launch has been tracked. */
    override fun isReady(): Boolean = !prefs.getBoolean("launched", false)

    /** The launch has been tracked. */
    override fun close() {
        prefs.edit().putBoolean("launched", true).apply()
    }

    private companion object {
        const val DEFERRED_DEEPLINK_TIMEOUT_MILLIS = 10_000L
    }
}
