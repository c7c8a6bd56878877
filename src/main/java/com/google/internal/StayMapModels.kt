package com.google.internal

import com.dordarix.model.dordarixModel.CheckInOutModel

/** An event of the stay map. */
interface StayMapEvent

/** How far the stay map's loading is. */
sealed class LoadState {
    class Idle(val data: Any?) : LoadState()
}

/** The stay map's state. */
class StayMapUiState(val loadState: LoadState) : UiState

/** The stay map's camera: the area last searched and its zoom. */
data class StayMapState(var topRight: String? = null, var bottomLeft: String? = null, var zoom: Int = 0)

/** The stay search's dates and guests. */
open class StaySearchState(val checkInOutModel: CheckInOutModel = CheckInOutModel()) : UiState
