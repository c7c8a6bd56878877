/*
 * Mutable sign-up request made of nullable strings, each null until set, carrying two password
 * fields and coupon_ab.
 */
package com.dordarix.model.rq

class RqSignUp {
    var mode : String? = null
    var username : String? = null
    var user_phone : String? = null
    var realname : String? = null
    var marketing : String? = null
    var password : String? = null
    var password2 : String? = null
    var coupon_ab : String? = null

    override fun toString(): String {
        // The text shows every field except coupon_ab.
        return "RqSignUp(mode=$mode, username=$username, user_phone=$user_phone, realname=$realname, marketing=$marketing, password=$password, password2=$password2)"
    }


}
