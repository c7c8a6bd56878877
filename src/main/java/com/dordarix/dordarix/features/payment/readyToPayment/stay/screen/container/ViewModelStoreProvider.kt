/*
 * Returns the owner's view model store each time it is invoked.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import com.google.internal.Fx

class ViewModelStoreProvider(val owner: Fx) :
    () -> Any {
    override fun invoke(): Any = owner.viewModelStore
}
