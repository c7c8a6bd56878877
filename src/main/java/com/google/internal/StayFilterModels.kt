package com.google.internal

/** An event of the stay filter's view model. */
interface FilterEvent

/** Where the stay filter is. */
sealed class FilterStatus {
    object Idle : FilterStatus()
}

/** The stay filter's state. */
class FilterState(val status: FilterStatus) : UiState

/** The content list's state: its load. */
data class StayCategoryContentState(val uiState: UiState)

/** What the content list is told to do once. */
sealed class StayCategoryContentSideEffect {
    class ShowToast(val message: String) : StayCategoryContentSideEffect()
}
