package com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container

import com.dordarix.dordarix.R
import com.google.internal.ActivityReadyToPaymentBinding
import com.google.internal.AppGraph
import com.google.internal.BuildConfigObject

/*
 * What the play checkout screen reads of its base: the build settings, its back action and the
 * page's fixed parts.
 */

fun ReadyToPaymentActivity.appConfig(): BuildConfigObject = AppGraph.get(BuildConfigObject::class.java)

var ReadyToPaymentActivity.backPressedAction: (() -> Unit)?
    get() = onBackAction
    set(value) {
        onBackAction = value
    }

/** The page's title: the content bought. */
fun ReadyToPaymentActivity.initLayout() {
    (binding as ActivityReadyToPaymentBinding).titleTv.text = getString(R.string.payment_ready_title)
}
