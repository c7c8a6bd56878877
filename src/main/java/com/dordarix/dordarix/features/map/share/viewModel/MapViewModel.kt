package com.dordarix.dordarix.features.map.share.viewModel

import com.google.internal.CategoryConfig
import com.google.internal.EventViewModel as BaseViewModel
import com.google.internal.LatLngPair
import com.google.internal.MapEvent
import com.google.internal.MapOrbitState
import com.google.internal.MapUiState
import com.google.internal.StayFilterModel
import com.google.internal.StayFilterSet
import com.google.internal.UiState
import com.dordarix.model.dordarixModel.PlayFilterModel

class MapViewModel : BaseViewModel<MapEvent>() {

    override fun createState(): UiState =
        MapUiState(MapUiState.Defaults.Initial.value)

    override fun onEvent(event: MapEvent) {
        // Events are accepted but not handled here.
    }

    var isFocused = false

    /** Set while a state is shown again without drawing the map anew. */
    var skipNextRender = false

    /** The play contents around [latLng] (or the list's area), under [filter]. */
    fun loadPlayMap(filter: PlayFilterModel?, config: CategoryConfig?, latLng: LatLngPair?) {
        setState { MapOrbitState(MapOrbitState.Mode.Play(config, latLng, filter ?: PlayFilterModel())) }
    }

    /** The stays of [filterSet]'s dates and guests, under [filter]. */
    fun loadStayMap(filterSet: StayFilterSet, filter: StayFilterModel) {
        setState { MapOrbitState(MapOrbitState.Mode.Stay(filterSet, filter)) }
    }
}
