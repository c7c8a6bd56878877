/*
 * Holds the state for a stay filter screen. It exposes one state holder, starts in the Idle status
 * and gets filter events through handleEvent.
 */
package com.dordarix.dordarix.features.filter.stay.screen.viewModel

import com.google.internal.EventViewModel as BaseStateViewModel
import com.google.internal.FilterEvent
import com.google.internal.FilterState
import com.google.internal.FilterStateHolder
import com.google.internal.FilterStatus
import com.google.internal.FilterStayRepository
import com.google.internal.UiState

class FilterViewModel(
	private val filterStayRepository: FilterStayRepository,
) : BaseStateViewModel<FilterEvent>() {

	// region Filter
	private val _filterState: FilterStateHolder = FilterStateHolder(0)
	/**
	 * Read-only getter over the private holder, so callers can use the holder but cannot replace
	 * it.
	 */
	val filterState: FilterStateHolder get() = _filterState

	// endregion

	override fun createInitialState(): UiState {
		return FilterState(FilterStatus.Idle)
	}

	override fun handleEvent(event: FilterEvent) {
	}


}
