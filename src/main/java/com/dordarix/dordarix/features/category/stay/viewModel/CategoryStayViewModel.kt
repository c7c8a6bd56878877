/*
 * Holds the stay category screen's search state and its link to stayFilterManager. Values go out
 * in refresh, which copies searchState.c into stayFilterManager.a. They come back in
 * syncCheckInOut, which copies the fields of stayFilterManager.a into searchState.c. processIntent
 * turns screen intents into StayCategoryEvent values through e. Every event given to c must be an
 * Hv1.
 */
package com.dordarix.dordarix.features.category.stay.viewModel

import com.google.internal.AZ1
import com.google.internal.DA0
import com.google.internal.Hv1
import com.google.internal.J5
import com.google.internal.StayCategoryEvent
import com.google.internal.StayListLoader
import com.google.internal.gw1
import com.google.internal.Uu1
import com.google.internal.e6
import com.google.internal.hw1
import com.google.internal.jI1
import com.google.internal.StateFirstLi as li
import com.google.internal.qT
import com.google.internal.qw1
import com.google.internal.rw1
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CategoryStayViewModel(
    private val stayRepository: AZ1,
    private val stayDetailRepository: DA0,
    val stayFilterManager: qw1,
    val amplitudeAnalyticsUtils: e6,
    private val airBridgeAnalyticsUtils: J5
) : li<hw1, qT>() {

    /**
     * The starting dates come from the b and c times of jI1.d(). The guests are two
     * PeopleCountModel.Adult entries and an empty second list.
     */
    val searchState = rw1(c = CheckInOutModel(checkIn = jI1.d().b.time,
        checkOut = jI1.d().c.time, PeopleCountModel(arrayListOf(PeopleCountModel.Adult,PeopleCountModel.Adult), arrayListOf())))
    /**
     * Set on the first refresh, so loadPages is launched at most once for each view model.
     */
    var isUpdated = false
    private var selectedCount = 0
    var roomItems = arrayListOf<rw1.b>()
    var isCenterAligned = false

    override fun b(): Uu1 {
        return hw1()
    }

    override fun c(event: qT) {
        // Any event that is not an Hv1 throws ClassCastException here. An Hv1 causes nothing.
        event as Hv1
    }

    /** The list's dates and guests become the applied ones and the bar shows them; the first time, the pages load. */
    fun refresh() {
        // Stores a copy, so later field edits on searchState.c do not change the applied value
        // until the next refresh.
        stayFilterManager.a = searchState.c.copy()
        e(StayCategoryEvent.SetRoomItems)
        if (!isUpdated) {
            isUpdated = true
            // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
            viewModelScope.launch { StayListLoader.loadPages(this@CategoryStayViewModel) }
        }
    }

    /** What the screen asks for: a sheet, the map, or the list loaded again from its first page. */
    fun processIntent(intent: gw1) {
        when (intent) {
            gw1.a -> e(StayCategoryEvent.ShowCalendar(searchState.c.checkIn, searchState.c.checkOut))
            gw1.b -> e(StayCategoryEvent.ShowPeopleCount)
            gw1.c -> e(StayCategoryEvent.ShowFilter(searchState.stayFilterModel))
            gw1.d -> {
                // ScrollToFirst is sent before Sync, so the list is back at its top when it
                // reloads.
                e(StayCategoryEvent.ScrollToFirst)
                e(StayCategoryEvent.Sync)
            }
            // Passes the live searchState object, not a copy, together with 0.
            gw1.e -> e(StayCategoryEvent.OpenMap(searchState, 0))
            gw1.f -> e(StayCategoryEvent.ShowSort)
            gw1.g -> e(StayCategoryEvent.ShowLocation(searchState.location))
        }
    }

    fun syncCheckInOut() {
        // sync from stayFilterManager
        searchState.c.apply {
            this.checkIn = stayFilterManager.a.checkIn
            this.checkOut = stayFilterManager.a.checkOut
            // The peopleCountModel reference is shared with stayFilterManager.a, so edits to its
            // lists affect both until refresh copies again.
            this.peopleCountModel = stayFilterManager.a.peopleCountModel
        }
    }

}
