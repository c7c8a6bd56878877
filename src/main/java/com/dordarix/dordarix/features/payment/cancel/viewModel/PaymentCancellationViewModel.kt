package com.dordarix.dordarix.features.payment.cancel.viewModel

import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.tr1

class PaymentCancellationViewModel : Ki() {
    val cancelEvents = tr1<OM1>()
    var isCancelRequested: Boolean = false
}
