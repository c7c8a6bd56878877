package com.google.internal

import com.dordarix.model.ReviewFilterType
import com.dordarix.model.rq.RqReviewUseful

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class ContentReviewRepository(val dataSource: UO0) {
    /** Page [page] of the content's reviews in the order [type]. */
    suspend fun getReviewList(page: Int, contentPk: Int, type: ReviewFilterType) = ReviewResult.of {
        val rp = dataSource.b.a().contentReviewNew(2, contentPk, page, PAGE_SIZE, type.filter, null)
        rp.data.orEmpty().let { ReviewPage(it, it.size) }
    }

    suspend fun deleteReview(reviewPk: Int) = ReviewResult.of { dataSource.b.a().deleteReview(2, reviewPk.toString()) }

    /** Marks the review useful to the user, or takes the mark back. */
    suspend fun setUseful(reviewPk: Int, useful: Boolean) =
        ReviewResult.of { dataSource.b.a().updateReviewUseful(2, reviewPk.toString(), RqReviewUseful(useful)) }

    companion object {
        const val PAGE_SIZE = 10
    }
}
