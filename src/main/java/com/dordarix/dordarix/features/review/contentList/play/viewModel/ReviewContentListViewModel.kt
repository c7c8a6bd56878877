/*
 * Loads one page of content reviews through the repository and publishes the result on one of two
 * one-shot streams, picked by whether the request came from scrolling. Loading progress goes to
 * pageState through handleResultWithState, and only a fresh load also sends the total count on
 * refreshTrigger.
 */
package com.dordarix.dordarix.features.review.contentList.play.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.BaseViewModel
import com.google.internal.ContentReviewRepository
import com.google.internal.SingleLiveEvent
import com.google.internal.StateLiveData
import com.dordarix.model.ReviewFilterType
import com.dordarix.model.rp.RpContentReview
import com.dordarix.dordarix.R
import kotlinx.coroutines.launch

class ReviewContentListViewModel(
    val repository: ContentReviewRepository,
) : BaseViewModel() {

    /**
     * Carries the page number, reviews and filter type for a fresh load, while reviewListUpdate
     * carries the same triple for scroll loads, so observers can tell the two cases apart.
     */
    val reviewList = SingleLiveEvent<Triple<Int, List<RpContentReview.DataBean>, ReviewFilterType>>()
    val pageState = SingleLiveEvent<Pair<Boolean, Int>>()
    val filterType = StateLiveData<ReviewFilterType>()
    val refreshTrigger = SingleLiveEvent<Any>()
    val reviewListUpdate = SingleLiveEvent<Triple<Int, List<RpContentReview.DataBean>, ReviewFilterType>>()
    val messageId = SingleLiveEvent<Int>()
    val deleteEvent = SingleLiveEvent<RpContentReview.DataBean>()
    val disagreeEvent = SingleLiveEvent<String>()
    val filterClickEvent = SingleLiveEvent<ReviewFilterType>()
    val filterSelectedEvent = SingleLiveEvent<ReviewFilterType>()

    /** Page [page] of the content's reviews in the order [type] (the order shown when null). */
    fun requestReviews(contentPk: Int, page: Int, type: ReviewFilterType?) {
        val order = type ?: filterType.value ?: ReviewFilterType.STAR
        filterType.postValue(order)
        loadReviews(page, contentPk, order, page > 0)
    }

    /** Deletes the user's own [review]; the list is loaded again from its first page. */
    fun deleteReview(contentPk: Int, review: RpContentReview.DataBean) {
        viewModelScope.launch {
            repository.deleteReview(review.pk ?: return@launch).handleResultWithState(pageState,
                onSuccess = {
                    messageId.postValue(R.string.review_deleted)
                    requestReviews(contentPk, 0, null)
                },
                onError = { disagreeEvent.postValue(it.a) })
        }
    }

    /** Marks [review] useful or takes the mark back; a refusal of the server comes on disagreeEvent. */
    fun toggleUseful(review: RpContentReview.DataBean, onChanged: () -> Unit) {
        val reaction = review.user_reaction ?: RpContentReview.DataBean.UserReactionBean().also { review.user_reaction = it }
        val useful = !reaction.is_useful
        viewModelScope.launch {
            repository.setUseful(review.pk ?: return@launch, useful).handleResultWithState(pageState,
                onSuccess = {
                    reaction.is_useful = useful
                    reaction.thumb_up_count += if (useful) 1 else -1
                    onChanged()
                },
                onError = { disagreeEvent.postValue(it.a) })
        }
    }

    companion object {
        // Declared as an extension inside the companion, so it must be called on a view model
        // instance; type defaults to STAR and isScroll to false.
        fun ReviewContentListViewModel.loadReviews(
            page: Int,
            contentPk: Int,
            type: ReviewFilterType = ReviewFilterType.STAR,
            isScroll: Boolean = false,
        ) {
            viewModelScope.launch {
                repository.getReviewList(page = page, contentPk = contentPk, type = type).handleResultWithState(
                    pageState,
                    onSuccess = { resp ->
                        if (isScroll) {
                            reviewListUpdate.postValue(Triple(page, resp.list, type))
                        } else {
                            reviewList.postValue(Triple(page, resp.list, type))
                            // Only fresh loads emit the total count, and scroll loads never touch
                            // refreshTrigger.
                            refreshTrigger.postValue(resp.totalCount)
                        }
                    }
                )
            }
        }
    }
}
