/*
 * Event coupon list read with Gson. SerializedName maps the JSON keys coupon_pk and coupon_name
 * onto camelCase properties, and discount keeps its JSON name.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpEventCoupon(val data: ArrayList<Coupon>) : RpBase() {

    data class Coupon(
        val discount: Int,
        @SerializedName(value = "coupon_pk") val couponPk: Int,
        @SerializedName(value = "coupon_name") val couponName: String,
        @SerializedName(value = "percent")val percent: Int
    ){
        override fun toString(): String {
            return "Coupon(discount=$discount, couponPk=$couponPk, couponName=$couponName, percent=$percent)"
        }
    }
}
