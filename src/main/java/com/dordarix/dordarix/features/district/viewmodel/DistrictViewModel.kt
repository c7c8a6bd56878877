/*
 * Holds the district screen's state and district list as observable data, starting in READY and
 * switching to EMPTY or SEARCH when a search result arrives.
 */
package com.dordarix.dordarix.features.district.viewmodel

import com.google.internal.BaseViewModel
import com.google.internal.DistrictDataSource
import com.google.internal.StateLiveData
import com.dordarix.model.rp.RpDistrict
import com.dordarix.dordarix.features.district.screen.container.DistrictFragment.UiState

class DistrictViewModel(val source: DistrictDataSource): BaseViewModel() {
    val refreshSignal = StateLiveData<Unit>()
    val state = StateLiveData<UiState>()
    val districts = StateLiveData<ArrayList<RpDistrict.DistrictBean>>()

    init {
        state.postValue(UiState.READY)
    }

    fun showSearchResults(search: String?, result: ArrayList<RpDistrict.DistrictBean>?) {
        // A null or an empty result gives EMPTY, and a non-empty one gives SEARCH, which takes the
        // query as content only when the query is non-null.
        val newState: UiState = if (result == null || result.isEmpty()) {
            UiState.EMPTY
        } else {
            UiState.SEARCH.apply {
                if (search != null) setContent(search)
            }
        }
        state.postValue(newState)
        // A null result keeps the last posted list, but an empty list is posted.
        if (result != null) {
            districts.postValue(result)
        }
    }

}
