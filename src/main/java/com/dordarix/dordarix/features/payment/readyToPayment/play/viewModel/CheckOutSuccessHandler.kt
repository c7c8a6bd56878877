/*
 * Handles a successful before-transaction response. It signals dismissal, stores or clears the
 * shipping memo in preferences, and logs a payment-click analytics event with the request's
 * payment type. Only after those steps does it publish the response to observers.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import com.google.internal.ZA
import com.dordarix.model.rp.RpBeforeTransaction
import com.dordarix.model.rq.requestOldModel.RqBeforeTransaction

class CheckOutSuccessHandler(
    private val model: ReadyToPaymentViewModel,
    private val transaction: RqBeforeTransaction,
) : suspend (RpBeforeTransaction) -> Unit {
    override suspend fun invoke(result: RpBeforeTransaction) {
        model.dismissEvent.postValue(Unit)

        // A memo is read only when state.f's b flag is true; otherwise it is null and the saved
        // memo gets cleared.
        val shipMemo = model.state.f.takeIf { it.b }?.a

        // Store the memo when present, otherwise clear the saved one
        val preferences = model.preferenceManager.a
        if (shipMemo.isNullOrEmpty()) {
            preferences.f("shipMemo")
        } else {
            preferences.d("shipMemo", shipMemo)
        }

        // A null type is logged as an empty string.
        val paymentMethod = transaction.type.orEmpty()

        model.amplitudeAnalyticsUtils.logEvent(
            "payment_click_pay",
            hashMapOf(
                "Payment" to paymentMethod,
                "ProductType" to ZA.Content.value,
            ),
        )

        model.beforeTransaction.postValue(result)
    }
}
