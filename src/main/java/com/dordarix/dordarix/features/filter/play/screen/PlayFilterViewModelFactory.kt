package com.dordarix.dordarix.features.filter.play.screen

import com.google.internal.ZX
import com.google.internal.gj1
import com.google.internal.j0

class PlayFilterViewModelFactory : j0() {
    override fun b(
        s: String,
        modelClass: Class<*>,
        gj: gj1
    ): ZX {
        if (modelClass.isAssignableFrom(ZX::class.java)) {
            return ZX(
                gj
            )
        }

        throw IllegalStateException()
    }
}
