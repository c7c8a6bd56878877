/*
 * Request body carrying coupon_pk as a nullable String rather than a number.
 */
package com.dordarix.model.rq

class RqRegisterEventCoupon {
    var coupon_pk: String? = null
}
