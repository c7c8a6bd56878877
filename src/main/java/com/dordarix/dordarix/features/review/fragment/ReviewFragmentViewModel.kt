/*
 * Holds the review fragment state, starting from a default ReviewFragmentState; every event is
 * ignored because handleEvent returns Unit, and eventSource is only kept as a public property.
 */
package com.dordarix.dordarix.features.review.fragment

import com.google.internal.BaseStateViewModel
import com.google.internal.ReviewEventSource
import com.google.internal.ReviewFragmentEvent
import com.google.internal.ReviewFragmentState
import com.google.internal.UiEvent

class ReviewFragmentViewModel(
    val eventSource: ReviewEventSource,
) : BaseStateViewModel<ReviewFragmentState, ReviewFragmentEvent, UiEvent>() {

    override fun createInitialState() = ReviewFragmentState()

    override fun handleEvent(event: ReviewFragmentEvent) = Unit
}
