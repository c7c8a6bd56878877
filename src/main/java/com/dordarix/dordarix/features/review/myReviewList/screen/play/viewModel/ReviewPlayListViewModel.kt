package com.dordarix.dordarix.features.review.myReviewList.screen.play.viewModel

import com.google.internal.BaseStateViewModel
import com.google.internal.PlayReviewDataSource
import com.google.internal.PlayReviewListEvent
import com.google.internal.PlayReviewListState
import com.google.internal.UiEvent

class ReviewPlayListViewModel(
    val dataSource: PlayReviewDataSource,
) : BaseStateViewModel<PlayReviewListState, PlayReviewListEvent, UiEvent>() {

    override fun createInitialState() = PlayReviewListState()

    override fun handleEvent(event: PlayReviewListEvent) = Unit
}
