/*
 * Signs a request body with the SDK signature secret (key id and signature for the time given).
 */
package co.ab180.airbridge.internal.signature

interface Signer {
    val keyId: String?
    fun sign(message: String, time: Long): String?
}
