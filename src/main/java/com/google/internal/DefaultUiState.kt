package com.google.internal

/** The state of a screen whose view model keeps nothing to render. */
object DefaultUiState : UiState
