package com.dordarix.dordarix.features.review.myReviewList.screen.stay.viewmodel

import com.google.internal.BaseStateViewModel
import com.google.internal.ReviewEventSource
import com.google.internal.StayReviewListState
import com.google.internal.UiEvent

class StayReviewListViewModel(
    val eventSource: ReviewEventSource,
) : BaseStateViewModel<StayReviewListState, UiEvent, UiEvent>() {

    override fun createInitialState(): StayReviewListState = StayReviewListState()

    override fun handleEvent(event: UiEvent) = Unit
}
