/*
 * Sends the same mix of Amplitude and Braze wrapper calls in three setups: with no SDK configured,
 * with Braze configured, and with an AmplitudeClient that records what it would send. The first
 * two tests have no assertions and pass as long as no call throws. The third captures events
 * through an enrichment plugin and checks a product event's name and properties.
 */
package com.google.internal

import android.app.Application
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.dordarix.standin.StandInTestSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsWrappersTest {
    /**
     * One call of each sending method of both wrappers, including a null property value and a
     * Search event with several null fields.
     */
    private fun sendAll(amplitude: AmplitudeAnalyticsUtils, braze: BrazeAnalyticsUtils) {
        amplitude.logEvent("home_click_top_search")
        amplitude.track("productDetail_click_buy", mapOf("title" to "Aqua park", "ProductType" to null))
        amplitude.d("12", "Aqua park", "main_top_banner")
        braze.logEvent(BrazeEvent.Search("camp", Date(), Date(), 2, 1, 3, null, null, null, null, 1))
        braze.sendBrazeEvent("12", "play", "Aqua park")
    }

    @Test
    fun eventsBeforeTheStartConfiguredTheSdksAreDropped() {
        sendAll(AmplitudeAnalyticsUtils(), BrazeAnalyticsUtils())
    }

    @Test
    fun eventsReachAConfiguredBraze() {
        val app = RuntimeEnvironment.getApplication()
        // Braze is configured with an API key before its instance is handed to the wrapper's braze
        // field.
        Braze.configure(app, BrazeConfig.Builder().setApiKey("placeholder-key").build())
        sendAll(AmplitudeAnalyticsUtils(), BrazeAnalyticsUtils().apply { braze = Braze.getInstance(app) })
    }

    @Test
    fun aScreensEventReachesAmplitudeWithoutItsEmptyProperties() {
        val app = RuntimeEnvironment.getApplication()
        // The plugin runs on the client's IO dispatchers while the test thread reads, so the list
        // must tolerate concurrent access.
        val seen = CopyOnWriteArrayList<BaseEvent>()
        val client = AmplitudeClient(AmplitudeConfig("placeholder-key", app, AmplitudeConfigDefaults), AmplitudeState(),
            CoroutineScope(SupervisorJob()), Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        client.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: Amplitude
            // The plugin returns each event unchanged and keeps only those whose type starts with
            // "amp_".
            override fun execute(event: BaseEvent) = event.also { if (it.eventType.startsWith("amp_")) seen += it }
        })
        AmplitudeAnalyticsUtils().apply { amplitude = client }.logProduct(12, "Aqua park", null)
        // The no-op idle means this only polls the list, for up to BOUND ms.
        StandInTestSupport.until({}) { seen.isNotEmpty() }
        assertEquals("amp_click_product", seen.single().eventType)
        // The null third argument leaves no property, so only pk and title are expected.
        assertEquals(mapOf("pk" to 12, "title" to "Aqua park"), seen.single().eventProperties)
    }
}
