package com.dordarix.dordarix.features.district.screen.container

import com.google.internal.AppGraph
import com.google.internal.PaymentDialogManager

/** The district screen's dialogs (the register question), from the app's graph. */
val DistrictFragment.dialogManager: PaymentDialogManager
    get() = AppGraph.get(PaymentDialogManager::class.java)
