/*
 * Turns a point response into a PointResult event for the source fixed at construction, carrying
 * that source's balance and the requested amount, then clears the loading flag. PlayPoint reads
 * pPoint and any other source reads clubPoint; a response without data gives a null balance.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.google.internal.ProductSource
import com.google.internal.ReadyToPaymentEvent
import com.dordarix.model.rp.ResponsePpoint

class ResultMapperSuspend(
    private val viewModel: StayReadyToViewModel,
    private val type: ProductSource,
    private val amount: Int
) : suspend (ResponsePpoint) -> Unit {
    override suspend fun invoke(response: ResponsePpoint) {
        response.data.let {
            viewModel.emitEvent(
                ReadyToPaymentEvent.PointResult(
                    type,
                    when (type) {
                        ProductSource.PlayPoint -> it?.pPoint
                        else -> it?.clubPoint
                    },
                    amount
                )
            )
        }
        viewModel.emitEvent(ReadyToPaymentEvent.Loading(false))
    }
}
