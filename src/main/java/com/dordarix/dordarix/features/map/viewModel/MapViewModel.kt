/*
 * Map screen view model that starts in MapState.Mode.Default and carries an isInitialized flag for
 * callers.
 */
package com.dordarix.dordarix.features.map.viewModel

import com.google.internal.BaseMviViewModel
import com.google.internal.MapEvent
import com.google.internal.MapState

class MapViewModel : BaseMviViewModel<MapEvent, MapState>(MapState(MapState.Mode.Default)) {
	var isInitialized = false

	override fun onEvent(event: MapEvent) {
	}
}
