/*
 * Opens PlayMapMoreActivity with a branch's latitude, longitude, name and address as extras. It
 * checks the single marker's caption and the shown address, then checks that tapping the address
 * starts a geo: intent at that latitude and that the close button finishes the screen.
 */
package com.dordarix.dordarix.features.map

import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.map.share.screen.play.screen.container.PlayMapMoreActivity
import com.google.internal.AppGraph
import com.naver.maps.map.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayMapMoreActivityTest {
    @After
    fun closeScreens() = Screens.close()

    /** A branch as the product detail opens it: its marker on the map, its address opens the device's maps. */
    @Test
    fun branchShowsOnTheMapAndItsAddressOpensMaps() {
        BrowseTestSupport.start()
        val intent = Intent(AppGraph.application, PlayMapMoreActivity::class.java)
            .putExtra("latitude", 37.5112).putExtra("longitude", 127.0981)
            .putExtra("branch_name", "잠실점").putExtra("branch_address", "서울 송파구 올림픽로 240")
        val activity = Robolectric.buildActivity(PlayMapMoreActivity::class.java, intent).setup().get()
        val map = activity.supportFragmentManager.findFragmentById(R.id.mapLayout) as MapFragment
        var caption = ""
        // single() fails if the map holds any overlay besides the branch marker.
        map.g { caption = it.overlays.single().captionText }
        assertEquals("잠실점", caption)
        assertEquals("서울 송파구 올림픽로 240", activity.binding.addressText.text.toString())

        activity.binding.addressText.performClick()
        // The geo URI uses 0,0 and puts the position in the q query, which starts with the
        // latitude extra 37.5112.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("geo:0,0?q=37.5112"))
        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
