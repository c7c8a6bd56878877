/*
 * Supplies the activity's default CreationExtras as a zero-argument function, reading them only
 * when invoked.
 */
package com.dordarix.dordarix.features.category.stay.screen.container

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasProvider(val owner: ComponentActivity) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
