/*
 * Stand-in for the payment gateway SDK's entry point (the vendored com.melvotra.sdk, whose core is not
 * in the tree): the payment screens register their activity with init; a payment asked for is answered
 * as not paid, since no gateway can be reached here.
 */
package com.melvotra.sdk.domain.core

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

object Iamport {
    /** The gateway's answer to a payment: imp_success is false, the payment was not made. */
    data class Response(val imp_uid: String?, val merchant_uid: String?, val imp_success: Boolean, val error_msg: String?)

    private var host: WeakReference<ComponentActivity>? = null

    fun init(activity: ComponentActivity) {
        host = WeakReference(activity)
    }

    fun isInitialized() = host?.get() != null

    /** Asks for the payment of [merchantUid]; the stand-in answers UNPAID. */
    fun payment(userCode: String, merchantUid: String, callback: (Response) -> Unit) {
        callback(Response(null, merchantUid, false, "UNPAID: no payment gateway for $userCode"))
    }
}
