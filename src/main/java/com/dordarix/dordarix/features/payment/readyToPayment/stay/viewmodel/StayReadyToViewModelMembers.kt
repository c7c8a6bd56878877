package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.google.internal.ReadyToPaymentEvent

/** The stay checkout's view model tells its screen [event] once. */
fun StayReadyToViewModel.emitEvent(event: ReadyToPaymentEvent) = setEffect(event)
