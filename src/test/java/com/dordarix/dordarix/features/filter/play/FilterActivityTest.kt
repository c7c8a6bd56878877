/*
 * Opens the play filter screen with a PlayFilterModel in the key_filter extra and taps its buttons
 * by view id. The test then checks one of three things: the selected state of buttons, the model
 * handed back under the same extra with RESULT_OK, or fields read straight from the view model.
 * The first test takes the finish path; the second covers reset and the no-age choice.
 */
package com.dordarix.dordarix.features.filter.play

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.filter.play.screen.FilterActivity
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.google.internal.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = BrowseTestSupport.start()

    private fun open(filter: PlayFilterModel) = Robolectric.buildActivity(
        FilterActivity::class.java,
        Intent(AppGraph.application, FilterActivity::class.java).putExtra("key_filter", filter),
    ).setup().get()

    /**
     * Clicks the view with the given id, and fails if the layout has no such view.
     */
    private fun FilterActivity.tap(id: Int) = requireViewById<View>(id).performClick()

    /** Choices made on the screen come back to the list that opened it. */
    @Test
    fun chosenOptionsAreApplied() {
        val activity = open(PlayFilterModel())
        activity.tap(R.id.buttonSortReview)
        activity.tap(R.id.buttonParkingAvailable)
        // A selection can show later than the click, so the test waits for parking to appear
        // selected before finishing.
        BrowseTestSupport.waitFor("the choices") { activity.requireViewById<View>(R.id.buttonParkingAvailable).isSelected }
        activity.tap(R.id.buttonFilterEnd)
        BrowseTestSupport.waitFor("the result") { activity.isFinishing }
        // The returned model is a new Serializable copy, so its fields reflect the taps rather
        // than the model that was passed in.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("key_filter") as PlayFilterModel
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(result.parking)
        assertEquals(PlayFilterModel.FilterSortType.REVIEW, result.sort)
    }

    /** Reset clears the options but keeps the sort; turning the age choice off gives all ages again. */
    @Test
    fun resetClearsOptionsButKeepsTheSort() {
        // Starting with a sort and two options set shows what reset keeps and what it drops.
        val activity = open(PlayFilterModel(sort = PlayFilterModel.FilterSortType.LIKE, parking = true, dangil = true))
        activity.tap(R.id.resetButton)
        BrowseTestSupport.waitFor("the reset") { !activity.requireViewById<View>(R.id.buttonParkingAvailable).isSelected }
        assertTrue(activity.requireViewById<View>(R.id.buttonSortLike).isSelected)
        assertFalse(activity.requireViewById<View>(R.id.todayAvailable).isSelected)

        // The minimum age is set to 5 on viewModel.d.a directly, without the age controls, so only
        // the tap below can bring it back.
        activity.viewModel.d.a.recommended_min_age = 5
        activity.tap(R.id.nonSetAgeTv)
        // After the nonSetAgeTv tap the minimum is 1, whatever value came before it.
        assertEquals(1, activity.viewModel.d.a.recommended_min_age)
    }
}
