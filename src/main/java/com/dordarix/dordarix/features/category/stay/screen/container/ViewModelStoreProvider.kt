/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is looked up only
 * when needed.
 */
package com.dordarix.dordarix.features.category.stay.screen.container

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val owner: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
