package com.dordarix.dordarix.features.review.photo.stay.detail.common

import com.google.internal.UiState

/** The stay review pictures' screen state: whether it is loading. */
interface PageOrbitState : UiState {
    val status: Status

    enum class Status { Idle, Loading }
}

/** One-off effects of the stay review pictures' screen. */
sealed class StayReviewPhotoSideEffect {
    /** The texts over the pictures are shown or hidden. */
    object ToggleOverlay : StayReviewPhotoSideEffect()
}
