package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import com.google.internal.PaymentSectionType
import com.google.internal.ReadyToPaymentUiState
import com.google.internal.ReadyToPaymentUiStateHolder

/*
 * What the stay checkout screen reads of its view model and base: the state store, a section's place
 * on the page, the discounts' total and the screen's back handling.
 */

/** The view model's state, as the screen reads it (`stateFlow.value.state`). */
val StayReadyToViewModel.uiStateHolder: StayCheckoutStore
    get() = StayCheckoutStore(this)

class StayCheckoutStore(viewModel: StayReadyToViewModel) {
    val stateFlow = viewModel.uiState
}

/** The position of the section of [type] on the page (0 when there is none). */
fun StayReadyToViewModel.indexOfSection(type: PaymentSectionType): Int = findSectionIndex(type)

/** The stay's amount before its discounts, as the screen reads it. */
val ReadyToPaymentUiState.PaymentContent.DisCountInfo.amount: Int
    get() = total

/** The screen's back handling is its own (the back key runs navigateBackWithResult). */
class ScreenOptions(val isBackHandled: Boolean)

val StayReadyToPaymentActivity.screenOptions: ScreenOptions
    get() = ScreenOptions(true)
