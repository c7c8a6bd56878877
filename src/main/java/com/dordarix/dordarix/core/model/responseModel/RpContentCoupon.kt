/*
 * Models a coupon-list response that Gson parses: the outer object holds an optional list of
 * coupons under the "data" key and extends RpBase. Each coupon maps its snake_case JSON keys onto
 * nullable fields, so a missing key stays null. The only behaviour is couponValidity, which builds
 * a display string from the expiry text and the minimum payment amount.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import com.google.internal.uo

data class RpContentCoupon(
    @SerializedName("data")
    val data: ArrayList<ContentCoupon>? = null
) :RpBase() {

    data class ContentCoupon(
        /**
         * 쿠폰명
         */
        @SerializedName("coupon_name")
        val coupon_name: String? = null,
        /**
         * 쿠폰 상세명
         */
        @SerializedName("coupon_name2")
        val coupon_name2: String? = null,
        /**
         * 퍼센트 할인 여부
         */
        @SerializedName("is_percent")
        val is_percent: Boolean? = null,
        /**
         * 할인가격
         */
        @SerializedName("discount_amount")
        val discount_amount: Int? = null,
        /**
         * 할인율
         */
        @SerializedName("discount_percent")
        val discount_percent: Double? = null,
        /**
         * 쿠폰 안내
         */
        @SerializedName("coupon_notice")
        val coupon_notice: String? = null,
        /**
         * 최대 할인가격
         */
        @SerializedName("maximum_discount_amount")
        val maximum_discou_amount: Int? = null,
        /**
         * 최소 결제 금액
         */
        @SerializedName("minimum_amount")
        val minimum_amount: Int? = null,
        /**
         * 쿠폰 사용 만료일시
         */
        @SerializedName("expired_at")
        val expired_at: String? = null,
        /**
         * 다운로드 여부
         */
        @SerializedName("is_downloadable")
        val is_downloadable: Boolean? = null,

    ) {
        /**
         * Inserts expired_at exactly as received, without parsing or reformatting it, and computes
         * no day count itself.
         */
        fun couponValidity(): String {
            // A null minimum_amount makes the safe call yield null, so the template prints the
            // literal text "null". A null expired_at prints the same way. Only non-null amounts
            // are passed to uo.a.
            return " 일 후 만료 : (${expired_at}) | 최소결제금액(${minimum_amount?.let { uo.a(it) }})"
        }
    }

}
