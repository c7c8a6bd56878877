/*
 * Handles a failed point request by emitting, on the view model, an Error event carrying the
 * message ErrorUtils parses from the throwable, then a Loading(false) event, in that order.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.google.internal.ErrorUtils
import com.google.internal.ReadyToPaymentEvent
import com.dordarix.model.rp.ResponsePpoint
import kotlinx.coroutines.flow.FlowCollector

class ErrorHandlerSuspend(
    private val viewModel: StayReadyToViewModel
) : suspend (FlowCollector<ResponsePpoint>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponsePpoint>, throwable: Throwable) {
        viewModel.emitEvent(ReadyToPaymentEvent.Error(ErrorUtils.parse(throwable).message))
        viewModel.emitEvent(ReadyToPaymentEvent.Loading(isLoading = false))
    }
}
