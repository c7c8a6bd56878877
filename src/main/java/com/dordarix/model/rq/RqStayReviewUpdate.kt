/*
 * Bundles a review update as multipart pieces: text, ratings and booking id as request bodies,
 * plus image parts to delete and to add.
 */
package com.dordarix.model.rq

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class RqStayReviewUpdate(
    val reviewId: Int? = null,
    var text: RequestBody? = null,
    var ratings: RequestBody? = null,
    var booking_id: RequestBody? = null,
    var delete_image: Array<MultipartBody.Part>? = null,
    var images: ArrayList<MultipartBody.Part>? = null
) {
    data class Rating(
        val rating_id: Int,
        val rating: Int
    )
}
