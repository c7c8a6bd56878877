package com.dordarix.model.rp

/**
 * [판매형태] 상품의 구매 가능한 구매 옵션에 대한 활성/비활성 여부 설정
 */
fun RpContentDetailRenewal.getBuyTypeSoldOut(): Boolean {
    if (data?.tickets.isNullOrEmpty())
        return true

    // find something with availableTicket
    for (item in data?.tickets!!) {
        if (item.options.isNullOrEmpty()) {
            continue
        }

        for (option in item.options!!) {
            if (option.optionQuantity - option.optionSalesQuantity > 0) {
                return false
            }
        }
    }
    return true
}

/**
 * [예약형태] 상품의 이용 가능한 시간대에 대한 활성/비활성 여부 설정
 */
fun RpContentDetailRenewal.getReservationTypeSoldOut(): Boolean {
    if (data?.tickets.isNullOrEmpty())
        return true

    // find something with availableTicket
    for (item in data?.tickets!!) {
        if (item.classes.isNullOrEmpty()) {
            continue
        }

        for (classInfo in item.classes!!) {
            if (classInfo.classQuantity - classInfo.classSalesQuantity > 0) {
                return false
            }
        }
    }
    return true
}

/**
 * 커뮤니티형 여부 확인
 */
fun RpContentDetailRenewal.isLoungeProduct(): Boolean {
    return if (data?.displayLevel == "2") {
        true
    } else {
        false
    }
}

/**
 * 카테고리 정보 추출
 */
fun RpContentDetailRenewal.getCategories(): ArrayList<String> {
    val categoryList = arrayListOf<String>()

    data?.categories?.let {
        it.forEach {
            val _item = if (it.subCategoryName.isNullOrEmpty()) {
                it.categoryName.toString()
            } else {
                "${it.categoryName} > ${it.subCategoryName}"
            }
            categoryList.add(_item)
        }
    }
    return categoryList
}

/**
 * 컨텐츠 이미지 정보 추출
 */
fun RpContentDetailRenewal.getContentImages(): ArrayList<String> {

    val contentList = arrayListOf<String>()
    data?.contentImages?.let {
        it.forEach {
            it.image?.let { urlImg ->
                contentList.add(urlImg)
            }
        }
    }
    return contentList

}

/**
 * 이용 연령 정보 추출
 */
fun RpContentDetailRenewal.getRecommendAge(): String {
    return "${data?.contentRecommendedMinAge ?: 0} 세 ~ ${data?.contentRecommendedMaxAge ?: 0} 세"
}
