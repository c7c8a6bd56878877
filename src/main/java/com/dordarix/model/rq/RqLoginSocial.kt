/*
 * Request body with uid and provider strings; toString prints both fields by name.
 */
package com.dordarix.model.rq

class RqLoginSocial {
    var uid: String? = null
    var provider: String? = null

    override fun toString(): String {
        return "RqLoginSocial(uid=${this.uid}, provider=${this.provider})"
    }
}
