/*
 * Holds the parts of a multipart review update: each text field as an OkHttp RequestBody, new
 * images as MultipartBody.Part entries, and the pks of images to delete.
 */
package com.dordarix.dordarix.core.model.requestModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RqReviewUpdate {

    var text: RequestBody? = null
    var stars: RequestBody? = null
    var reservation_number: RequestBody? = null
    var children: RequestBody? = null
    var images: ArrayList<MultipartBody.Part>? = null
    var delete_image_pks: RequestBody? = null

    /**
     * Prints every field except delete_image_pks.
     */
    override fun toString(): String {
        return "RqReviewWrite(text=$text, stars=$stars, reservation_number=$reservation_number, children=$children, images=$images)"
    }
}
