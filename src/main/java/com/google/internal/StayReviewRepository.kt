package com.google.internal

import com.dordarix.model.rq.RqStayReviewUpdate

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class StayReviewRepository(val dataSource: UO0) {
    private val drafts = HashMap<Int?, ReviewDraft>()

    /** Sends the stay review [rq]: a new one, or the changes of the review it names. */
    suspend fun save(rq: RqStayReviewUpdate) = ReviewResult.of {
        val api = dataSource.c.a()
        if (rq.reviewId != null) api.editStayReview(2, rq.reviewId, rq.text!!, rq.ratings!!, rq.booking_id!!, rq.delete_image ?: emptyArray(), rq.images ?: arrayListOf())
        else api.writeStayReview(2, rq.text!!, rq.ratings!!, rq.booking_id!!, rq.images ?: arrayListOf())
    }

    /** The review of the booking [bookingId] kept unsent on this device. */
    fun draft(bookingId: Int?): ReviewDraft? = drafts[bookingId]

    /** Keeps [draft] for the booking [bookingId]; null forgets it. */
    fun saveDraft(bookingId: Int?, draft: ReviewDraft?) {
        if (draft == null) drafts.remove(bookingId) else drafts[bookingId] = draft
    }
}

/** A review kept unsent, and the parts of one sent. */
class ReviewDraft(val text: String, val images: List<Image>) {
    class Image(val path: String)
    class Rating(val categoryId: Int, val score: Int)
}
