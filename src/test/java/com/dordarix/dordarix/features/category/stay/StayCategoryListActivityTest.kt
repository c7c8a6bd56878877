/*
 * Exercises the stay search list under Robolectric. open() starts BrowseTestSupport and builds the
 * activity with an optional Lv1 under the intentData extra. Tests work through the bottom sheets
 * for regions, calendar and guests, using the view found at calendarFragment. They then check the
 * list's texts and the requests recorded in ApiStandIn.log. The last test skips open() because it
 * needs the ActivityController to step the lifecycle by hand.
 */
package com.dordarix.dordarix.features.category.stay

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.standin.ApiStandIn
import com.google.internal.StayCalendarCallback
import com.google.internal.StaySheetDialog
import com.dordarix.dordarix.features.category.stay.screen.container.calendarFragment
import org.junit.After
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.google.internal.AppGraph
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.google.internal.Lv1
import com.google.internal.StayLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayCategoryListActivityTest {
    @After
    fun closeScreens() = Screens.close()

    private fun open(data: Lv1?): StayCategoryListActivity {
        BrowseTestSupport.start()
        val intent = Intent(AppGraph.application, StayCategoryListActivity::class.java).putExtra("intentData", data)
        return Robolectric.buildActivity(StayCategoryListActivity::class.java, intent).setup().get()
    }

    private fun texts(activity: StayCategoryListActivity) = ScreenReader.texts(activity.window.decorView)

    /** Stays by region: the search bar's region opens the big regions, one of them its sub-locations; the one chosen shows in the bar and only its stays list. */
    @Test
    fun staysOfTheChosenRegionShow() {
        val list = open(null)
        // A stay from the default list; once it appears, the first load is done.
        BrowseTestSupport.waitFor("the stays") { texts(list).any { it.startsWith("애월 키즈 풀빌라") } }
        // Tapping locationLayout opens the region sheet.
        list.binding.e.binding.locationLayout.performClick()
        // A local function, so each call reads calendarFragment afresh; it can be null until a
        // sheet is shown, hence the safe calls.
        fun sheet() = list.calendarFragment?.view
        BrowseTestSupport.waitFor("the regions") { sheet()?.let { ScreenReader.find(it, "서울") } != null }
        ScreenReader.find(sheet()!!, "서울")!!.performClick()
        // Choosing a big region replaces the list in the sheet with its sub-locations.
        BrowseTestSupport.waitFor("the sub-locations") { sheet()?.let { ScreenReader.find(it, "송파구") } != null }
        // The big region's name and its "all" entry show alongside the sub-locations.
        assertTrue(ScreenReader.texts(sheet()!!).containsAll(listOf("서울", "서울 전체")))
        ScreenReader.find(sheet()!!, "송파구")!!.performClick()
        // The default stay disappearing marks the region's search as done; only then are the new
        // texts checked.
        BrowseTestSupport.waitFor("the region's stays") { texts(list).none { it.startsWith("애월 키즈 풀빌라") } }
        assertTrue(texts(list).any { it.startsWith("잠실 레이크 호텔") })
        // The bar joins region and sub-location with a space.
        assertTrue(texts(list).contains("서울 송파구"))
    }

    /** The calendar: the dates bar opens it; the chosen dates show in the bar, become the applied ones and are searched. */
    @Test
    fun chosenDatesAreShownAndSearched() {
        val list = open(null)
        list.findViewById<View>(R.id.dateArea)!!.performClick()
        BrowseTestSupport.waitFor("the calendar") { list.calendarFragment?.isVisible == true }
        // Check-in a week from today and check-out two days after, so both stay in the future
        // whenever the test runs.
        val checkIn = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }
        val checkOut = (checkIn.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 2) }
        // Calls the calendar callback directly with both dates instead of tapping days.
        StayCalendarCallback(list).invoke(checkIn.time, checkOut.time)
        // The request carries check-in as yyyy-MM-dd, in the default time zone like the Calendar.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd").format(checkIn.time)
        BrowseTestSupport.waitFor("the search") { ApiStandIn.log.any { it.contains("check_in=$day") } }
        // The applied check-in equals the Date given to the callback, time of day included.
        assertEquals(checkIn.time, list.viewModel.stayFilterManager.a.checkIn)
        // The bar shows month.day without leading zeros, for example 3.7 for March 7.
        assertTrue(texts(list).any { it.startsWith(java.text.SimpleDateFormat("M.d").format(checkIn.time)) })
    }

    /** The guests: a child without an age is refused; with the age the list searches for 2 adults and 1 child. */
    @Test
    fun guestsNeedEachChildsAge() {
        val list = open(null)
        // The view with id remove opens the guest sheet.
        list.findViewById<View>(R.id.remove)!!.performClick()
        BrowseTestSupport.waitFor("the guests") { list.calendarFragment?.isVisible == true }
        // The sheet's second child holds the children counter; its up button adds one child.
        val sheet = (list.calendarFragment as StaySheetDialog).requireView() as ViewGroup
        sheet.getChildAt(1).findViewById<View>(R.id.up)!!.performClick()
        // Applying with a child whose age isn't chosen is refused with a toast.
        ScreenReader.find(sheet, "적용하기")!!.performClick()
        assertEquals("아이의 나이를 모두 선택해주세요.", ShadowToast.getTextOfLatestToast())
        // Clicking the child's ageLayout opens an AlertDialog listing choices.
        val child = (list.calendarFragment as StaySheetDialog).requireView().findViewById<View>(R.id.ageLayout)!!
        child.performClick()
        // Clicks the item at position 5 of the latest dialog's list; which age it is isn't
        // asserted.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it as androidx.appcompat.app.AlertDialog }.listView.performItemClick(null, 5, 5)
        ScreenReader.find(sheet, "적용하기")!!.performClick()
        // The search runs with children=1 once the guests are applied.
        BrowseTestSupport.waitFor("the search") { ApiStandIn.log.any { it.contains("children=1") } }
        // The bar ends with both counts; two adults is the starting count, since only a child was
        // added.
        assertTrue(texts(list).any { it.endsWith("성인2, 아동1") })
    }

    /** A region the API doesn't know: the page says so instead of a list. */
    @Test
    fun unknownRegionIsSaid() {
        // A location code the API has no region for; the other two fields are null.
        val list = open(Lv1(null, StayLocation("99999", "없는 곳"), null))
        BrowseTestSupport.waitFor("the message") { texts(list).contains("없는 지역입니다.") }
    }

    /** Back on the list once its check-in day has passed: the app's home opens instead. */
    @Test
    fun passedCheckInGoesHome() {
        // open() isn't used because the controller is kept to step the lifecycle.
        BrowseTestSupport.start()
        val controller = Robolectric.buildActivity(StayCategoryListActivity::class.java,
            Intent(AppGraph.application, StayCategoryListActivity::class.java)).setup()
        // Moves the model's check-in to two days before today.
        controller.get().viewModel.searchState.c.checkIn = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }.time
        // Pause, stop and restart bring the list back to the foreground; the restart is what
        // should start MainActivity.
        controller.pause().stop().restart()
        assertEquals(MainActivity::class.java.name, org.robolectric.Shadows.shadowOf(controller.get()).nextStartedActivity.component?.className)
    }
}
