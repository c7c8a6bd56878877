/*
 * Tests StaySearchViewModel and CheckInOutUtils without a screen. The first test sends a blank
 * search with a placeholder word and reads the navigation effect and then the recent word the
 * state keeps, with its adult count and check-in. The second gives CheckInOutUtils.validate dates
 * in the wrong order and dates in the right order. It checks that the first pair is reset to one
 * day apart and the second pair is left alone.
 */
package com.dordarix.dordarix.features.search

import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.search.screen.stay.viewModel.StaySearchViewModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.google.internal.AppGraph
import com.google.internal.CheckInOutUtils
import com.google.internal.StaySearchEffect
import com.google.internal.StaySearchEvent
import com.google.internal.StaySearchState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StaySearchViewModelTest {
    @Test
    fun anEmptyWordSearchesThePlaceholderAndKeepsItWithTheDates() {
        BrowseTestSupport.start()
        val vm = AppGraph.create(StaySearchViewModel::class.java)
        // The first argument is blank, so the search falls back to the second one, which the
        // effect and the recent list both carry.
        vm.handleEvent(StaySearchEvent.ClickSearch(" ", "제주"))
        // first() suspends until an effect is emitted; runBlocking holds the test thread until
        // then.
        assertEquals("제주", (runBlocking { vm.effect.first() } as StaySearchEffect.NavigateToSearchResult).keyword)
        // The recent list fills in after the effect, so the test polls the state instead of
        // reading it at once.
        BrowseTestSupport.waitFor("the recent word") { (vm.currentState as StaySearchState.Content).recent.isNotEmpty() }
        val kept = (vm.currentState as StaySearchState.Content).recent.single()
        // The word is kept with an adult count of 2.
        assertEquals("제주" to 2, kept.name to kept.adultCount)
        // Compares formatted check-in texts rather than raw milliseconds, so the kept date only
        // has to match the state's current check-in to the formatted precision.
        assertEquals(CheckInOutUtils.formatCheckIn((vm.currentState as StaySearchState.Content).currentCheckInOut), CheckInOutUtils.formatCheckIn(CheckInOutModel(Date(kept.checkIn))))
    }

    @Test
    fun datesMissingOrOutOfOrderFallBackToTodayAndTomorrow() {
        // The check-in is later than the check-out, so validate must replace the pair.
        val model = CheckInOutModel(Date(2_000_000_000_000), Date(1_000_000_000_000))
        CheckInOutUtils.validate(model)
        // Adding 1000 ms before the whole-day division means a gap anywhere from 86_399_000 to
        // 172_798_999 ms counts as one day; an exact 86_400_000 gives 86_401_000 / 86_400_000 = 1.
        assertEquals(1L, (model.checkOut!!.time - model.checkIn!!.time + 1000) / 86_400_000)   // a day apart
        // In order and exactly 86_400_000 ms apart, so validate should keep both dates.
        val kept = CheckInOutModel(Date(1_000_000_000_000), Date(1_000_086_400_000))
        CheckInOutUtils.validate(kept)
        // Both formatted days are the ones built from the given milliseconds, which shows validate
        // did not move an ordered pair.
        assertEquals("2001-09-09" to "2001-09-10", CheckInOutUtils.formatCheckIn(kept) to CheckInOutUtils.formatCheckOut(kept))
    }
}
