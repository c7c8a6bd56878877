/*
 * Holds a "data" array of coupons, each with a discount, a JSON-mapped coupon id, a name and a
 * percent.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpEventCoupon(
    val data: ArrayList<Coupon>
) : RpBase() {

    data class Coupon(
        val discount: Int,
        @SerializedName("coupon_pk")
        val couponPk: Int,
        @SerializedName("coupon_name")
        val couponName: String,
        @SerializedName("percent")
        val percent: Int,
    )
}
