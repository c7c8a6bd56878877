/*
 * Drives the district picker in its two modes, with the setup from BrowseTestSupport.start()
 * before each test. In NORMAL_MY mode, for a signed-in user, the choice is saved to the user's
 * profile, and the test then reads it back through the API. In LOCATION_SEARCH mode the choice is
 * only handed back. Both tests type into the fragment's search field through search(), wait for
 * result rows, tap one, confirm with nextTv, and read the chosen DistrictBean from the DISTRICT
 * extra of the result Intent.
 */
package com.dordarix.dordarix.features.district

import android.app.Activity
import android.content.Intent
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.district.screen.container.DistrictActivity
import com.dordarix.dordarix.features.district.screen.container.DistrictFragment.DistrictType
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rq.RqUserProfile
import com.google.internal.AppGraph
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DistrictActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before fun setUp() = BrowseTestSupport.start()

    private fun open(type: DistrictType): DistrictActivity = Robolectric.buildActivity(
        DistrictActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DistrictActivity::class.java).putExtra("DISTRICT_TYPE", type),
    ).setup().get()

    /**
     * Results come asynchronously, so a caller must wait for rows before it taps one.
     */
    private fun DistrictActivity.search(word: String) {
        districtFragment.binding.searchEt.setText(word)
        districtFragment.binding.locationSearch.performClick()
    }

    @Test
    fun myDistrictIsSearchedChosenAndSavedOnTheServer() {
        BrowseTestSupport.login()
        val activity = open(DistrictType.NORMAL_MY)
        val b = activity.districtFragment.binding
        activity.search("없는동네")
        // An unknown word leaves a no-result message in stateTv, which the test matches by its
        // start.
        BrowseTestSupport.waitFor("no result") { b.stateTv.text.startsWith("검색 결과가 없어요") }
        activity.search("역삼")
        // The test waits for both the adapter count and the laid-out child count, so that
        // getChildAt(0) below returns a row.
        BrowseTestSupport.waitFor("rows") { b.districtRv.adapter!!.itemCount == 1 && b.districtRv.childCount == 1 }
        b.districtRv.getChildAt(0).performClick()
        b.nextTv.performClick()
        // The save is checked on the server further down, after this wait for the screen to
        // finish.
        BrowseTestSupport.waitFor("saved") { activity.isFinishing }
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("DISTRICT") as RpDistrict.DistrictBean
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(11680, chosen.pk)
        // The profile of user 2 is read straight through the API that the app graph holds.
        val api = AppGraph.get(UO0::class.java).b.api()
        assertEquals(11680, runBlocking { api.getUserProfile(2) }.data?.district?.pk)
        // the other tests' user lives where the seed puts her
        runBlocking { api.updateUserProfile(2, RqUserProfile().apply { district_id = "11710" }) }
    }

    @Test
    fun aSearchedPlaceIsHandedBackWithoutSaving() {
        val activity = open(DistrictType.LOCATION_SEARCH)
        val b = activity.districtFragment.binding
        // With no district chosen yet, the next button leaves the screen open.
        b.nextTv.performClick()
        assertEquals(false, activity.isFinishing)
        activity.search("애월")
        BrowseTestSupport.waitFor("rows") { b.districtRv.childCount == 1 }
        b.districtRv.getChildAt(0).performClick()
        b.nextTv.performClick()
        // No save is awaited here; the pk of the searched row comes back directly in the result.
        assertEquals(50110, (shadowOf(activity).resultIntent.getSerializableExtra("DISTRICT") as RpDistrict.DistrictBean).pk)
    }
}
