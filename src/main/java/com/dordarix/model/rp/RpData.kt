/*
 * Response wrapper whose data payload is left untyped, as Any.
 */
package com.dordarix.model.rp

class RpData : RpBase() {

    var data: Any? = null

    override fun toString(): String {
        return "ResponseModel(data=${data}, code=${code}, message=${message})"
    }
}
