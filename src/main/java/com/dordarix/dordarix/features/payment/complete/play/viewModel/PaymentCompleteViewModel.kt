/*
 * Holds the state for the play payment-complete screen. Its tr1 fields cover navigation,
 * finishing, errors and toasts, and live values hold the transaction and a status message. It
 * receives payment and reservation repositories and four analytics helpers, and keeps the helpers
 * private.
 */
package com.dordarix.dordarix.features.payment.complete.play.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.FN1
import com.google.internal.J5
import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.Pl
import com.google.internal.e6
import com.google.internal.mH
import com.google.internal.tk0
import com.google.internal.tr1
import com.dordarix.model.rp.RpTransaction

class PaymentCompleteViewModel(
    val paymentRepository: mH,
    val reservationRepository: FN1,
    private val airBridgeAnalyticsUtils: J5,
    private val amplitudeAnalyticsUtils: e6,
    private val kakaoAdAnalyticsUtils: tk0,
    private val brazeAnalyticsUtils: Pl,
) : Ki() {

    /**
     * The activity observes four of these OM1 fields, and each one carries no payload.
     */
    val mainNavigationEvent = tr1<OM1>()
    val reservationNavigationEvent = tr1<OM1>()
    val finishEvent = tr1<OM1>()
    val errorEvent = tr1<OM1>()
    val transactionState = MutableLiveData<RpTransaction>()
    val statusMessage = MutableLiveData<String>()
    val toastEvent = tr1<String>()
    var cachedText: String = ""
}
