package com.google.internal

/** A screen's state, as its view model renders it. */
interface UiState
