/*
 * Gson maps the category response onto these nested data classes: the response holds Data, Data
 * holds the categories, and each category may hold its own sub-categories. Every property is
 * nullable, so a key that is absent from the JSON leaves that property null. Each @SerializedName
 * pins a property to its snake_case JSON key, so renaming the Kotlin property does not change the
 * parsing.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCategoryBundle (
    @SerializedName("data")
    val data: Data? = null,

): RpBase() {

    data class Data(
        @SerializedName("categories")
        val categories: List<Category>? = null,
    )
    {
        /**
         * Unlike a sub-category, a category carries two logo URLs, a region flag with its own
         * image, and a list of section names.
         */
        data class Category (
            @SerializedName("pk")
            val pk: Int? = null,
            @SerializedName("category_name")
            val categoryName: String? = null,
            @SerializedName("is_region_related")
            val isRegionRelated: Boolean? = null,
            @SerializedName("logo")
            val logo: String? = null,
            @SerializedName("logo_dark")
            val logoDark: String? = null,
            @SerializedName("region_related_image")
            val regionRelatedImage: String? = null,
            @SerializedName("sections")
            val sections: List<String>? = null,
            @SerializedName("sub_categories")
            val subCategories: List<SubCategory>? = null
        ) {
            /**
             * Only the pk and category_name keys are read for a sub-category, so sub-categories
             * cannot nest any deeper.
             */
            data class SubCategory(
                @SerializedName("category_name")
                val categoryName: String? = null,
                @SerializedName("pk")
                val pk: Int? = null,
            )
        }
    }
}
