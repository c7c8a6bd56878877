/*
 * Gson-mapped coupon description in which each property is bound by @SerializedName to a JSON key.
 * It is Serializable, so it can be passed around whole.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * discount_amount is the only non-null field and defaults to 0. Only active and
 * maximum_discount_amount are var, so they alone can change after parsing.
 */
data class Coupon(
    @SerializedName("coupon_pk") val coupon_pk: Int? = null,
    @SerializedName("coupon_name") val coupon_name: String? = null,
    @SerializedName("coupon_name2") val coupon_name2: String? = null,
    @SerializedName("is_percent") val is_percent: Boolean? = null,
    @SerializedName("discount_amount") val discount_amount: Int = 0,
    @SerializedName("discount_percent") val discount_percent: Double? = null,
    @SerializedName("coupon_notice") val coupon_notice: String? = null,
    @SerializedName("active") var active: Boolean? = null,
    @SerializedName("maximum_discount_amount") var maximum_discount_amount: Int? = null,
    @SerializedName("minimum_amount") val minimum_amount: Int? = null,
) : Serializable
