package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class ReviewPhotoRepository(val dataSource: UO0) {
    /** Page [page] of the pictures of the content's reviews, newest review first. */
    suspend fun photos(contentPk: Int, page: Int) =
        ReviewResult.of { dataSource.b.a().getContentReviewPhotos(2, contentPk, page, PAGE_SIZE).data.orEmpty() }

    /** The review [reviewPk] whose picture is shown. */
    suspend fun review(reviewPk: Int) = ReviewResult.of { dataSource.b.a().getReviews(2, reviewPk.toString()) }

    companion object {
        const val PAGE_SIZE = 30
    }
}
