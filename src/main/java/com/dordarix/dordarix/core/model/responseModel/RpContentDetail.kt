/*
 * Adds display helpers to RpContentDetail: an age-range label that uses 0 for missing bounds, and
 * a list of the non-null image strings in response order.
 */
package com.dordarix.dordarix.core.model.responseModel

fun RpContentDetail.getRecommendAge(): String {
    return "${data?.content_recommended_min_age ?: 0} 세 ~ ${data?.content_recommended_max_age ?: 0} 세"
}

fun RpContentDetail.getContentImages(): ArrayList<String> {
    val images = ArrayList<String>()

    data?.content_images?.let {
        for (item in it)
        {
            if (item.image != null) {
                images.add(item.image!!)
            }
        }
    }

    return images
}
