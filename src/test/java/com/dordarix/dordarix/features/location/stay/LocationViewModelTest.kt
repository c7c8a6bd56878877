package com.dordarix.dordarix.features.location.stay

import android.app.Application
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.location.stay.viewModel.LocationViewModel
import com.dordarix.standin.ApiStandIn
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.AmplitudeClient
import com.google.internal.AmplitudeConfig
import com.google.internal.AmplitudeConfigDefaults
import com.google.internal.AmplitudeState
import com.google.internal.AppGraph
import com.google.internal.GA0
import com.google.internal.Wz0
import com.google.internal.hA0
import com.google.internal.sA0
import com.google.internal.tA0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationViewModelTest {
    /**
     * This cast throws if the current value of e.c is not a tA0.
     */
    private fun state(model: LocationViewModel) = (model.e.c.value as tA0).a

    /** A chosen district is sent to Amplitude by its shown name and handed on as the effect. */
    @Test
    fun aChosenDistrictIsLoggedAndHandedOn() {
        BrowseTestSupport.start()
        // The list is a CopyOnWriteArrayList because the plugin adds to it from the client's IO
        // dispatchers while the test thread reads it.
        val seen = CopyOnWriteArrayList<BaseEvent>()
        // The client is built here rather than taken from the app, so the plugin below sees this
        // test's events.
        val client = AmplitudeClient(AmplitudeConfig("placeholder-key", AppGraph.application, AmplitudeConfigDefaults), AmplitudeState(),
            CoroutineScope(SupervisorJob()), Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        client.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: Amplitude
            // The plugin returns each event unchanged and keeps only amp_ ones, so other events do
            // not break the single() checks below.
            override fun execute(event: BaseEvent) = event.also { if (it.eventType.startsWith("amp_")) seen += it }
        })
        // The client is installed on the shared helper before the model is created and the
        // district is sent.
        AppGraph.get(AmplitudeAnalyticsUtils::class.java).amplitude = client
        val model = AppGraph.create(LocationViewModel::class.java)
        // The third string is what the event reports as District; the test does not check the
        // shorter name.
        val district = Wz0.a("12", "송파구", "서울 송파구")
        model.f(hA0.b(district))
        // first() suspends until the model emits, and the effect must carry the same district that
        // was sent.
        assertEquals(district, (runBlocking { model.effect.first() } as sA0.a).a)
        // The event reaches the plugin asynchronously, so the test waits for it before the
        // assertions.
        BrowseTestSupport.waitFor("the event") { seen.isNotEmpty() }
        assertEquals("amp_click_search_district", seen.single().eventType)
        assertEquals(mapOf("District" to "서울 송파구"), seen.single().eventProperties)
    }

    /** The regions can't be had: the state says so instead of a list. */
    @Test
    fun regionsThatFailToLoadAreSaid() {
        BrowseTestSupport.start()
        ApiStandIn.stop()
        try {
            val model = AppGraph.create(LocationViewModel::class.java)
            model.f(hA0.a)
            BrowseTestSupport.waitFor("the failure") { state(model) is GA0.c }
        } finally {
            BrowseTestSupport.start()
        }
    }
}
