/*
 * Exercises the stay calendar with a real CalendarLayout bound to a CalendarViewModel. showMonth
 * puts a layout for a month relative to now into a fresh Activity. tap clicks a day cell in that
 * layout's RecyclerView, and the tests then read selectedRange and the view model's effect flow.
 * setUp shows next month, so the days tapped there lie ahead of today. The last test goes through
 * CalendarBottomSheet instead, checking that its confirm button stays disabled and hands nothing
 * back until a second day is picked.
 */
package com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.Screens
import com.dordarix.standin.StandInTestSupport
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.screen.item.CalendarLayout
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.viewModel.CalendarViewModel
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dordarix.dordarix.R
import com.google.internal.CalendarBottomSheet
import com.google.internal.ip
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayCalendarTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * One view model per test instance. A second showMonth call, as in pastDaysCantBePicked, binds
     * a new layout to this same model.
     */
    private val viewModel = CalendarViewModel()
    private lateinit var days: RecyclerView

    private fun showMonth(offset: Int) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CalendarLayout(activity, null)
        activity.setContentView(layout)
        layout.setRecyclerView(viewModel)
        // The month shown starts on day 1, offset months from today, so the day numbers the tests
        // tap are taken within that month.
        layout.setData(Calendar.getInstance().apply { add(Calendar.MONTH, offset); set(Calendar.DAY_OF_MONTH, 1) })
        // The RecyclerView is accepted either as the layout's first child or as that child's first
        // child.
        days = layout.getChildAt(0).let { it as? RecyclerView ?: (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        ShadowLooper.idleMainLooper()
    }

    /** Taps the cell that shows [day]. */
    private fun tap(day: Int): Boolean {
        for (i in 0 until days.childCount) {
            val cell = days.getChildAt(i) as android.widget.TextView
            // The first seven adapter positions are never taken as a day, even if their text
            // matches. Any later cell matches when its text equals the day number exactly.
            if (days.getChildAdapterPosition(cell) >= 7 && cell.text == "$day") {
                // Whether the cell has a click listener is read before clicking, so a day without
                // one returns false even though performClick still runs. pastDaysCantBePicked
                // relies on this.
                val took = cell.hasOnClickListeners()
                cell.performClick()
                ShadowLooper.idleMainLooper()
                return took
            }
        }
        // Only cells currently laid out as children are searched, so a day with no bound cell
        // fails the test here.
        error("no cell for day $day")
    }

    @Before
    fun setUp() = showMonth(1)

    @Test
    fun picksCheckInThenCheckOutAndHandsThemBack() = runBlocking {
        assertTrue(tap(10))
        assertTrue(tap(12))
        assertEquals(10, viewModel.selectedRange.b!!.get(Calendar.DAY_OF_MONTH))
        assertEquals(12, viewModel.selectedRange.c!!.get(Calendar.DAY_OF_MONTH))
        val effects = mutableListOf<Any>()
        // Collects the first three values of effect, each through a new first() call, within
        // StandInTestSupport.BOUND. The checks then need an ip.b among them, and the last ip.c's a
        // must end with the expected suffix.
        withTimeout(StandInTestSupport.BOUND) { repeat(3) { effects += viewModel.effect.first() } }
        assertTrue(effects.any { it is ip.b })
        assertTrue(effects.filterIsInstance<ip.c>().last().a.endsWith("\u00b72\ubc15 / 선택완료"))
    }

    @Test
    fun anEarlierCheckOutIsSwappedAndTheSameDayIsNoStay() {
        tap(20)
        tap(20)
        assertNull(viewModel.selectedRange.c)
        // With day 20 standing alone, a tap on the earlier day 15 is expected to give 15 in b and
        // 20 in c, rather than being refused.
        tap(15)
        assertEquals(15, viewModel.selectedRange.b!!.get(Calendar.DAY_OF_MONTH))
        assertEquals(20, viewModel.selectedRange.c!!.get(Calendar.DAY_OF_MONTH))
        // a third tap starts a new stay
        tap(25)
        assertEquals(25, viewModel.selectedRange.b!!.get(Calendar.DAY_OF_MONTH))
        assertNull(viewModel.selectedRange.c)
    }

    @Test
    fun pastDaysCantBePicked() {
        showMonth(-1)
        assertFalse(tap(15))
        assertNull(viewModel.selectedRange.b)
    }

    @Test
    fun theSheetHandsBackTheStayOnlyOnceCheckOutIsPicked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var picked: List<Int>? = null
        val sheet = CalendarBottomSheet.show(activity.supportFragmentManager)
            .setOnDateSelected { checkIn, checkOut -> picked = listOf(checkIn, checkOut).map { it.get(Calendar.DAY_OF_MONTH) } }
        ShadowLooper.idleMainLooper()
        val confirm = sheet.requireView().requireViewById<TextView>(R.id.calendarConfirm)
        // The fourth child of calendarMonths supplies the calendar_days the taps go to, so that
        // month must show days 3 and 5 as clickable cells.
        days = sheet.requireView().requireViewById<ViewGroup>(R.id.calendarMonths).getChildAt(3).requireViewById(R.id.calendar_days)
        tap(3)
        // A click after only one picked day must not call the setOnDateSelected callback, which
        // picked staying null shows.
        confirm.performClick()
        assertNull(picked)
        assertFalse(confirm.isEnabled)
        tap(5)
        assertTrue(confirm.isEnabled)
        assertTrue(confirm.text.endsWith("\u00b72\ubc15 / 선택완료"))
        confirm.performClick()
        // The main looper is idled first, so anything the confirm click posts has run before the
        // callback's result and the dismissal are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3, 5), picked)
        assertFalse(sheet.isAdded)
    }
}
