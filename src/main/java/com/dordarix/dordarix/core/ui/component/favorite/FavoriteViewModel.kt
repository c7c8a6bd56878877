/*
 * Open view model on Ki holding a SavedStateHandle and exposing favoriteState, which M81 builds
 * from a private shared flow and null.
 */
package com.dordarix.dordarix.core.ui.component.favorite

import androidx.lifecycle.SavedStateHandle
import com.google.internal.Ki
import com.google.internal.M81
import kotlinx.coroutines.flow.MutableSharedFlow

open class FavoriteViewModel(
    val dataSource: SavedStateHandle,
) : Ki() {

    private val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    val favoriteState = M81(eventChannel, null)

}
