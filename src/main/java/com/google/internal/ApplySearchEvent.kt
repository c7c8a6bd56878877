/*
 * Sends a reset and then applies a search trigger to the view model. Submitting and clearing both
 * set the mode back to NORMAL. Submitting writes the debounced query into the input form and
 * reloads data. Clearing sends an empty query update and applies the current query before blanking
 * it.
 */
package com.google.internal

import com.dordarix.dordarix.features.search.screen.play.viewModel.PlaySearchViewModel

suspend fun applySearchEvent(
    viewModel: PlaySearchViewModel,
    event: SearchTrigger,
    currentMode: MutableValue<SearchMode>,
    debouncedQuery: String
) {
    viewModel.sendEvent(SearchScreenEvent.Reset)
    val state = viewModel.uiState

    when (event) {
        is SearchTrigger.Submitted -> {
            currentMode.value = SearchMode.NORMAL

            (state.flow.value as SearchForm.Input).query = debouncedQuery
            viewModel.loadInitialData()
        }
        is SearchTrigger.Cleared -> {
            currentMode.value = SearchMode.NORMAL

            val cleared = ""
            viewModel.sendEvent(SearchScreenEvent.UpdateQuery("", false))

            // The query is read here before it is emptied below, so ApplyQuery carries the old
            // value.
            viewModel.emitAction(SearchEffect.ApplyQuery((state.flow.value as SearchForm.Input).query))
            val flow = state.flow
            if ((flow.value as SearchForm.Input).query.isNotEmpty()) {
                val filterState = flow.value as SearchForm.Input
                filterState.query = cleared
            }
        }
        is SearchTrigger.Idle, is SearchTrigger.Editing -> { }
        is SearchTrigger.Suggested -> {
            // Suggested text is set as the query first, so the submit searches for it.
            viewModel.sendEvent(SearchScreenEvent.UpdateQuery(event.text, false))
            viewModel.sendEvent(SearchScreenEvent.Submit)
        }
    }
}
