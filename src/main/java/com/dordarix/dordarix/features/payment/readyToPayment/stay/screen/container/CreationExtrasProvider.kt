/*
 * Returns the owner's default view model creation extras each time it is invoked.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import com.google.internal.Fx

class CreationExtrasProvider(val owner: Fx) :
    () -> Any {
    override fun invoke(): Any = owner.defaultViewModelCreationExtras
}
