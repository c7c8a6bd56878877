package com.dordarix.dordarix.features.map.share.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.MapEvent
import com.google.internal.MapUiState
import com.google.internal.UiState

class MapViewModel : BaseViewModel<MapEvent>() {

    override fun createState(): UiState =
        MapUiState(MapUiState.Defaults.Initial.value)

    override fun onEvent(event: MapEvent) {
        // Events are accepted but not handled here.
    }

    var isFocused = false


}
