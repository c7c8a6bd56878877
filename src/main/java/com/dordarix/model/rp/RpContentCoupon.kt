/*
 * Gson response model for content coupons. The top-level data key holds a list of ContentCoupon
 * entries, and each field is read from the JSON key in its SerializedName rather than from the
 * Kotlin property name. Every field is nullable with a null default.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * 컨텐츠 쿠폰
 */
data class RpContentCoupon(
    @SerializedName("data")
    val data: ArrayList<ContentCoupon>? = null
) : RpBase() {
    /**
     * maximum_discou_amount is bound to the JSON key maximum_discount_amount by its annotation, so
     * renaming the property does not change parsing.
     */
    data class ContentCoupon(
        @SerializedName("coupon_name")
        val coupon_name: String? = null,
        @SerializedName("coupon_name2")
        val coupon_name2: String? = null,
        @SerializedName("is_percent")
        val is_percent: Boolean? = null,
        @SerializedName("discount_amount")
        val discount_amount: Int? = null,
        @SerializedName("discount_percent")
        val discount_percent: Double? = null,
        @SerializedName("coupon_notice")
        val coupon_notice: String? = null,
        @SerializedName("maximum_discount_amount")
        val maximum_discou_amount: Int? = null,
        @SerializedName("minimum_amount")
        val minimum_amount: Int? = null,
        @SerializedName("expired_at")
        val expired_at: String? = null,
        @SerializedName("is_downloadable")
        val is_downloadable: Boolean? = null
    )
}
