/*
 * Describes a Gson-parsed response whose data object holds three sections, each pairing a name
 * with its list of categories, all nested types being java.io.Serializable.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCategorySections(
    @SerializedName("data") val data: Data
) : RpBase() {

    /**
     * Only logo and logoDark are nullable, so either image reference may be missing while pk and
     * categoryName are declared non-null.
     */
    data class Category(
        @SerializedName("pk") val pk: Int,
        @SerializedName("category_name") val categoryName: String,
        @SerializedName("logo") val logo: String?,
        @SerializedName("logo_dark") val logoDark: String?
    ): java.io.Serializable

    data class Data(
        @SerializedName("HM01") val hm01: Section,
        @SerializedName("LS01") val ls01: Section,
        @SerializedName("MP01") val mp01: Section
    ): java.io.Serializable

    data class Section(
        @SerializedName("name") val name: String,
        @SerializedName("categories") val categories: List<Category>
    ): java.io.Serializable

}
