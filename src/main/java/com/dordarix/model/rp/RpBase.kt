/*
 * Serializable base that gives every response model Gson-filled code and message fields.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RpBase : Serializable {
    /**
     * The private setter means only reflection-based deserialization writes this value.
     */
    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("message")
    var message : String? = null
        private set

    override fun toString(): String {
        return "ResponseModel(code=$code, message=$message)"
    }
}
