/*
 * Gson-mapped response for a curation screen: an optional title plus a list of products, each
 * carrying display, price, count and flag fields. Every field is nullable, so readers must handle
 * absent keys. Data and ProductDetail implement Serializable so they can be passed as serialized
 * values.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class RpCurationDetail(
    @SerializedName("data") val data: Data? = null
) : RpBase() {

    data class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("result") val result: List<ProductDetail>? = null
    ): Serializable

    data class ProductDetail(
        @SerializedName("pk") val pk: Any? = null,
        @SerializedName("display_level") val displayLevel: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("images") val images: RpHomeRanking.Images? = null,
        @SerializedName("price") val price: RpHomeRanking.Price? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("sales_count") val salesCount: Int? = null,
        @SerializedName("is_can_coupon") val isCanCoupon: Boolean? = null,
        @SerializedName("useable_the_day") val useableTheDay: Boolean? = null,
        @SerializedName("is_up") val isUp: Boolean? = null,
        @SerializedName("is_new") val isNew: Boolean? = null,
        @SerializedName("review_count") val reviewCount: Int? = null,
        @SerializedName("likes") val likes: Int? = null,
        @SerializedName("short_address") val shortAddress: ProductContentV2.ShortAddress? = null,
        @SerializedName("labels") val labels: ArrayList<ProductContentV2.Label>? = null,
        @SerializedName("above_label") val aboveLabel: String?,
        @SerializedName("below_label") val belowLabel: String?
    ): Serializable

}
