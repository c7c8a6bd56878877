package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import com.google.internal.BM1
import com.google.internal.IZ
import com.dordarix.model.rp.RpBeforeTransaction

class CheckOutErrorHandler(
    private val model: ReadyToPaymentViewModel,
) : suspend (IZ<RpBeforeTransaction>, Throwable) -> Unit {
    override suspend fun invoke(collector: IZ<RpBeforeTransaction>, error: Throwable) {
        model.dismissEvent.postValue(Unit)
        model.showFailToast(BM1.c(error).a)
    }
}
