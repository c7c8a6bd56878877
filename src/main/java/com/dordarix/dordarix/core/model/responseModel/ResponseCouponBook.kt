/*
 * Wraps a coupon-book response whose data object splits coupons into activated and inactivated
 * lists, on top of whatever RpBase declares.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ResponseCouponBook(
    @SerializedName("data")
    val data: ResponseCouponBookData? = null
) : RpBase() {
    /**
     * A missing key leaves its list null rather than empty.
     */
    data class ResponseCouponBookData(
        @SerializedName("activated_coupons")
        val activatedCoupons: ArrayList<RpCoupon>? = null,
        @SerializedName("inactivated_coupons")
        val inactivatedCoupons: ArrayList<RpCoupon>? = null
    ) : Serializable
}
