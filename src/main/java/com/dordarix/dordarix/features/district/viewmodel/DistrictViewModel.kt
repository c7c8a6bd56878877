/*
 * Holds the district screen's state and district list as observable data, starting in READY and
 * switching to EMPTY or SEARCH when a search result arrives.
 */
package com.dordarix.dordarix.features.district.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.internal.BaseViewModel
import com.google.internal.DistrictDataSource
import com.google.internal.StateLiveData
import com.dordarix.model.rp.RpDistrict
import com.dordarix.dordarix.features.district.screen.container.DistrictFragment.UiState
import kotlinx.coroutines.launch

class DistrictViewModel(val source: DistrictDataSource): BaseViewModel() {
    val refreshSignal = StateLiveData<Unit>()
    val state = StateLiveData<UiState>()
    val districts = StateLiveData<ArrayList<RpDistrict.DistrictBean>>()
    val scrollTopEvent = StateLiveData<Unit>()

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
                if (search != null) content = search
            }
        }
        state.postValue(newState)
        // A null result keeps the last posted list, but an empty list is posted.
        if (result != null) {
            districts.postValue(result)
        }
    }

    /** The districts whose names hold [word]. */
    suspend fun getLocationDistrict(word: String) = search(word, word, null, null)

    /** The districts near the device's position. */
    fun searchNearby(lat: Double, lng: Double) =
        viewModelScope.launch { search(null, "", lat.toFloat(), lng.toFloat()) }

    private suspend fun search(shown: String?, word: String, lat: Float?, lng: Float?) {
        val found = runCatching { source.search(word, lat, lng).data?.districts }.getOrNull()
        showSearchResults(shown, found)
        scrollTopEvent.postValue(Unit)
    }

    /** The district of the list's row [index]; a row that isn't there picks nothing. */
    fun selectDistrict(index: Int, onSelected: (RpDistrict.DistrictBean) -> Unit) {
        districts.value?.getOrNull(index)?.let(onSelected)
    }

    /** Saves [district] as the user's own; [onSaved] runs once the server has it. */
    suspend fun setMainDistrict(district: RpDistrict.DistrictBean, onSaved: () -> Unit) {
        if (runCatching { source.setMainDistrict(district.pk) }.isSuccess) onSaved()
    }
}
