/*
 * Request body for a phone verification request, carrying the number, a mode string and an
 * optional user key.
 */
package com.dordarix.model.rq

class RqPhoneAuth {
    var phone_number: String? = null
    /**
     * mode is a plain String, so callers pass a Mode's value, e.g. Mode.PHONELOGIN.value gives
     * "phone_login".
     */
    var mode: String? = null
    var user_pk: Int? = null

    enum class Mode(val value: String) {
        DEFAULT("default"),
        SIGNUP("signup"),
        LOGIN("login"),
        FIND("find"),
        UPDATE("update"),
        PHONELOGIN("phone_login")
    }


    override fun toString(): String {
        return "RqPhoneAuth(phone_number=${this.phone_number}, mode=${this.mode}, user_pk=${this.user_pk})"
    }
}
