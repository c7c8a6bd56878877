/*
 * Keeps the stay map screen's state in one view model: the search's dates and guests, flags for
 * the map and the search, the loaded stay state with its markers, and a coordinate comparison to
 * six decimal places.
 */
package com.dordarix.dordarix.features.map.share.screen.stay.screen.viewModel

import androidx.lifecycle.SavedStateHandle
import com.google.internal.EventViewModel as BaseViewModel
import com.google.internal.DateUtils
import com.google.internal.LoadState
import com.google.internal.StayMapEvent
import com.google.internal.StayMapState
import com.google.internal.StayMapUiState
import com.google.internal.StaySearchState
import com.google.internal.UiState
import com.naver.maps.map.overlay.Marker
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import kotlin.math.pow

class StayMapViewModel(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<StayMapEvent>() {
    var isSearching = false
    var isMapReady = false
    /**
     * Defaults to the check-in and check-out dates from DateUtils.getDefaultStayDates, taken by
     * two separate calls, with two adults and no children.
     */
    var searchState = StaySearchState(
        checkInOutModel = CheckInOutModel(
            checkIn = DateUtils.getDefaultStayDates().first.time,
                checkOut = DateUtils.getDefaultStayDates().second.time,
                peopleCountModel = PeopleCountModel(
                        adult = ArrayList(List(2) { PeopleCountModel.Adult }),
                child = arrayListOf()
            )
        )
    )
        private set

    var stayMapState = StayMapState()
        private set
    var markers = ArrayList<Marker>()
        private set

    var isFirstLoad = true


    override fun createState(): UiState =
        StayMapUiState(LoadState.Idle(null))

    override fun onEvent(event: StayMapEvent) {
        // Events are accepted but not handled here.
    }


    companion object {
        fun Double.isSameCoordinate(other: Double): Boolean {
            val exponent = 6 // 소수점 이하 6자리까지 비교
            val factor = 10.0.pow(exponent.toDouble())
            // toLong truncates toward zero, so values match only when their first six decimals
            // agree: 37.1234567 and 37.1234569 both give 37123456 and compare equal, while
            // 37.1234569 and 37.1234571 give 37123456 and 37123457 and differ.
            val thisRounded = (this * factor).toLong()
            val otherRounded = (other * factor).toLong()
            return thisRounded == otherRounded
        }
    }

}
