package com.dordarix.dordarix.core.ui.component.favorite

import androidx.lifecycle.SavedStateHandle
import com.google.internal.Ki
import com.google.internal.M81
import com.google.internal.Xk0
import kotlinx.coroutines.flow.MutableSharedFlow

open class FavoriteViewModel(
    val dataSource: SavedStateHandle,
) : Ki() {

    private val eventChannel: MutableSharedFlow<Any> = Xk0.d(0, 0, null, 7)

    val favoriteState = M81(eventChannel, null)

}
