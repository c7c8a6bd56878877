/*
 * Returns the host's view-model store on each invoke, reading activity.viewModelStore at call time
 * rather than keeping it.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container

import com.google.internal.LambdaBase
import com.google.internal.LambdaSupplier
import com.google.internal.ViewModelHost

class ViewModelStoreProvider(val activity: ViewModelHost) : LambdaBase(0), LambdaSupplier<Any?> {

    override fun invoke(): Any? {
        return activity.viewModelStore
    }
}
