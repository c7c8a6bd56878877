/*
 * Gson-mapped coupon book that splits Coupons into activated and inactivated lists, either of
 * which is null when not set.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResponseCouponBookData(
    @SerializedName("activated_coupons") val activatedCoupons: ArrayList<Coupons>? = null,
    @SerializedName("inactivated_coupons") val inactivatedCoupons: ArrayList<Coupons>?= null,
)
