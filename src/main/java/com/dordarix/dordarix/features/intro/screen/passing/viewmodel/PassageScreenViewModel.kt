/*
 * Shows a fixed splash image and fires completionEvent once, one second after construction, on the
 * main dispatcher. navigationEvent and errorEvent are not fired here.
 */
package com.dordarix.dordarix.features.intro.screen.passing.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.google.internal.c00
import com.google.internal.g65
import com.google.internal.if7
import com.google.internal.tp5
import com.google.internal.ui2
import com.google.internal.up8
import com.google.internal.vw4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PassageScreenViewModel(
    private val sharedPreferenceManager: if7,
    dordarixAccountManager: g65,
    authProvider: tp5
) :
    c00() {

    val splashDelayMs = 1000L

    val imageUrl = ObservableField<String>()
    val completionEvent = vw4<up8>()
    val navigationEvent = vw4<ui2>()
    val errorEvent = vw4<up8>()

    init {
        imageUrl.set("https://cdn.appassets.example/static/images/splash_1140.png")
        // The coroutine belongs to viewModelScope, so clearing the view model within the 1000 ms
        // cancels the delay and no completion is sent.
        viewModelScope.launch(Dispatchers.Main) {
            delay(splashDelayMs)
            splashSequence()
        }
    }

    private suspend fun splashSequence() {
        completionEvent.call(up8)
    }
}
