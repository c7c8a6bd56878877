package com.dordarix.dordarix.features.payment.readyToPayment.stay.common.state

/** One-off effects the stay checkout screen handles (its handler takes them all without a case of its own). */
interface StayReadyToPaymentSideEffect
