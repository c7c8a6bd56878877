/*
 * Follows the stay list into its map. Clicking stayListMapMode on StayCategoryListActivity starts
 * MapStayActivity, which the test builds from that started intent. It then waits for the markers,
 * taps the only one, and opens the stay detail from the card with pk 1004.
 */
package com.dordarix.dordarix.features.map.stay

import android.app.Application
import android.content.Intent
import android.view.View
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.dordarix.dordarix.features.map.stay.screen.container.MapStayActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.google.internal.AppGraph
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
class MapStayActivityTest {
    @After
    fun closeScreens() = Screens.close()

    /** The list's map button opens the stay map: the stays around its centre are markers, a marker's card opens the stay. */
    @Test
    fun theListsStaysAreMarkersAndTheCardOpensTheStay() {
        BrowseTestSupport.start()
        val list = Robolectric.buildActivity(StayCategoryListActivity::class.java,
            Intent(AppGraph.application, StayCategoryListActivity::class.java)).setup().get()
        list.findViewById<View>(R.id.stayListMapMode)!!.performClick()
        var opened: Intent? = null
        // The map start is polled for. nextStartedActivity removes each intent it returns, so the
        // found one is kept in opened.
        BrowseTestSupport.waitFor("the map") { opened = shadowOf(list).nextStartedActivity; opened != null }
        val map = Robolectric.buildActivity(MapStayActivity::class.java, opened).setup().get()
        var markers = emptyList<Marker>()
        // The lambda given to g copies the overlays out, and the wait repeats until at least one
        // marker is there.
        BrowseTestSupport.waitFor("the markers") { map.mapFragment!!.g { markers = it.overlays.toList() }; markers.isNotEmpty() }
        assertEquals(listOf("잠실 레이크 호텔"), markers.map { it.captionText })

        markers.single().performClick()
        // The card is clicked only once the bottom sheet is visible and the view model reports
        // initialized.
        BrowseTestSupport.waitFor("the card") { map.binding.bottomSheetLayout.visibility == View.VISIBLE && map.viewModel.initialized }
        map.binding.card.performClick()
        var detail: Intent? = null
        // The detail start is polled the same way, and the intent is kept once it appears.
        BrowseTestSupport.waitFor("the stay") { detail = shadowOf(map).nextStartedActivity; detail != null }
        assertEquals(StayProductDetailActivity::class.java.name, detail!!.component?.className)
        assertEquals("1004", detail!!.getStringExtra("pk"))
    }
}
