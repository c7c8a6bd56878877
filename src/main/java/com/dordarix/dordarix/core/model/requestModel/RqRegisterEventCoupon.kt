/*
 * Holds one nullable coupon pk, typed as a String rather than a number.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqRegisterEventCoupon {

    var coupon_pk: String? = null
}
