/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, reading
 * it only when invoked rather than at construction.
 */
package com.dordarix.dordarix.features.category.stay.screen.container

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(val owner: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
