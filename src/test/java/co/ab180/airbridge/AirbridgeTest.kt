package co.ab180.airbridge

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.data.database.EventStore
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.payload.ApiHosts
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.standin.StandInTestSupport
import com.dordarix.stubs.adservers.AdServer
import com.google.internal.AppLifecycleIntegration
import com.google.internal.DeferredDeeplinkListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirbridgeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The SDK is process-wide: each test starts it afresh on its own application, as the app's start does. */
    @Before
    fun startSdk() {
        // Clears any SDK state left by an earlier test, so init below runs as on a fresh start.
        resetSdk()
        val config = AirbridgeConfig.Builder(app.getString(R.string.airbridge_app_name), app.getString(R.string.airbridge_sdk_token))
            .setAutoStartTrackingEnabled(false)
            .setOnDeferredDeeplinkReceiveListener(DeferredDeeplinkListener())
            .setLifecycleIntegration(AppLifecycleIntegration())
            .build()
        Airbridge.init(app, config)
        // This alias is looked for at the end of the first test, inside a sent event body.
        Airbridge.setDeviceAlias("amplitude_device_id", "amp-7")
        Airbridge.startTracking()
    }

    @Test
    fun appEventStaysQueuedUntilTheServerIsThereThenIsSent() {
        // With no core host set, the event cannot leave, so the test waits until the store holds
        // exactly one event.
        ApiHosts.core = null
        Airbridge.trackEvent(StandardEventCategory.HOME_VIEW, null, null, null, null)
        val events = GlobalContext.get().get<EventStore>()
        StandInTestSupport.until { events.count() == 1 }
        assertEquals(1, events.count())

        AdServer.start()
        // Once the server runs, a second event is tracked, and the wait lasts until the store is
        // empty and the signup event has been received.
        Airbridge.trackEvent(StandardEventCategory.SIGN_UP.category, null, "phone", null, null, null)
        val sent = { AdServer.requestsTo("/airbridge/api/v4/apps/dordarix/events/mobile-app/9163").map { it.body } }
        StandInTestSupport.until { events.count() == 0 && sent().any { "airbridge.user.signup" in it } }
        // The home-view event queued earlier must also arrive, carrying the device alias set in
        // startSdk.
        assertTrue(sent().any { "airbridge.ecommerce.home.viewed" in it && "amp-7" in it })
        assertTrue(sent().any { "airbridge.user.signup" in it })
    }

    @Test
    fun deferredDeepLinkOfTheInstallReachesTheAppsListener() {
        AdServer.start()
        AdServer.click("dordarix://product?code=P100")
        // Starting an activity brings the app to the foreground, and the SDK then fetches the
        // clicked link and starts an activity for it.
        Robolectric.buildActivity(Activity::class.java).setup()
        StandInTestSupport.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("dordarix://product?code=P100", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun webPageEventPassesThroughTheJavascriptInterface() {
        AdServer.start()
        val webView = WebView(app)
        Airbridge.setJavascriptInterface(webView, app.getString(R.string.airbridge_web_token))
        // The bridge registered under this name is called directly, with the JSON a page's script
        // would pass.
        val bridge = shadowOf(webView).getJavascriptInterface("AirbridgeNative") as AirbridgeJavascriptInterface
        bridge.trackEvent("""{"category":"web.reservation","value":42000,"custom_attributes":{"product":"P100"}}""")
        StandInTestSupport.until { AdServer.requestsTo("/events/mobile-app/9163").any { "web.reservation" in it.body } }
        val body = AdServer.requestsTo("/events/mobile-app/9163").first { "web.reservation" in it.body }.body
        assertTrue("websdk" in body && "P100" in body)
    }

    @After
    fun stopSdk() {
        Screens.close()
        resetSdk()
    }

    private fun resetSdk() {
        // Reads a declared field even when it is private; owner null reads a static field.
        fun field(owner: Any?, type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        val initialized = field(null, Airbridge::class.java, "initialized") as AtomicBoolean
        // If the SDK was never initialized, there is nothing to reset.
        if (!initialized.get()) return
        Airbridge.disableSDK()
        // Stops the global Koin context that the SDK's init started, so the next init can start a
        // new one.
        stopKoin()
        val instance = field(null, Airbridge::class.java, "instance")
        (field(instance, AirbridgeInstance::class.java, "initialized") as AtomicBoolean).set(false)
        (field(instance, AirbridgeInstance::class.java, "trackingStartCount") as AtomicInteger).set(0)
        // The static flag is cleared last, once the instance's own flags and tracking count are
        // reset.
        initialized.set(false)
    }
}
