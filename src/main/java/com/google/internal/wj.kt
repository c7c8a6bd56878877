package com.google.internal

import com.dordarix.model.rp.RpContentReview
import com.dordarix.model.rq.RqReviewUseful

/** A repository of the app's API; callers make their calls through its remote data source [b]. */
class wj(val b: UO0) {
    /** The content's best reviews, best rated first. */
    suspend fun bestReviews(contentPk: Int, page: Int): RpContentReview =
        b.b.a().contentReviewNew(2, contentPk, page, ContentReviewRepository.PAGE_SIZE, "STAR", 1)

    suspend fun setUseful(reviewPk: Int, useful: Boolean) = b.b.a().updateReviewUseful(2, reviewPk.toString(), RqReviewUseful(useful))
}
