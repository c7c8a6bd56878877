/*
 * Models a Gson-parsed portal response whose data object holds two lists, CONTENTS and STAY, that
 * share one item shape. Each item nests a target object and an extra-data object, and
 * SerializedName ties each property to its exact JSON key, including the uppercase list keys.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpNolPortal(
    @SerializedName("data")
    val data: Data?
) : RpBase() {

    /**
     * Both lists are typed as ItemData, so code can treat items from either list the same way.
     */
    data class Data(
        @SerializedName("CONTENTS")
        val contents: List<ItemData>?,
        @SerializedName("STAY")
        val stay: List<ItemData>?
    ) {

        data class ItemData(
            @SerializedName("pk")
            val pk: Int?,
            @SerializedName("sequence")
            val sequence: Int?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("inventory")
            val inventory: String?,
            @SerializedName("target_type")
            val targetType: String?,
            @SerializedName("target")
            val target: Target?,
            @SerializedName("is_region_related")
            val isRegionRelated: Boolean?,
            @SerializedName("extra_data")
            val extraData: ExtraData?
        ) {
            /**
             * The id property has no SerializedName, so Gson matches it by the property name
             * itself.
             */
            data class Target(
                @SerializedName("category_id")
                val categoryId: String?,
                val id: Int?,
                @SerializedName("category_name")
                val categoryName: String?,
                @SerializedName("url")
                val url: String?
            )

            /**
             * Every field is nullable, so Gson leaves a property null when its key is missing from
             * extra_data.
             */
            data class ExtraData(
                @SerializedName("is_ready")
                val isReady: Boolean?,
                @SerializedName("ready_message")
                val readyMessage: String?,
                @SerializedName("target_version")
                val targetVersion: Int?,
                @SerializedName("district_id")
                val districtId: String?,
                @SerializedName("district_name")
                val districtName: String?
            )
        }
    }
}
