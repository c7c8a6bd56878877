/*
 * Holds an Orbit container whose state starts as Loading with a null payload, and lets callers
 * post one-off side effects through it. It also keeps a private filter model that updateFilter
 * replaces with a copy of the caller's model.
 */
package com.dordarix.dordarix.features.category.stay.screen.content.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.AccommodationFilterModel
import com.google.internal.BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.Repository
import com.google.internal.StayCategoryContentSideEffect
import com.google.internal.StayCategoryContentState
import com.google.internal.UiState
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class StayCategoryContentViewModel(
    private val repository: Repository?,
    private val brazeAnalyticsUtils: BrazeAnalyticsUtils,
) : BaseViewModel(),
    ContainerHost<StayCategoryContentState, StayCategoryContentSideEffect> {
    /**
     * Created once per view model and exposed through the container override below.
     */
    private val state: Container<StayCategoryContentState, StayCategoryContentSideEffect> =
        container(StayCategoryContentState(UiState.Loading(null)))
    private var filterModel = AccommodationFilterModel()

    override val container get() = state

    fun postEffect(sideEffect: StayCategoryContentSideEffect) {
        // The side effect is posted from a coroutine in viewModelScope, which is launched inside
        // an Orbit intent.
        intent {
            viewModelScope.launch {
                postSideEffect(sideEffect)
            }
        }
    }

    // Stores a deep copy so later edits to the given model don't leak into this one.
    fun updateFilter(filterModel: AccommodationFilterModel) {
        // Every list is rebuilt from each element's copy(). Adding to or removing from the
        // caller's lists afterwards leaves this model unchanged. The scalar maxPrice and hasMax
        // values are read once, at the time of the call.
        this.filterModel = AccommodationFilterModel(
            minPrice = filterModel.minPrice.map { it.copy() }.toMutableList(),
            maxPrice = AccommodationFilterModel.PriceFilter(
                items = filterModel.maxPrice.items.map { it.copy() }.toMutableList(),
                maxPrice = filterModel.maxPrice.maxPrice,
                hasMax = filterModel.maxPrice.hasMax,

                ),
            occupanciesFilter = filterModel.occupanciesFilter.map { it.copy() }.toMutableList(),
            mealPlansFilter = filterModel.mealPlansFilter.map { it.copy() }.toMutableList(),
        )
    }
}
