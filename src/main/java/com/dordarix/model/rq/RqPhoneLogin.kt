/*
 * Request body with phone, username and certification number strings, all null until the caller
 * sets them.
 */
package com.dordarix.model.rq

class RqPhoneLogin {
    var user_phone: String? = null
    var username : String? = null
    var certification_number: String? = null

    override fun toString(): String {
        return "RqPhoneLogin(user_phone=${this.user_phone}, euser_email=${this.username}, certification_number=${this.certification_number})"
    }
}
