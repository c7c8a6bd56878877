package com.dordarix.dordarix.core.ui.component.favorite

import androidx.lifecycle.SavedStateHandle
import com.google.internal.Ki
import com.google.internal.M81
import com.google.internal.Op1
import com.google.internal.Xk0

open class FavoriteViewModel(
    val dataSource: SavedStateHandle,
) : Ki() {

    private val eventChannel: Op1<Any> = Xk0.d(0, 0, null, 7)

    val favoriteState = M81(eventChannel, null)

}
