/*
 * Generic response whose payload is untyped and left for callers to cast.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpData : RpBase() {
    var data: Any? = null
    override fun toString(): String {
        return "ResponseModel(data=$data, code=$code, message=$message)"
    }
}
