/*
 * Holds a list of review photos, each linking a photo pk, its review_pk and an image string.
 */
package com.dordarix.model.rp

import java.io.Serializable

data class RpContentReviewPhotos(
        var data: ArrayList<DataBean>? = null
) : RpBase() {
    data class DataBean(
            var pk: Int = 0,
            var review_pk: Int = 0,
            var image: String? = null
    ): Serializable
}
