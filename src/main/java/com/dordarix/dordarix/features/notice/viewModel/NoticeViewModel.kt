/*
 * Keeps the notice list state for the list screen. Creating the view model starts loading page 0.
 * Each load asks the repository for ten notices inside viewModelScope and replaces the state with
 * the result, or with an empty list if the load fails. Incoming events are ignored.
 */
package com.dordarix.dordarix.features.notice.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.internal.StateEventViewModel as BaseViewModel
import com.google.internal.NoticeEvent
import com.google.internal.NoticeListState
import com.google.internal.NoticeRepository
import kotlinx.coroutines.launch

/**
 * 공지사항 목록 ViewModel
 */
class NoticeViewModel(
    val repository: NoticeRepository,
) : BaseViewModel<NoticeListState, NoticeEvent>() {

    override fun onEvent(event: NoticeEvent) {
    }

    override fun createInitialState(): NoticeListState = NoticeListState(mutableListOf(), true)

    init {
        loadNotices(0)
    }

    /** 공지사항 목록 로드 */
    fun loadNotices(page: Int) {
        // Every call asks for ten items of the given page.
        val size = 10
        viewModelScope.launch {
            val response = repository.loadNotices(page, size)
            response.onSuccess { nodes ->
                val items = nodes.map { node -> node.notice }
                val listState = NoticeListState(items, true)
                // This replaces the list rather than appending to it, so loading page 1 drops the
                // items from page 0.
                updateUiState { listState }
            }.onFailure { throwable ->
                Log.e("NoticeViewModel", "loadNotices failed: page=$page", throwable)
                // A failure clears the list and logs the page that failed; the second flag stays
                // true.
                val listState = NoticeListState(mutableListOf(), true)
                updateUiState { listState }
            }
        }
    }
}
