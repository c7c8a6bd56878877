package com.dordarix.dordarix.features.payment.cancel.viewModel

import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.tr1

class PaymentCancellationViewModel : Ki() {
    val cancelEvents = tr1<OM1>()
    var isCancelRequested: Boolean = false

    /** Starts the choice afresh: nothing requested yet, the screen's choice state sent once. */
    suspend fun loadProducts() {
        isCancelRequested = false
        cancelEvents.value = OM1
    }
}
