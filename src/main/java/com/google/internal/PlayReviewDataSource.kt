package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class PlayReviewDataSource(val dataSource: UO0) {
    /** The user's own play reviews, newest first. */
    suspend fun myReviews() = ReviewResult.of { dataSource.b.a().getMyReviews(2).data.orEmpty() }

    suspend fun delete(reviewPk: Int) = ReviewResult.of { dataSource.b.a().deleteReview(2, reviewPk.toString()) }
}
