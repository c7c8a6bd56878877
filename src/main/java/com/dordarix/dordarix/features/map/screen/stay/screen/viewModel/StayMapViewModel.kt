/*
 * Keeps the stay map screen's UI state in plain mutable fields: map readiness, placed markers, a
 * first-load flag, a camera-moving flag, the chosen check-in/out dates with guests and a stay
 * filter. These sit alongside the MVI state, which starts as StayMapContent.Init(null).
 */
package com.dordarix.dordarix.features.map.screen.stay.screen.viewModel

import com.google.internal.BaseMviViewModel
import com.google.internal.DateUtil
import com.google.internal.Guest
import com.google.internal.StayFilter
import com.google.internal.StayMapContent
import com.google.internal.StayMapEvent
import com.google.internal.StayMapState
import com.google.internal.StayRepository
import com.google.internal.tt7
import com.naver.maps.map.overlay.Marker
import com.dordarix.dordarix.core.model.uiModel.CheckInOutModel

class StayMapViewModel(private val stayRepository: StayRepository) :
    BaseMviViewModel<StayMapEvent, StayMapState>(StayMapState(StayMapContent.Init(null))) {

    var isMapReady = false
    var markers = arrayListOf<Marker>()

    var isFirstLoad = true

     /**
      * Starts from the first and second values of DateUtil.getDefaultCheckInOut(), with two adult
      * guests and no children.
      */
     var checkInOut: tt7<CheckInOutModel?> = tt7(CheckInOutModel(
                    checkInDate = DateUtil.getDefaultCheckInOut().first.time,
                    checkOutDate = DateUtil.getDefaultCheckInOut().second.time,
                    guest = Guest(
                        arrayListOf<Guest.AgeType>().apply { repeat(2) { add(Guest.AgeType.ADULT) } },
                        arrayListOf<Guest.Child>(),
                    ),
        ))

    var stayFilter: StayFilter = StayFilter(0)

    var isCameraMoving = false

    override fun onEvent(event: StayMapEvent) {
    }
    companion object {
        // 소수점 6자리까지 같은지 비교
        fun isSameCoordinate(lat1: Double, lng1: Double): Boolean {
            // Scales both values by 10^6 and truncates toward zero, so 37.5665001 and 37.5665009
            // both become 37566500 and count as the same.
            val precision = Math.pow(10.0, 6.0)
            return (lat1 * precision).toLong() == (lng1 * precision).toLong()
        }
    }
}
