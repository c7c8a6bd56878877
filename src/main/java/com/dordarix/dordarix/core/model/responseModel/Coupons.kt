/*
 * Wraps one Coupon with its validity period and eligibility flags, which Gson maps from JSON. It
 * is Serializable, so it can be passed along whole.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coupons(
    @SerializedName("pk") val pk: Int? = null,
    @SerializedName("coupon") val coupon: Coupon? = null,
    @SerializedName("available_period") val available_period: String?= null,
    @SerializedName("is_expendable") var isExpendable: Boolean =false,
    @SerializedName("minimum_amount") val minimum_amount: Boolean?= false,
    @SerializedName("has_enough_amount") val has_enough_amount: Boolean?= false,
) : Serializable{
    /**
     * Prefixes available_period with a Korean validity label. When the period is null, the string
     * template shows it as the text null.
     */
    fun couponValidity(): String {
        return "유효기간 : ${available_period}"
    }
}
