package com.google.internal

import com.dordarix.model.rp.RpDistrict

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class PlayRepository(val dataSource: UO0) {
    /** The play categories by section. */
    suspend fun getSupportedCategories(): List<SupportedCategoryItem> {
        val data = dataSource.b.api().getCategory(2).data ?: return emptyList()
        return listOfNotNull(data.HM01, data.HM02, data.LS01, data.MP01).flatMap { section ->
            listOf(SupportedCategoryItem.Section(section.name.orEmpty())) +
                section.categories.orEmpty().map { SupportedCategoryItem.Category(it.pk, it.category_name.orEmpty(), it.logo) }
        }
    }

    /** The sub-categories of the category [categoryPk]. */
    suspend fun getSubCategories(categoryPk: Int): List<PlayCategory> =
        dataSource.b.api().getCategoriesWithSubcategory(2, categoryPk).data?.sub_categories.orEmpty()

    /** The signed-in user's district, or none. */
    suspend fun getCurrentDistrict(): RpDistrict.DistrictBean? =
        runCatching { dataSource.b.api().getUserProfile(2).data?.district }.getOrNull()
}
