/*
 * View model for the payment details screen: uiState holds tX0 values that the activity both
 * writes and observes, and events is a tr1 stream of OM1.
 */
package com.dordarix.dordarix.features.payment.detail.play.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.p31
import com.google.internal.rX0
import com.google.internal.tX0
import com.google.internal.tr1

class PaymentDetailsViewModel(
    private val popupManager: p31,
    private val eventTracker: rX0,
) : Ki() {

    val uiState = MutableLiveData<tX0>()
    val events = tr1<OM1>()

}
