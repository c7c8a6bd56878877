/*
 * Handles a failed before-transaction flow by signalling dismissal and then showing a failure
 * toast built from the error; it emits nothing to the collector.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import com.google.internal.BM1
import com.dordarix.model.rp.RpBeforeTransaction
import kotlinx.coroutines.flow.FlowCollector

class CheckOutErrorHandler(
    private val model: ReadyToPaymentViewModel,
) : suspend (FlowCollector<RpBeforeTransaction>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RpBeforeTransaction>, error: Throwable) {
        model.dismissEvent.postValue(Unit)
        model.showFailToast(BM1.c(error).a)
    }
}
