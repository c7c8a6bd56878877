/*
 * Maps a Gson-parsed response for one main category with its logos, optional region flag, section
 * names and a flat list of subcategories; data itself is nullable, so callers must handle a
 * response without it.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCategoryWithSubcategory(
    @SerializedName("data") val data: MainCategoryData?
): RpBase() {

    data class MainCategoryData(
        @SerializedName("pk") val pk: Int,
        @SerializedName("category_name") val category_name: String,
        @SerializedName("logo") val logo: String?,
        @SerializedName("logo_dark") val logo_dark: String?,
        @SerializedName("is_region_related") val is_region_related: Boolean?,
        @SerializedName("sections") val sections: List<String>,
        @SerializedName("sub_categories") val sub_categories: List<SubcategoryData>
    ): java.io.Serializable

    /**
     * Subcategories carry only a pk and a name, with no logos or nested children.
     */
    data class SubcategoryData(
        @SerializedName("pk") val pk: Int,
        @SerializedName("category_name") val category_name: String
    ): java.io.Serializable
}
