/*
 * Gson model of a list of main-category entries, each with logo variants, a sequence, a target and
 * extra settings; a property without an annotation is matched to the JSON key spelled exactly as
 * the property.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * data is null when the key is absent, so callers must handle both a null list and an empty one.
 */
data class RpMainCategory(
    val data: ArrayList<Data>?,

    ) : RpBase() {
    data class Data(
        val inventory: String?,
        val logo: String?,
        @SerializedName("logo_light")
        val logoLight: String?,
        @SerializedName("logo_dark")
        val logoDark: String?,
        val pk: Int?,
        val sequence: Int?,
        val target: Target?,
        @SerializedName("is_region_related")
        val isRegionRelated: Boolean?,
        @SerializedName("target_type")
        val targetType: String?,
        val title: String?,
        @SerializedName("extra_data")
        val extraData: ExtraData?
    ) {
        data class Target(
            val id: Int?,
            @SerializedName("category_id")
            val categoryId: Int?,
            @SerializedName("category_name")
            val categoryName: String?,
            val url: String?
        )

        /**
         * This is a plain class, so it gets no generated equals, copy or toString. No parameter
         * has a default, so Gson builds it without a constructor, and an absent is_ready reads as
         * false.
         */
        class ExtraData(
            @SerializedName("is_ready")
            val isReady: Boolean,
            @SerializedName("ready_message")
            val readyMessage: String?,
            @SerializedName("is_category_menu")
            val isCategoryMenu: Boolean?,
            @SerializedName("target_version")
            val targetVersion: Int?,
            @SerializedName("district_id")
            val districtId: String?,
            @SerializedName("district_name")
            val districtName: String?,
            @SerializedName("theme")
            val theme: Int?,
        )
    }
}
