/*
 * Holds shared constant key names, mode strings and a version number for the CHAI code.
 */
package com.melvotra.sdk.data.chai

object CHAI {

    const val IDEMPOTENCY_KEY = "idempotencyKey"
    const val PAYMENT_ID = "paymentId"
    const val SUBSCRIPTION_ID = "subscriptionId"
    const val STATUS = "status"
    const val CHANNEL = "mobile"
    const val NATIVE = "native"
    const val SINGLE_ACTIVITY_VERSION = 2000169L

}
