/*
 * Multipart pieces for editing a review: text fields are ready-made OkHttp RequestBody values, and
 * new images are MultipartBody.Part entries.
 */
package com.dordarix.dordarix.core.model.requestModel

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RqEditReview{
    var reservation_number: RequestBody? = null
    var stars: RequestBody? = null
    var text: RequestBody? = null
    var delete_images: ArrayList<RequestBody>? = null
    var images: ArrayList<MultipartBody.Part>? = null
}
