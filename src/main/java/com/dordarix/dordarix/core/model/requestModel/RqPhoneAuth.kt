/*
 * Carries a phone number, a mode string and an optional user pk, with Mode listing the mode
 * strings.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqPhoneAuth {

    var phone_number: String? = null
    var mode: String? = null
    var user_pk: Int? = null

    /**
     * The mode field is a plain String, and value supplies its text, e.g. PHONELOGIN gives
     * "phone_login".
     */
    enum class Mode(val value: String) {
        DEFAULT("default"),
        SIGNUP("signup"),
        LOGIN("login"),
        FIND("find"),
        UPDATE("update"),
        PHONELOGIN("phone_login")

    }

    override fun toString(): String {
        return "RqPhoneAuth(phone_number=$phone_number, mode=$mode, user_pk=$user_pk)"
    }
}
