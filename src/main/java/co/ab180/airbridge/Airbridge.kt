/*
 * Serves as the SDK's static entry point: every public call first checks that init has run, then
 * most calls check the enabled flag on the shared AirbridgeInstance and quietly do nothing, or
 * return a null implementation, when it is off. The work is handed to collaborators taken from the
 * instance's Koin container, such as TrackingManager, DeepLinkResolver and new AirbridgePlacement
 * or device-info objects. Call init once before anything else; startTracking gates event tracking
 * apart from the enabled flag.
 */
package co.ab180.airbridge

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.referrer.DeepLinkResolver
import co.ab180.airbridge.internal.TrackingManager
import co.ab180.airbridge.internal.log.Logger2
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.model.Source
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.throwable.AirbridgeSDKNotInitializedException
import co.ab180.dependencies.org.koin.core.Koin
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

object Airbridge {
    /**
     * Set once by init and never reset here, so every later call to init is ignored.
     */
    private val initialized = AtomicBoolean(false)
    private val instance = AirbridgeInstance()

    /**
     * Koin resolves each dependency by the type the call site expects, so each bare koin.get()
     * argument below takes the type of the matching constructor parameter.
     */
    private val koin: Koin
        get() = instance.koin

    /**
     * Returns null instead of throwing when init has not run yet.
     */
    internal val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = if (initialized.get()) instance.lifecycleIntegration else null

    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        // getAndSet marks the SDK initialized before instance.init runs, so a second or concurrent
        // call returns at once instead of initializing twice.
        if (initialized.getAndSet(true)) {
            return
        }
        instance.init(application, config)
    }

    @JvmStatic
    fun startTracking() {
        assertInitialized()
        instance.startTracking()
    }

    @JvmStatic
    fun trackEvent(event: Event) {
        assertInitialized()
        // When the SDK is disabled the event is dropped without a log; when it is enabled but
        // tracking has not started, it is dropped with an info log.
        if (!instance.isSdkEnabled) {
            return
        }
        if (!instance.isTrackingStarted) {
            Logger2.i("The Event will be ignored because tracking is not started")
            return
        }
        val trackingManager = koin.get<TrackingManager>()
        // Events from this public API are always tagged as user-sourced with an undefined session
        // event type.
        trackingManager.trackEvent(SessionEventType.UNDEFINED, Source.USER, event)
    }

    @JvmStatic
    fun enableSDK() {
        assertInitialized()
        instance.enableSDK()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun disableSDK() {
        assertInitialized()
        instance.disableSDK()
    }

    @JvmStatic
    fun isSDKEnabled(): Boolean {
        assertInitialized()
        return instance.isSdkEnabled
    }

    @JvmStatic
    @Throws(IOException::class)
    fun setSDKEnabled(enabled: Boolean) {
        assertInitialized()
        // Routes to the public methods, which assert initialization again, so disabling can throw
        // IOException here as well.
        if (enabled) {
            enableSDK()
        } else {
            disableSDK()
        }
    }

    @JvmStatic
    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun setJavascriptInterface(webView: WebView, tag: String) {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        val airbridgeJavascriptInterface = AirbridgeJavascriptInterface(
            tag,
            koin.get(),
            koin.get()
        )
        // Pages loaded in this WebView reach the interface under the JavaScript name
        // AirbridgeNative, whatever tag is passed; the tag only labels the interface and the log
        // line.
        webView.addJavascriptInterface(airbridgeJavascriptInterface, "AirbridgeNative")
        Logger2.i("Javascript interface has been injected ($tag)")
    }

    @JvmStatic
    @JvmOverloads
    fun click(tag: String, deeplinkPreviouslyHandled: AirbridgeCallback<Boolean>? = null) {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        // A new AirbridgePlacement is built for every click, with all six collaborators taken from
        // Koin.
        val placement = AirbridgePlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
        // The second argument is true when tracking has not started yet.
        placement.click(tag, !instance.isTrackingStarted, deeplinkPreviouslyHandled)
    }

    @JvmStatic
    fun impression(tag: String) {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        val placement = AirbridgePlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
        placement.impression(tag, !instance.isTrackingStarted)
    }

    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri?>) {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        val deepLinkResolver: DeepLinkResolver = koin.get()
        // Returns without calling the callback when the SDK is disabled, so callers must not wait
        // on it in that case.
        deepLinkResolver.resolveDeepLink(intent, callback)
    }

    @JvmStatic
    fun getCurrentUser(): AirbridgeUser {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            // Callers always get a usable object: the null implementation stands in while the SDK
            // is disabled.
            return AirbridgeUserNullImpl()
        }
        val deviceInfoProvider: DeviceInfoProvider = koin.get()
        return AirbridgeUserImpl(deviceInfoProvider)
    }

    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return AirbridgeDeviceInfoNullImpl()
        }
        val airbridgeDeviceInfo: AirbridgeDeviceInfo =
            AirbridgeDeviceInfoImpl(
                koin.get(),
                koin.get(),
                koin.get(),
                koin.get()
            )
        return airbridgeDeviceInfo
    }

    @JvmStatic
    fun registerPushToken(token: String?) {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        val trackingManager = koin.get<TrackingManager>()
        // The push token goes straight to TrackingManager.setDeviceId.
        trackingManager.setDeviceId(token)
            }

    @JvmStatic
    fun expireUser() {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return
        }
        val trackingManager = koin.get<TrackingManager>()
        // Expiring the user calls TrackingManager.flush.
        trackingManager.flush()
    }

    @JvmStatic
    fun fetchAirbridgeGeneratedUUID(callback: OnSuccess<String?>): Boolean {
        assertInitialized()
        if (!instance.isSdkEnabled) {
            return false
        }
        val airbridgeDeviceInfo = getDeviceInfo()
        // The callback runs synchronously before true is returned; false means it was never
        // called.
        callback.invoke(airbridgeDeviceInfo.getAirbridgeGeneratedUUID())
        return true
    }

    @JvmStatic
    fun clearDeviceAlias() {
        // Initialization is checked inside getDeviceInfo, and when the SDK is disabled the three
        // alias methods act on AirbridgeDeviceInfoNullImpl.
        getDeviceInfo().clearDeviceAlias()
    }

    @JvmStatic
    fun removeDeviceAlias(key: String) {
        getDeviceInfo().removeDeviceAlias(key)
    }

    @JvmStatic
    fun setDeviceAlias(key: String, value: String) {
        getDeviceInfo().setDeviceAlias(key, value)
    }

    // region Track Event
    /**
     * Track Standard Event with your event data.
     *
     * @param category @link StandardEventCategory
     * @param action String
     * @param label String
     * @param value Number
     * @param customAttributes Map<String, Any>
     * @param semanticAttributes Map<String, Any>
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        // @JvmOverloads makes Java overloads for the trailing defaults, so Java callers can pass
        // only a category.
        trackEvent(Event(category, action, label, value, customAttributes, semanticAttributes))
    }

    /**
     * Track Custom Event with your event data.
     *
     * @param category String
     * @param action String
     * @param label String
     * @param value Number
     * @param customAttributes Map<String, Any>
     * @param semanticAttributes Map<String, Any>
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        // Same as the StandardEventCategory overload but with a free-form category string, and
        // both end in trackEvent(Event).
        trackEvent(Event(category, action, label, value, customAttributes, semanticAttributes))
    }
    // endregion

    private fun assertInitialized() {
        if (!initialized.get()) {
            // Every public method except the alias helpers calls this first, so any use before
            // init throws AirbridgeSDKNotInitializedException.
            throw AirbridgeSDKNotInitializedException()
        }
    }
}
