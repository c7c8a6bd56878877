/*
 * Holds the search screen's MVI state by starting from the shared default state and letting every
 * received event pass without action.
 */
package com.dordarix.dordarix.features.search.viewModel

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseMviViewModel as BaseViewModel
import com.google.internal.DefaultUiState
import com.google.internal.UiEvent
import com.google.internal.UiState

/**
 * 검색 ViewModel
 *
 * [AmplitudeAnalyticsUtils]를 생성자 주입받습니다.
 */
class SearchViewModel(
    private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
) : BaseViewModel() {
    /**
     * The shared default state is returned, so the screen starts with no search-specific data.
     */
    override fun createInitialState(): UiState = DefaultUiState

    override fun handleEvent(event: UiEvent) {
        // 처리할 이벤트 없음
    }
}
