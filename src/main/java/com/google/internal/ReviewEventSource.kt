package com.google.internal

import com.dordarix.model.ReviewFilterType

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class ReviewEventSource(val dataSource: UO0) {
    /** Page [page] of the content's reviews, newest first. */
    suspend fun contentReviews(contentPk: Int, page: Int) = ReviewResult.of {
        dataSource.b.a().contentReviewNew(2, contentPk, page, ContentReviewRepository.PAGE_SIZE, ReviewFilterType.LATEST.filter, null).data.orEmpty()
    }

    /** The user's stays: the reviews to write and the ones written. */
    suspend fun stayReviews() = ReviewResult.of { dataSource.c.a().getStayReviewList(2) }
}
