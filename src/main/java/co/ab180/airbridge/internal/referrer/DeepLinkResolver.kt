/*
 * Resolves the deep links the app is opened with (tracking links of the app's custom domains are
 * asked of the attribution server for the link they lead to) and remembers the last one, which a
 * placement click reports as its referrer.
 */
package co.ab180.airbridge.internal.referrer

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.api.RequestFactory
import co.ab180.airbridge.internal.coroutine.TaskRunner
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Job
import java.io.Closeable

interface DeepLinkResolver : co.ab180.airbridge.internal.DeepLinkResolver {
    suspend fun fetchReferrer(): String?
}

/** The custom domains whose links are Airbridge tracking links of the app. */
class CustomDomainConfig(private val domains: List<String>) {
    fun isTrackingLink(uri: Uri): Boolean = uri.host != null && domains.any { it.equals(uri.host, ignoreCase = true) }
}

internal class DeepLinkResolverImpl : DeepLinkResolver, Closeable {
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val customDomains by KoinJavaComponent.inject<CustomDomainConfig>(CustomDomainConfig::class.java)
    private val requestFactory by KoinJavaComponent.inject<RequestFactory>(RequestFactory::class.java)
    private val deviceInfo by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)
    private val runner = TaskRunner("deeplink")
    @Volatile private var lastDeeplink: String? = null

    override suspend fun resolveDeepLinkAsync(intent: Intent): Uri? = intent.dataString?.let { Uri.parse(resolveDeeplink(it)) }

    override fun resolveDeepLink(intent: Intent, callback: AirbridgeCallback<Uri?>): Job = runner.launch {
        try {
            callback.onSuccess(resolveDeepLinkAsync(intent))
        } catch (e: Exception) {
            callback.onFailure(e)
        }
        callback.onComplete()
    }

    /** The link a tracking link of the app's custom domains leads to, else [deeplink] itself. */
    suspend fun resolveDeeplink(deeplink: String): String {
        val resolved = if (!customDomains.isTrackingLink(Uri.parse(deeplink))) deeplink else try {
            requestFactory.apiService(config).getTrackingLinkResult(
                deeplink, deviceInfo.getGeneratedUUID(), System.getProperty("http.agent").orEmpty(), "click", false
            ).deeplinkUrl() ?: deeplink
        } catch (e: Exception) {
            Logger.w("Tracking link $deeplink could not be resolved: $e")
            deeplink
        }
        lastDeeplink = resolved
        return resolved
    }

    override suspend fun fetchReferrer(): String? = lastDeeplink

    override fun close() = runner.close()
}

/** The tracker's name for the resolver of deferred deep links. */
internal typealias EventRepository = DeepLinkResolverImpl

/** The install referrer information the module registers. */
internal typealias SdkInfo = InstallReferrerClient
