package com.google.internal

import com.dordarix.model.rp.RpCategoryWithSubcategory
import com.dordarix.model.rp.RpDistrict
import com.dordarix.network.api.NBAPI

/** A play category as the supported-categories screen shows it (a section title or a category). */
sealed class SupportedCategoryItem {
    data class Section(val title: String) : SupportedCategoryItem()
    data class Category(val pk: Int, val name: String, val logo: String?) : SupportedCategoryItem()
}

/** A category of the play list's tabs: the category and its sub-categories. */
typealias PlayCategory = RpCategoryWithSubcategory.SubcategoryData

/** Play categories over the API: the sections' categories, one category's sub-categories, the user's district. */
class PlayRepository(private val api: NBAPI) {
    suspend fun getSupportedCategories(): List<SupportedCategoryItem> {
        val data = api.getCategory(2).data ?: return emptyList()
        return listOfNotNull(data.HM01, data.HM02, data.LS01, data.MP01).flatMap { section ->
            listOf(SupportedCategoryItem.Section(section.name.orEmpty())) +
                section.categories.orEmpty().map { SupportedCategoryItem.Category(it.pk, it.category_name.orEmpty(), it.logo) }
        }
    }

    suspend fun getSubCategories(categoryPk: Int): List<PlayCategory> =
        api.getCategoriesWithSubcategory(2, categoryPk).data?.sub_categories.orEmpty()

    /** The signed-in user's district, or none. */
    suspend fun getCurrentDistrict(): RpDistrict.DistrictBean? =
        runCatching { api.getUserProfile(2).data?.district }.getOrNull()

}

/** Where the play category list leads (the portal, the filter, a content); the screens start them. */
class CategoryRouter

/** A step the play category list asks its screen to take. */
sealed class CategoryListEvent
