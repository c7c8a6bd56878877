/*
 * Social login request holding a uid and its provider name, both nullable.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqLoginSocial {
    var uid: String? = null
    var provider: String? = null

    override fun toString(): String {
        return "RqLoginSocial(uid=$uid, provider=$provider)"
    }
}
