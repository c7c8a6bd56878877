/*
 * Holds a favorite-content view model state holder, built once in init from a fixed starting AW
 * state inside viewModelScope, and returns it from a(). setEffect runs its block through jr1
 * against this view model and posts the given side effect from there.
 */
package com.dordarix.dordarix.features.favorite.screen.content.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.internal.AW
import com.google.internal.GA
import com.google.internal.WE1
import com.google.internal.e6
import com.google.internal.ga1
import com.google.internal.jr1
import com.google.internal.wm1
import com.google.internal.zW
import com.dordarix.dordarix.core.ui.component.favorite.FavoriteViewModel

class FavoriteContentViewModel constructor(
    val savedStateHandle: SavedStateHandle,
    val amplitudeAnalyticsUtils: e6
): FavoriteViewModel(savedStateHandle), GA<AW, zW> {
    var isInitialized: Boolean = false
    val uiState: WE1<AW, zW>

    init {
        val initialState = AW(AW.a.b.a)
        val coroutineScope = viewModelScope
        uiState = WE1(coroutineScope, ga1(initialState, coroutineScope, stopTimeoutMillis = 0L))
    }

    /**
     * Returns the one holder assigned in init, so every call gets the same instance.
     */
    override fun a(): WE1<AW, zW> {
        return uiState
    }

    fun setEffect(sideEffect: zW) {
        jr1.a(this) {
            val syntax = this
            // The side effect is posted from its own coroutine in the view model scope
            wm1.h(this@FavoriteContentViewModel.viewModelScope, null, null,
                { syntax.postSideEffect(sideEffect) }, 3)
        }
    }
}
