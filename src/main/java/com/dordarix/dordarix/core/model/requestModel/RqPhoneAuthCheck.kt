/*
 * Pairs a phone number with its verification number; both are nullable strings starting null.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqPhoneAuthCheck {

    var phone_number: String? = null
    var verification_number: String? = null

    override fun toString(): String {
        return "RqPhoneAuthCheck(phone_number=$phone_number, verification_number=$verification_number)"
    }
}
