package com.google.internal

import com.dordarix.model.rp.RpCategoryWithSubcategory
import com.dordarix.model.rp.RpContentList

/** A content of a play list as the API lists it. */
typealias CategoryContent = RpContentList.DataBean.ContentsBean

/** A play category as the supported-categories screen shows it (a section title or a category). */
sealed class SupportedCategoryItem {
    data class Section(val title: String) : SupportedCategoryItem()
    data class Category(val pk: Int, val name: String, val logo: String?) : SupportedCategoryItem()
}

/** A sub-category of a play category: a tab of its list. */
typealias PlayCategory = RpCategoryWithSubcategory.SubcategoryData

/** Where the play category list leads (the portal, the filter, a content); the screens start them. */
class CategoryRouter

/** A step the play category list asks its screen to take. */
sealed class CategoryListEvent
