/*
 * Response holding a code and a list of users, both null until set.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.ResponseOldModel

class RpPhoneAuth : ResponseOldModel() {
    var code: String? = null
    var users: List<String>? = null

    override fun toString(): String = "RpPhoneAuth(code=$code, users=$users)"
}
