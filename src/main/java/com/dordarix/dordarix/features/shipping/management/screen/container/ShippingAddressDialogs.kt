package com.dordarix.dordarix.features.shipping.management.screen.container

import com.google.internal.PaymentDialogManager

/** The list screen's dialogs (the delete confirmation). */
fun ShippingAddressManagementActivity.dialogs(): PaymentDialogManager = PaymentDialogManager()
