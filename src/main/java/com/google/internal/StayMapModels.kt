package com.google.internal

import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpLocationStay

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
open class StaySearchState(val checkInOutModel: CheckInOutModel = CheckInOutModel()) : UiState {
    /**
     * The stay search page: its dates and guests, the region, the recommended items ([filterModel]); the typed
     * [keyword]'s completions, the recent and popular words.
     */
    data class Content(
        val locationRanking: ArrayList<RecommendLocation>,
        val currentCheckInOut: CheckInOutModel,
        val stayPageSearchResult: StayLocation,
        val filterModel: StaySearchContent.Items,
        val recommendedOption: RpLocationStay?,
        val keyword: String = "",
        val autoComplete: ArrayList<StaySearchItem.AutoComplete.Result> = arrayListOf(),
        val recent: List<RecentStay> = emptyList(),
        val popular: List<String> = emptyList(),
        val rankingPage: Int = 0,
    ) : StaySearchState(currentCheckInOut)
}
