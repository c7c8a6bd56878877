/*
 * Keeps an isSuccess flag in a property delegated to qP(2), set to false when the view model is
 * built, and returns Yw1(0) from b().
 */
package com.dordarix.dordarix.features.payment.complete.stay.viewmodel

import com.google.internal.J5
import com.google.internal.Pl
import com.google.internal.Xw1
import com.google.internal.Yw1
import com.google.internal.e6
import com.google.internal.EffectLi as li
import com.google.internal.Uu1
import com.google.internal.qP
import com.google.internal.tk0

class StayPaymentCompleteViewModel(
    private val eventChannel: qP,
    private val amplitudeAnalyticsUtils: e6,
    private val airBridgeAnalyticsUtils: J5,
    private val brazeAnalyticsUtils: Pl,
    private val kakaoAdAnalyticsUtils: tk0
) : li<Xw1, Uu1, Yw1>() {

    private var isSuccess: Boolean by qP(2)

    init {
        isSuccess = false
    }

    /**
     * Builds a new Yw1 from 0 on each call instead of reusing one instance.
     */
    override fun b(): Yw1 {
        return Yw1(0)
    }

    override fun c(event: Xw1) {

    }

}
