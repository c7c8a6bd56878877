/*
 * Wraps the before-transaction request as a suspending function object, so that each call to
 * invoke sends the stored request through beforeTransaction.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import com.dordarix.model.rq.requestOldModel.RqBeforeTransaction
import com.dordarix.model.rp.RpBeforeTransaction

class CheckOutBeforeTransaction(
    private val model: ReadyToPaymentViewModel,
    private val transaction: RqBeforeTransaction,
) : suspend () -> RpBeforeTransaction {
    override suspend fun invoke(): RpBeforeTransaction =
        model.dataSource.a.b.a().beforeTransaction(2, transaction)
}
