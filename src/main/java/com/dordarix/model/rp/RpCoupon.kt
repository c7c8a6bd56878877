/*
 * Describes one coupon entry that Gson reads from JSON through the SerializedName keys. The outer
 * class holds the entry key, the availability text and the eligibility flags, and the nested
 * Coupon holds the discount terms. Both classes implement Serializable, so they can be passed
 * whole between components.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpCoupon(
    @SerializedName("pk")
    val pk: Int? = null,
    @SerializedName("coupon")
    val coupon: Coupon? = null,
    @SerializedName("available_period")
    val availablePeriod: String? = null,

    @SerializedName("is_expendable")
    var isExpendable: Boolean = false,

    @SerializedName("minimum_amount")
    val minimumAmount: Boolean? = false,
    @SerializedName("has_enough_amount")
    val hasEnoughAmount: Boolean? = false

) : Serializable {
    /**
     * The key minimum_amount is an Int here but a Boolean on the outer class. active and
     * maximum_discount_amount are var, so they can be changed after parsing.
     */
    data class Coupon(
        @SerializedName("coupon_pk")
        val couponPk: Int? = null,
        @SerializedName("coupon_name")
        val couponName: String? = null,
        @SerializedName("coupon_name2")
        val couponName2: String? = null,
        @SerializedName("is_percent")
        val isPercent: Boolean? = null,
        @SerializedName("discount_amount")
        val discount_amount: Int = 0,
        @SerializedName("discount_percent")
        val discount_percent: Double? = null,
        @SerializedName("coupon_notice")
        val coupon_notice: String? = null,

        @SerializedName("active")
        var active: Boolean? = null,

        @SerializedName("maximum_discount_amount")
        var maximum_discount_amount: Int? = null,
        @SerializedName("minimum_amount")
        val minimum_amount: Int? = null

    ) : Serializable
}
