/*
 * Wraps a nullable signature key string read from the response's data object.
 */
package com.dordarix.model.rp

data class RpVerification(
        val data: SignatureKey?
) : RpBase() {

    data class SignatureKey(
            val key : String
    )
}
