/*
 * Exposes device identifiers, advertising IDs, attribution data, app-store install referrer
 * details and device aliases by delegating to four injected collaborators. Each suspend getter
 * reads from one collaborator and maps the result into a public value type. Each callback overload
 * launches a coroutine on the IO dispatcher, awaits the matching suspend getter, then calls
 * onSuccess and onComplete in that order. The alias methods forward directly to the settings
 * repository. No state is kept here beyond the collaborators.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.data.settings.SettingsRepository
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.internal.referrer.InstallReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every method reads through the injected collaborators at call time, so results reflect their
 * current state rather than a cached copy.
 */
internal class AirbridgeDeviceInfoImpl(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val installReferrerClient: InstallReferrerClient,
    private val tracker: Tracker,
    private val settingsRepository: SettingsRepository,
) : AirbridgeDeviceInfo {

    override fun getAirbridgeGeneratedUUID(): String {
        return deviceInfoProvider.getGeneratedUUID()
    }

    override suspend fun getAttributionResult(): Map<String, String> {
        return tracker.getAttributionData(0)
    }

    /**
     * Returns null when the client yields no Galaxy Store referrer; otherwise copies text, click
     * seconds and install-begin seconds positionally into ReferrerDetails.
     */
    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        return installReferrerClient.getGalaxyStoreReferrer()?.let { referrer ->
            ReferrerDetails(referrer.referrerText, referrer.referrerClickSeconds, referrer.installBeginSeconds)
        }
    }

    /**
     * Never returns null. When the provider yields no data, each field falls back on its own, so
     * null data becomes AdvertisingIdInfo("", false).
     */
    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingIdData = deviceInfoProvider.getGoogleAdvertisingId()
        return AdvertisingIdInfo(
            id = advertisingIdData?.advertisingId ?: "",
            limitAdTrackingEnabled = advertisingIdData?.isLimitAdTrackingEnabled ?: false
        )
    }

    /**
     * Unlike the other stores, the Google referrer string is taken from referrerValue instead of
     * referrerText.
     */
    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        return installReferrerClient.getGoogleReferrer()?.let { referrer ->
            ReferrerDetails(referrer.referrerValue, referrer.referrerClickSeconds, referrer.installBeginSeconds)
        }
    }

    /**
     * Uses the same per-field fallback as the Google variant, so a missing Huawei ID yields an
     * empty string and false.
     */
    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingIdData = deviceInfoProvider.getHuaweiAdvertisingId()
        return AdvertisingIdInfo(
            id = advertisingIdData?.advertisingId ?: "",
            limitAdTrackingEnabled = advertisingIdData?.isLimitAdTrackingEnabled ?: false
        )
    }

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return installReferrerClient.getHuaweiReferrer()?.let { referrer ->
            ReferrerDetails(referrer.referrerText, referrer.referrerClickSeconds, referrer.installBeginSeconds)
        }
    }

    /**
     * Follows the same null-passing mapping as the Galaxy Store and Huawei referrer getters.
     */
    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        return installReferrerClient.getOneStoreReferrer()?.let { referrer ->
            ReferrerDetails(referrer.referrerText, referrer.referrerClickSeconds, referrer.installBeginSeconds)
        }
    }

    override suspend fun getUUID(): String {
        return deviceInfoProvider.getUUID()
    }

    /**
     * Alias changes are synchronous and forwarded unchanged; any key validation happens in the
     * repository, not here.
     */
    override fun removeDeviceAlias(key: String) {
        settingsRepository.removeDeviceAlias(key)
    }

    override fun setDeviceAlias(key: String, value: String?) {
        settingsRepository.setDeviceAlias(key, value)
    }

    override fun clearDeviceAlias() {
        settingsRepository.clearDeviceAlias()
    }

    /**
     * Launched in GlobalScope, so the job is not tied to any caller lifecycle or cancelled with
     * it. The callback runs on an IO thread rather than the caller's thread.
     */
    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The zero-argument call resolves to the suspend overload, which suspends until the
            // tracker returns its data.
            val attributionResult: Map<String, String> = getAttributionResult()
            // onComplete is called only after onSuccess returns, so callers can treat it as the
            // final signal.
            callback.onSuccess(attributionResult)
            callback.onComplete()
        }
    }

    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            val referrerDetails: ReferrerDetails? = getGalaxyStoreInstallReferrerDetails()
            callback.onSuccess(referrerDetails)
            callback.onComplete()
        }
    }

    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            val advertisingIdInfo: AdvertisingIdInfo = getGoogleAdvertisingIdInfo()
            callback.onSuccess(advertisingIdInfo)
            callback.onComplete()
        }
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            val referrerDetails: ReferrerDetails? = getGoogleInstallReferrerDetails()
            callback.onSuccess(referrerDetails)
            callback.onComplete()
        }
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            val advertisingIdInfo: AdvertisingIdInfo = getHuaweiAdvertisingIdInfo()
            callback.onSuccess(advertisingIdInfo)
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            val referrerDetails: ReferrerDetails? = getHuaweiInstallReferrerDetails()
            callback.onSuccess(referrerDetails)
            callback.onComplete()
        }
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            val referrerDetails: ReferrerDetails? = getOneStoreInstallReferrerDetails()
            callback.onSuccess(referrerDetails)
            callback.onComplete()
        }
    }

    /**
     * Same launch, await and notify sequence as the other callback overloads, delivering the
     * string from the suspend getUUID.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.IO) {
            val uuid: String = getUUID()
            callback.onSuccess(uuid)
            callback.onComplete()
        }
    }
}
