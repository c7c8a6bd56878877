/*
 * Creates a ZX from the SavedStateHandle when the requested class is ZX or a supertype of it, and
 * throws IllegalStateException for any other class.
 */
package com.dordarix.dordarix.features.filter.play.screen

import androidx.lifecycle.SavedStateHandle
import com.google.internal.ZX
import com.google.internal.j0

class PlayFilterViewModelFactory : j0() {
    override fun b(
        s: String,
        modelClass: Class<*>,
        gj: SavedStateHandle
    ): ZX {
        if (modelClass.isAssignableFrom(ZX::class.java)) {
            return ZX(
                gj
            )
        }

        throw IllegalStateException()
    }
}
