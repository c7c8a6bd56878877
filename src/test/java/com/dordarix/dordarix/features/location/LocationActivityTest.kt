/*
 * Drives the play location picker through its visible texts: ScreenReader reads every text under
 * the window and finds the view that shows a given text so it can be clicked. A tap on a region
 * replaces the list of sub-regions. A tap on a sub-region finishes the screen with RESULT_OK and
 * the chosen SubDistrictsBean under location. When the picker is opened again, that choice shows
 * under the recent heading at the top.
 */
package com.dordarix.dordarix.features.location

import android.app.Activity
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.location.play.screen.container.LocationActivity
import com.dordarix.model.rp.RpLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before fun setUp() = BrowseTestSupport.start()

    private fun open() = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
    private fun Activity.texts() = ScreenReader.texts(window.decorView)
    /**
     * The !! fails the test at once if no view shows the text.
     */
    private fun Activity.tap(text: String) = ScreenReader.find(window.decorView, text)!!.performClick()

    @Test
    fun aRegionShowsItsSubRegionsAndTheChosenOneGoesBackAndIsRemembered() {
        val first = open()
        // 송파구 is listed before any tap, and its absence later shows that the list has switched.
        BrowseTestSupport.waitFor("regions") { first.texts().containsAll(listOf("서울", "경기", "송파구")) }
        first.tap("경기")
        // Both conditions are required, so a list still in the middle of changing does not count.
        BrowseTestSupport.waitFor("경기's sub-regions") { "고양시" in first.texts() && "송파구" !in first.texts() }
        first.tap("고양시")
        BrowseTestSupport.waitFor("the choice handed back") { first.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        val chosen = shadowOf(first).resultIntent.getSerializableExtra("location") as RpLocation.DataBean.SubDistrictsBean
        assertEquals(41280 to "고양시", chosen.code to chosen.name)

        val again = open()
        // Only the first eight texts are searched, so the choice must show in the recent section
        // at the top, not only further down the list.
        BrowseTestSupport.waitFor("the recent choice") { again.texts().take(8).containsAll(listOf("최근 선택한 지역", "고양시")) }
    }
}
