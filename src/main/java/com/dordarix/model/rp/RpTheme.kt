/*
 * Models a theme response as an optional list of items. Each item carries inventory identifiers, a
 * required name, optional image URLs, pricing, a labels string and analytics data.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpTheme (
    val data: ArrayList<Result>?
): RpBase() {
    /**
     * SerializedName maps snake_case JSON keys to camelCase properties; unannotated properties use
     * keys spelled like the property. All nested types are Serializable, so a whole item can be
     * serialized.
     */
    data class Result(
        @SerializedName("inventory_type")
        val inventoryType: String?,
        @SerializedName("inventory_id")
        val inventoryId: String?,

        val name: String,
        val image: Image?,
        val price: Price?,
        val labels: String?,
        val analytics: Analytics?,
    ): Serializable {

        data class Image(
            @SerializedName("thumb_main")
            val thumbMain: String?,
            @SerializedName("thumb_horizontal")
            val thumbHorizontal: String?,
        ): Serializable
        data class Price(
            val original: Int?,
            val discount: Int?,
            val percent: Int?,
        ): Serializable
        data class Analytics(
            val pk: Int,
            val name: String,
        ): Serializable

    }

}
