package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.e16

fun RpContentDetailRenewal.getGetButtonState(): e16 {
    if (this.data?.isDisplay != true)
        return e16.DISPLAY_OFF

    when(this.data!!.contentType)
    {
        "A" -> {
            if (getBuyTypeSoldOut())
                return e16.SOLD_OUT

            return e16.AVAILABLE
        }
        else -> {
            if (getReservationTypeSoldOut())
                return e16.SOLD_OUT

            return e16.AVAILABLE
        }
    }
}

fun RpContentDetailRenewal.getBuyTypeSoldOut(): Boolean {
    if (this.data != null && this.data!!.tickets != null && this.data!!.tickets!!.isNotEmpty()) {
        for (ticket in this.data!!.tickets!!) {
            ticket.options?.let {
                if (it.isNotEmpty()) {
                    for (option in it) {
                        if (option.optionQuantity - option.optionSalesQuantity > 0) {
                            return false
                        }
                    }
                }
            }
        }
    }

    return true
}

fun RpContentDetailRenewal.getReservationTypeSoldOut(): Boolean {
    if (this.data != null && this.data!!.tickets != null && this.data!!.tickets!!.isNotEmpty()) {
        for (ticket in this.data!!.tickets!!) {
            ticket.classes?.let {
                if (it.isNotEmpty()) {
                    for (option in it) {
                        if (option.classQuantity - option.classSalesQuantity > 0) {
                            return false
                        }
                    }
                }
            }
        }
    }

    return true
}

fun RpContentDetailRenewal.isLoungeProduct(): Boolean {
    if (data?.displayLevel == "2") {
        return true
    } else
        return false
}
fun RpContentDetailRenewal.getRecommendAge(): String {
    return "${data?.contentRecommendedMinAge ?: 0} 세 ~ ${data?.contentRecommendedMaxAge ?: 0} 세"
}

fun RpContentDetailRenewal.getCategories(): ArrayList<String> {
    val categories = ArrayList<String>()
    data?.categories?.let {
        for (item in it) {
            if (item.subCategoryName.isNullOrEmpty()) {
                categories.add("${item.categoryName}")
            } else {
                categories.add(
                    "${item.categoryName} > ${item.subCategoryName}"
                )
            }
        }
    }
    return categories
}

fun RpContentDetailRenewal.getContentImages(): ArrayList<String> {
    val images = ArrayList<String>()

    data?.contentImages?.let {
        for (item in it) {
            if (item.image != null) {
                images.add(item.image!!)
            }
        }
    }

    return images
}
