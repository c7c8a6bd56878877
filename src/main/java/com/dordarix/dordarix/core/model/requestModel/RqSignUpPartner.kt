/*
 * Carries sign-up values plus partner in mutable properties, each null until assigned.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqSignUpPartner {
    var mode: String? = null
    var username: String? = null
    var user_phone: String? = null
    var realname: String? = null
    var marketing: String? = null
    var partner: String? = null

    var coupon_ab: String? = null
    /**
     * Prints six properties but leaves out coupon_ab.
     */
    override fun toString(): String {
        return "RqSignUpPartner(mode=$mode, username=$username, user_phone=$user_phone, realname=$realname, marketing=$marketing, partner=$partner)"
    }
}
