/*
 * Holds multipart request bodies for writing a review: text, stars and reservation number, plus a
 * list of image parts.
 */
package com.dordarix.dordarix.core.model.requestModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.ArrayList

class RqWriteReviewOld {
    var text: RequestBody? = null
    var stars: RequestBody? = null
    var reservation_number: RequestBody? = null
    var images: ArrayList<MultipartBody.Part>? = null
}
