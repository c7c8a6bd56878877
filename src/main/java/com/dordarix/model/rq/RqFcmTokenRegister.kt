/*
 * Request body holding a token string and a uuid string, both null until set.
 */
package com.dordarix.model.rq

class RqFcmTokenRegister {
    var token: String? = null
    var uuid: String? = null

    override fun toString(): String {
        return "RqFcmTokenRegister(token=${this.token}, uuid=${this.uuid})"
    }
}
