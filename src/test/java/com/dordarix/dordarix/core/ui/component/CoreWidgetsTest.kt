/*
 * Builds core custom views directly on the application context wrapped in AppTheme, with no
 * activity, and drives each one through its public setters and clicks. StayFilterLayout and
 * SearchSchedulerView pass taps on date and remove to a FilterClickListener once data is set.
 * InfoEditText reports state changes through onChangeText, and DordarixSquareEditText transforms
 * its text and runs an auth timer on the main looper. EventBannerLayout shows a page counter.
 * Timed behaviour is reached by advancing Robolectric's main looper clock rather than by waiting.
 */
package com.dordarix.dordarix.core.ui.component

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout
import com.dordarix.dordarix.core.ui.component.views.event.EventBannerLayout
import com.dordarix.dordarix.core.utils.widgets.view.DordarixSquareEditText
import com.dordarix.dordarix.core.utils.widgets.view.InfoEditText
import com.dordarix.dordarix.features.category.stay.common.SearchSchedulerView
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.google.internal.EventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreWidgetsTest {
    /**
     * No activity is created, so this wrapper is the only source of AppTheme for the views built
     * here.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * requireViewById throws instead of returning null, so a missing id fails the test at the
     * lookup.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id)

    @Test
    fun stayFilterShowsItsDatesAndGuestsAndHandsTapsOnlyOnceItHasThem() {
        val taps = mutableListOf<String>()
        val filter = StayFilterLayout(context, null)
        filter.setOnFilterClickListener(object : StayFilterLayout.FilterClickListener {
            override fun onFilterSelected(model: CheckInOutModel) { taps += "dates" }
            override fun onFilterRemoved(model: CheckInOutModel) { taps += "guests" }
        })
        filter.requireViewById<View>(R.id.date).performClick()
        // Before setData, a click on date must reach no listener.
        assertTrue(taps.isEmpty())

        // The check-in date is epoch 0 and the check-out date is 86_400_000 ms later, one day
        // apart.
        filter.setData(CheckInOutModel(Date(0), Date(86_400_000)))
        filter.requireViewById<View>(R.id.date).performClick()
        filter.requireViewById<View>(R.id.remove).performClick()
        assertEquals(listOf("dates", "guests"), taps)
        // The remove view must show a guest count of two adults and no children even though
        // setData was given only dates.
        assertEquals("성인2, 아동0", filter.text(R.id.remove).text.toString())
    }

    @Test
    fun infoFieldGoesToErrorAndBackOnSuccessTellingEachChangeOnce() {
        val field = InfoEditText(context, null)
        val states = mutableListOf<InfoEditText.State>()
        field.onChangeText = object : InfoEditText.ChangeListener {
            override fun onTextChanged(text: String) {}
            override fun onStateChanged(state: InfoEditText.State) { states += state }
            override fun onFocusChanged(hasFocus: Boolean) {}
        }
        field.setText("  kim ")
        assertEquals("  kim ", field.getString())
        // The second setError with the same message must not report ERROR again, because the
        // states list later holds exactly one ERROR followed by one SUCCESS.
        field.setError("이름을 확인해 주세요")
        field.setError("이름을 확인해 주세요")
        assertEquals(View.VISIBLE, field.requireViewById<View>(R.id.errorLayout).visibility)
        field.showSuccess()
        assertEquals(View.GONE, field.requireViewById<View>(R.id.errorLayout).visibility)
        assertEquals(listOf(InfoEditText.State.ERROR, InfoEditText.State.SUCCESS), states)
    }

    @Test
    fun squareInputUppercasesItsTextAndAnExpiredCodeTimerLocksTheField() {
        val field = DordarixSquareEditText(context, null)
        val updates = mutableListOf<String>()
        field.onChangeInterface = object : DordarixSquareEditText.OnChangeListener {
            override fun onTextUpdated(s: String) { updates += s }
            override fun onFocusChanged(s: Boolean) {}
        }
        field.setInputType(DordarixSquareEditText.InputType.UPPERCASE)
        field.setText(" ab12 ")
        // The field keeps the surrounding spaces and upper-cases the letters, while the listener's
        // last update is the trimmed text.
        assertEquals(" AB12 ", field.getEditText())
        assertEquals("AB12", updates.last())

        field.setInputType(DordarixSquareEditText.InputType.AUTHORIZATION)
        field.startAuthTimer()
        // Advances the main looper clock by three minutes and then one more second, so the auth
        // timer has run out before the checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(field.getIsValid())
        assertFalse(field.requireViewById<EditText>(R.id.inputEt).isEnabled)
        assertEquals("다시 시도해주세요", field.text(R.id.errorTv).text.toString())
    }

    @Test
    fun eventBannerCountsItsPagesAndHidesTheCounterForOne() {
        val banner = EventBannerLayout(context, null)
        // A single page must hide counterLayout. Three pages show it, with the counter reading
        // page 1 of 3.
        banner.setData(arrayListOf(EventModel()))
        assertEquals(View.GONE, banner.requireViewById<View>(R.id.counterLayout).visibility)
        banner.setData(arrayListOf(EventModel(), EventModel(), EventModel()))
        assertEquals(View.VISIBLE, banner.requireViewById<View>(R.id.counterLayout).visibility)
        assertEquals("1 / 3", banner.text(R.id.bannerCounterTxt).text.toString())
    }

    @Test
    fun searchSchedulerEmptiesThePlaceWhenItLeavesEditingAndPassesFilterTaps() {
        val scheduler = SearchSchedulerView(context, null)
        var dates = 0
        scheduler.setClickStayFilterLayout(object : StayFilterLayout.FilterClickListener {
            override fun onFilterSelected(model: CheckInOutModel) { dates++ }
            override fun onFilterRemoved(model: CheckInOutModel) {}
        })
        scheduler.setStayFilterLayout(CheckInOutModel(Date(0), Date(86_400_000)))
        scheduler.requireViewById<View>(R.id.date).performClick()
        assertEquals(1, dates)

        // With edit mode on and a place typed, toggleExpanded plus a one-second looper advance
        // must turn edit mode off and empty the place text.
        scheduler.setIsEditMode(true)
        scheduler.setLocationText("제주")
        scheduler.toggleExpanded()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(scheduler.getIsEditMode())
        assertEquals("", scheduler.getLocationText())
    }
}
