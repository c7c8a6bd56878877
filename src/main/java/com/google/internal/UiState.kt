package com.google.internal

/** A screen's state, as its view model renders it. */
interface UiState {
    /** Loading, with what is shown meanwhile. */
    class Loading(val data: Any?) : UiState
}
