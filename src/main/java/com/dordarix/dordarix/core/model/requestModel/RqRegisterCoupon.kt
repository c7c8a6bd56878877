/*
 * Holds one nullable coupon code, which toString prints.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqRegisterCoupon {

    var coupon_code: String? = null

    override fun toString(): String {
        return "RqRegisterCoupon(coupon_code=$coupon_code)"
    }
}
