package com.dordarix.model.rp

fun RpContentDetail.getContentImages(): ArrayList<String> {

    val contentList = arrayListOf<String>()
    data?.content_images?.let {
        it.forEach {
            it.image?.let { urlImg ->
                contentList.add(urlImg)
            }
        }
    }
    return contentList

}

fun RpContentDetail.getRecommendAge(): String {
    return "${data?.content_recommended_min_age ?: 0} 세 ~ ${data?.content_recommended_max_age ?: 0} 세"
}
