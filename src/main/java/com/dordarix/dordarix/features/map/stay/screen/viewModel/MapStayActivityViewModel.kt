/*
 * Keeps the stay map's search settings and turns a stay search into marker state. The filter
 * starts with check-in and check-out dates taken from jI1.d() and with two adults and no children.
 * loadSearchArea copies mapConfig into the filter, fetches stays in viewModelScope, and hands g an
 * uE0 holding either MapMarkers.Empty or MapMarkers.Loaded. A failed fetch posts a toast side
 * effect instead. Events given to c are ignored.
 */
package com.dordarix.dordarix.features.map.stay.screen.viewModel

import com.google.internal.DX
import com.google.internal.GM1
import com.google.internal.MapMarkers
import com.google.internal.MapProduct
import com.google.internal.MapStaySideEffect
import com.google.internal.StayListLoader
import com.google.internal.Uu1
import com.google.internal.jI1
import com.google.internal.li
import com.google.internal.qT
import com.google.internal.rw1
import com.google.internal.u1
import com.google.internal.uE0
import com.naver.maps.map.overlay.Marker
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import java.util.Calendar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MapStayActivityViewModel(private val stateHolder: u1) :
    li<qT, Uu1>() {

    var mapConfig = DX(0)
    var initialized = false
    val markers = arrayListOf<Marker>()
    /**
     * The b and c fields of jI1.d() are cast to Calendar with a plain cast, so any other type
     * throws when the ViewModel is created.
     */
    var searchFilter = rw1(checkInOutModel = CheckInOutModel(
        checkIn = (jI1.d().b as Calendar).time,
        checkOut = (jI1.d().c as Calendar).time,
        peopleCountModel = PeopleCountModel(
            ArrayList<PeopleCountModel.Adult>().apply {
                for (i in 0 until 2) {
                    add(PeopleCountModel.Adult)
                }
            },
            ArrayList<PeopleCountModel.Child>()
        )
    ))

    override fun b(): Uu1 = uE0(GM1.a(null))

    override fun c(event: qT) {}

    /** The stays inside the search's box for its dates and guests, with the filter's choices, become the markers. */
    fun loadSearchArea() {
        // mapConfig is assigned here, at call time, so a mapConfig replaced later reaches the
        // search only on the next call.
        searchFilter.stayFilterModel = mapConfig
        viewModelScope.launch {
            // An empty result yields MapMarkers.Empty, not Loaded with an empty list. A failure
            // with a null message posts empty toast text.
            runCatching { StayListLoader.stays(searchFilter) }
                .onSuccess { stays -> g { uE0(if (stays.isEmpty()) MapMarkers.Empty else MapMarkers.Loaded(stays.map { MapProduct.of(it) })) } }
                .onFailure { postSideEffect(MapStaySideEffect.ShowToast(it.message.orEmpty())) }
        }
    }
}
