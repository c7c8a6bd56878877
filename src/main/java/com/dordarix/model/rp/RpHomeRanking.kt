/*
 * Maps a home ranking JSON response into nullable Kotlin data classes through Gson's
 * @SerializedName keys. The data object splits ranked items into two lists, contents and stay,
 * whose entries share Price and Images and reuse ShortAddress and Label from ProductContentV2.
 * Every field is nullable, so callers must null-check each level.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload sits under the JSON key data, next to whatever RpBase declares, and stays null when
 * that key is absent.
 */
data class RpHomeRanking(
    @SerializedName("data")
    val `data`: Data? = null
) : RpBase() {
    /**
     * Both lists and their elements are nullable, so an empty ranking may arrive as null, as an
     * empty list, or as a list holding null entries.
     */
    data class Data(
        @SerializedName("contents")
        val contents: List<ContentDetail?>? = null,
        @SerializedName("stay")
        val stay: List<StayDetail?>? = null
    ) : Serializable

    /**
     * Holds three integers exactly as sent; nothing here derives discount or percent from
     * original.
     */
    data class Price(
        @SerializedName("original")
        val original: Int? = null,
        @SerializedName("discount")
        val discount: Int? = null,
        @SerializedName("percent")
        val percent: Int? = null
    ) : Serializable

    /**
     * Unlike ContentDetail, pk is a String here, and aboveLabel and belowLabel have no default, so
     * Kotlin code building a StayDetail must pass both. Java serialization also needs every field
     * value, ShortAddress and Label included, to be serializable.
     */
    data class StayDetail(
        @SerializedName("pk")
        val pk: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("display_level")
        val displayLevel: Int? = null,
        @SerializedName("price")
        val price: Price? = null,
        @SerializedName("soldout_message")
        val soldoutMessage: String? = null,
        @SerializedName("images")
        val images: Images? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("sales_count")
        val salesCount: Int? = null,
        @SerializedName("is_up")
        val isUp: Boolean? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
        @SerializedName("is_can_coupon")
        val isCanCoupon: Boolean? = null,
        @SerializedName("useable_the_day")
        val useableTheDay: Boolean? = null,
        @SerializedName("likes")
        val likes: Int? = null,
        @SerializedName("short_address")
        val shortAddress: ProductContentV2.ShortAddress? = null,
        @SerializedName("labels")
        val labels: ArrayList<ProductContentV2.Label>? = null,
        @SerializedName("above_label")
        val aboveLabel: String?,
        @SerializedName("below_label")
        val belowLabel: String?


    ) : Serializable

    /**
     * Shared by both detail types; either image key may be missing.
     */
    data class Images(
        @SerializedName("thumb_main")
        val thumbMain: String? = null,
        @SerializedName("thumb_horizontal")
        val thumbHorizontal: String? = null
    ) : Serializable

    /**
     * Carries StayDetail's common fields but with an Int pk and without type, url, soldoutMessage
     * or the two labels.
     */
    data class ContentDetail(
        @SerializedName("pk")
        val pk: Int? = null,
        @SerializedName("display_level")
        val displayLevel: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("images")
        val images: Images? = null,
        @SerializedName("price")
        val price: Price? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("sales_count")
        val salesCount: Int? = null,
        @SerializedName("is_can_coupon")
        val isCanCoupon: Boolean? = null,
        @SerializedName("useable_the_day")
        val useableTheDay: Boolean? = null,
        @SerializedName("is_up")
        val isUp: Boolean? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
        @SerializedName("likes")
        val likes: Int? = null,
        @SerializedName("short_address")
        val shortAddress: ProductContentV2.ShortAddress? = null,
        @SerializedName("labels")
        val labels: ArrayList<ProductContentV2.Label>? = null

    ) : Serializable

}
