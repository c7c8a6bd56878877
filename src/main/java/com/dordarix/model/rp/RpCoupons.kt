/*
 * Coupon list response: an RpBase subclass whose data holds a CouponsBean wrapping the RpCoupon
 * list.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpCoupons (
    @SerializedName("data")
    val data: CouponsBean? = null
    ): RpBase() {
    data class CouponsBean(
        val coupons: ArrayList<RpCoupon>? = null
    ):Serializable
}
