/*
 * Holds the phone, username and certification number for a phone login, all nullable strings
 * starting null.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqPhoneLogin {

    var user_phone: String? = null
    var username: String? = null
    var certification_number: String? = null

    override fun toString(): String {
        return "RqPhoneLogin(user_phone=$user_phone, euser_email=$username, certification_number=$certification_number)"
    }
}
