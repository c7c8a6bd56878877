/*
 * Verification response whose nullable data wraps a single key string.
 */
package com.dordarix.dordarix.core.model.responseModel

data class RpVerification(
    val data: SignatureKey?
): RpBase() {

    data class SignatureKey(
        val key: String
    )
}
