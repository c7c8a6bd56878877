/*
 * Models a JSON response whose data list holds recent content entries, each with flags, images, a
 * price and optional likes, short address and labels. Gson maps snake_case keys to properties
 * through SerializedName, and the address and label types come from ProductContentV2.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class  RpContentRecently(
        val data: ArrayList<Data>?
) : RpBase() {
    /**
     * Every property is nullable, so a JSON key that is absent leaves it null. review_count has no
     * SerializedName, so its JSON key must match the property name exactly.
     */
    data class Data(
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("display_level")
            val displayLevel: Int?,
            val images: Images?,
            @SerializedName("is_can_coupon")
            val isCanCoupon: Boolean?,
            @SerializedName("is_new")
            val isNew: Boolean?,
            @SerializedName("is_up")
            val isUp: Boolean?,
            val name: String?,
            val pk: Int?,
            val price: Price?,
            val review_count: Int?,
            @SerializedName("useable_the_day")
            val useableTheDay: Boolean?,
            @SerializedName("likes")
            val likes: Int? = null,
            @SerializedName("short_address")
            val shortAddress: ProductContentV2.ShortAddress? = null,
            @SerializedName("labels")
            val labels: ArrayList<ProductContentV2.Label>? = null
    ) {
        data class Images(
                @SerializedName("thumb_horizontal")
                val thumbHorizontal: String?,
                @SerializedName("thumb_main")
                val thumbMain: String?
        )

        data class Price(
                val discount: Int?,
                val original: Int?,
                val percent: Int?
        )
    }
}
