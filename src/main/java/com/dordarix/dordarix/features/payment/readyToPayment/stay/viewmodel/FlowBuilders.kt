package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.google.internal.BM1
import kotlinx.coroutines.flow.Flow

/** A flow of the answer of the API call [block] (the form this package's view model builds its calls' flows in). */
fun <T> flow(block: suspend () -> T): Flow<T> = BM1.b(block)
