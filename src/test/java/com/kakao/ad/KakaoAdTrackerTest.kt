/*
 * Sends one Search event through KakaoAdTracker and reads it back from AdServer. AdServer.start
 * comes first because it points the tracker's collector address at its loopback server. The test
 * then polls the recorded requests until a body mentioning Search appears, and checks the JSON's
 * track id and search string.
 */
package com.kakao.ad

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dordarix.stubs.adservers.AdServer
import com.dordarix.standin.StandInTestSupport
import com.kakao.ad.common.json.Search
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.ad.tracker.send
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KakaoAdTrackerTest {
    @Test
    fun trackedEventIsQueuedAndSentToTheCollector() {
        AdServer.start()
        KakaoAdTracker.init(RuntimeEnvironment.getApplication(), "track-1")
        assertTrue(KakaoAdTracker.isInitialized())

        send(Search().apply { tag = "STAY"; search_string = "jeju" })

        // The event reaches the collector off the test thread, so this polls, for up to BOUND ms.
        StandInTestSupport.until { AdServer.requestsTo("/kakao-ad/bc").any { "Search" in it.body } }
        val sent = JSONObject(AdServer.requestsTo("/kakao-ad/bc").first { "Search" in it.body }.body)
        assertEquals("track-1", sent.getString("track_id"))
        // The track id sits at the JSON's top level, and the event's own fields sit under params.
        assertEquals("jeju", sent.getJSONObject("params").getString("search_string"))
    }
}
