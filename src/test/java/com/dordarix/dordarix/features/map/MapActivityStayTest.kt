/*
 * Checks the stay map of MapActivity after BrowseTestSupport.start(). The markers on the Naver
 * MapFragment must be the three stays, and tapping one shows a card that starts the stay detail
 * with its pk. The MapFragment sits in a child fragment manager, so it is found by flattening
 * every fragment's children and requiring exactly one.
 */
package com.dordarix.dordarix.features.map

import android.app.Application
import android.content.Intent
import android.view.View
import com.dordarix.dordarix.R
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.map.share.screen.container.MapActivity
import com.google.internal.AppGraph
import com.google.internal.DetailScreens
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapActivityStayTest {
    @After
    fun closeScreens() = Screens.close()

    /** The stay map: the stays of the shown area (for the default dates and two adults) as markers; a marker's card opens the stay. */
    @Test
    fun staysOfTheAreaAreMarkersAndTheCardOpensTheStay() {
        BrowseTestSupport.start()
        val map = Robolectric.buildActivity(MapActivity::class.java, Intent(AppGraph.application, MapActivity::class.java)).setup().get()
        val naver = map.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapFragment>().single()
        var markers = emptyList<Marker>()
        // The lambda given to g copies the overlays into markers. The wait repeats until that list
        // is non-empty.
        BrowseTestSupport.waitFor("the markers") { naver.g { markers = it.overlays.toList() }; markers.isNotEmpty() }
        assertEquals(setOf("해운대 패밀리 호텔", "가평 숲속 글램핑", "잠실 레이크 호텔"), markers.map { it.captionText }.toSet())

        markers.single { it.captionText == "잠실 레이크 호텔" }.performClick()
        // The card's text starts with the tapped stay's name followed by " · ".
        BrowseTestSupport.waitFor("the card") { ScreenReader.texts(map.window.decorView).any { it.startsWith("잠실 레이크 호텔 · ") } }
        map.findViewById<View>(R.id.contentCard)!!.performClick()
        // The started detail is taken from the application's record of started activities, not the
        // map activity's.
        val detail = shadowOf(AppGraph.application).nextStartedActivity
        assertEquals(DetailScreens.STAY, detail.component?.className)
        assertEquals("1004", detail.getStringExtra("pk"))
    }
}
