/*
 * Carries sign-up values plus uid in mutable properties, each null until assigned; toString prints
 * all six.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqSignUpKakao {
    var mode: String? = null
    var username: String? = null
    var user_phone: String? = null

    var realname: String? = null
    var marketing: String? = null

    var uid: String? = null

    override fun toString(): String {
        return "RqSignUpKakao(mode=$mode, username=$username, user_phone=$user_phone, realname=$realname, marketing=$marketing, uid=$uid)"
    }
}
