/*
 * Holds the state for a stay review photo detail screen. Its starting UI state is a fixed
 * InitialUiState, and events are only type-checked, never acted on.
 */
package com.dordarix.dordarix.features.review.photo.stay.detail.viewModel

import com.google.internal.PageOrbitViewModel as BaseViewModel
import com.google.internal.InitialUiState
import com.google.internal.StayReviewPhotoDetailEvent
import com.google.internal.UiState
import com.google.internal.ViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StayReviewPhotoDetailViewModel @Inject constructor() : BaseViewModel() {

    var initialized = false

    override fun createInitialState(): UiState {
        return InitialUiState(0)
    }

    /**
     * A failed `as` cast throws ClassCastException, so any other ViewEvent type crashes here
     * instead of being ignored.
     */
    override fun handleEvent(event: ViewEvent) {
        // Only events of this screen are accepted; none of them needs handling
        event as StayReviewPhotoDetailEvent
    }
}
