/*
 * Mutable request body for a profile change, carrying account fields with a password and
 * verification number; every field starts null.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqChangeProfile {
    var username: String? = null
    var realname: String? = null
    var user_phone: String? = null

    var password: String? = null

    var verification_number: String? = null

    override fun toString(): String {
        return "RqChnageProfile(username=$username, realname=$realname, user_phone=$user_phone, password=$password, verification_number=$verification_number)"
    }
}
