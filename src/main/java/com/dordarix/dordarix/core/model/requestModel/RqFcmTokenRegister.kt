/*
 * Request body pairing a push token with a device uuid.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqFcmTokenRegister {
    var token: String? = null
    var uuid: String? = null

    override fun toString(): String {
        return "RqFcmTokenRegister(token=$token, uuid=$uuid)"
    }
}
