package com.google.internal

import java.io.Serializable

/** An entry of the category portal: a category that opens a list (or a page, by its target's url). */
sealed class CategoryListItem : Serializable {
    data class Target(
        val id: Int?,
        val categoryId: String?,
        val categoryName: String?,
        val url: String?,
    ) : Serializable

    data class Category(
        val pk: String,
        val title: String?,
        val target: Target,
        val isRegionRelated: Boolean,
        val isExtraDataReady: Boolean,
        val extraDataReadyMessage: String?,
        val districtId: String,
        val districtName: String,
    ) : CategoryListItem()
}
