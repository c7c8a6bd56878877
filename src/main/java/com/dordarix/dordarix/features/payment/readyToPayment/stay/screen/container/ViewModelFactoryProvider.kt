/*
 * Returns the owner's default view model provider factory whenever it is invoked.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import com.google.internal.Fx

class ViewModelFactoryProvider(val owner: Fx) :
    () -> Any {
    override fun invoke(): Any = owner.defaultViewModelProviderFactory
}
