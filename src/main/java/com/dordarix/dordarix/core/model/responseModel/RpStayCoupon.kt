/*
 * Gson-mapped response model for a coupon list: each entry pairs a coupon's discount fields with
 * an availability period, an amount flag and a pk, under RpBase.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase
import com.google.gson.annotations.SerializedName

/**
 * Nullable, so a response without a "data" key leaves this null rather than empty.
 */
data class RpStayCoupon(
    val data: List<Data>?,
) : RpBase() {
    data class Data(
        @SerializedName("available_period")
        val availablePeriod: String?,
        val coupon: Coupon?,
        @SerializedName("has_enough_amount")
        val hasEnoughAmount: Boolean?,
        val pk: Int?,
    ) {
        /**
         * Every field maps to a snake_case key and is nullable, so a missing key yields null.
         */
        data class Coupon(
            @SerializedName("coupon_name")
            val couponName: String?,
            @SerializedName("coupon_name2")
            val couponName2: String?,
            @SerializedName("coupon_notice")
            val couponNotice: String?,
            @SerializedName("coupon_pk")
            val couponPk: Int?,
            @SerializedName("discount_amount")
            val discountAmount: Int?,
            @SerializedName("discount_percent")
            val discountPercent: Int?,
            @SerializedName("is_percent")
            val isPercent: Boolean?,
            @SerializedName("maximum_discount_amount")
            val maximumDiscountAmount: Int?,
            @SerializedName("minimum_amount")
            val minimumAmount: Int?,
        )
    }
}
