/*
 * Runs a search screen as an MVI view model: handleEvent maps each PlaySearchEvent to state
 * mutations through setState and, for asynchronous work, launches a task object in viewModelScope.
 * Every task receives the view model itself, so it can report back through the same instance. The
 * searches started at 47 and 67 set Loading first, so the UI enters its loading state before the
 * task coroutine runs. typedKeyword is kept as mutable state on the instance, and the two log
 * methods send Amplitude events only when a client exists.
 */
package com.dordarix.dordarix.features.search.screen.play.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseMviViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.DetailRequestTask
import com.google.internal.EmptyItems
import com.google.internal.InitialDataTask
import com.google.internal.InputChecks
import com.google.internal.KakaoAdAnalyticsUtils
import com.google.internal.KeywordChangeTask
import com.google.internal.KeywordSubmitTask
import com.google.internal.MutableValue
import com.google.internal.MutableValues
import com.google.internal.PlaySearchEvent
import com.google.internal.PlaySearchMutation
import com.google.internal.PlaySearchUiState
import com.google.internal.ProductType
import com.google.internal.SearchConfirmTask
import com.google.internal.SearchInputMode
import com.google.internal.SearchRepository
import com.google.internal.SearchRequestTask
import com.google.internal.SearchResultState
import com.google.internal.SearchSource
import com.google.internal.TextChecks
import com.google.internal.UiEvent
import com.google.internal.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaySearchViewModel(
  val searchRepository: SearchRepository?,
  val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
  val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
  val brazeAnalyticsUtils: BrazeAnalyticsUtils,
  val kakaoAdAnalyticsUtils: KakaoAdAnalyticsUtils
) : BaseViewModel() {

  var hasSearched: Boolean = false
  /**
   * Holds the latest text from KeywordChanged, including empty or whitespace-only text that leads
   * to loadInitialData.
   */
  var typedKeyword: String = ""

  // Each task is a prebuilt suspend body started in the view model scope.
  fun requestSearch(word: String, isFuzzy: Boolean, sorting: MutableValue? = null, filter: MutableValue? = null, isRecommend: Boolean = false) {
    // Loading is set on the caller's thread before the launch, so the loading state is in place
    // before the task starts.
    setState(PlaySearchMutation.Loading)
    viewModelScope.launch(block = SearchRequestTask(null, sorting, filter, this, word, isFuzzy, isRecommend) as suspend CoroutineScope.() -> Unit)
  }

  public override fun initialState(): UiState {
    // The result starts as an already loaded empty list rather than Loading, so nothing shows as
    // in progress before the first search.
    val resultState = SearchResultState.Loaded(MutableValues.of(EmptyItems))
    val keywords = MutableValues.of(ArrayList<Any>())
    // The hint text here must match the literal compared in SearchConfirmed, or a default hint
    // would be taken for a custom one and searched.
    return PlaySearchUiState.Content("", "검색어를 입력해주세요.", keywords, resultState)
  }

  public override fun handleEvent(event: UiEvent) {
    // An event that is not a PlaySearchEvent makes this cast throw ClassCastException.
    val searchEvent = event as PlaySearchEvent
    when (searchEvent) {
      is PlaySearchEvent.KeywordSubmitted -> {
        val keyword = searchEvent.keyword
        // Only length is checked here, so a whitespace-only keyword such as " " counts as present,
        // unlike in KeywordChanged and SearchConfirmed.
        val hasKeyword = keyword.length > 0
        if (hasKeyword) {
          setState(PlaySearchMutation.KeywordUpdated(keyword, false))
        }
        val word = if (hasKeyword) keyword else ""
        setState(PlaySearchMutation.Loading)
        viewModelScope.launch(block = KeywordSubmitTask(this, word, hasKeyword, null) as suspend CoroutineScope.() -> Unit)
      }
      is PlaySearchEvent.KeywordChanged -> {
        val keyword = searchEvent.keyword
        typedKeyword = keyword
        // For example, "" or "   " resets to the initial data instead of launching a
        // KeywordChangeTask.
        if (keyword.length > 0 && !TextChecks.isBlank(keyword)) {
          val editing = SearchInputMode.EDITING
          // The mutation is skipped when the mode is already EDITING, which avoids a redundant
          // state update.
          if (searchEvent.inputMode != editing) {
            setState(PlaySearchMutation.InputModeChanged(editing))
          }
          viewModelScope.launch(block = KeywordChangeTask(null, this, keyword) as suspend CoroutineScope.() -> Unit)
        } else {
          loadInitialData()
        }
      }
      is PlaySearchEvent.KeywordSelected -> {
        // Marks only the items equal to the selected one and clears the flag on all the others,
        // then runs a non-fuzzy search.
        searchEvent.items.forEachIndexed { _, item ->
          item.isSelected = item == searchEvent.selected
        }
        requestSearch(searchEvent.selected.keyword, false)
      }
      is PlaySearchEvent.OptionChanged -> {
        setState(PlaySearchMutation.OptionChanged(searchEvent.option, searchEvent.value))
      }
      is PlaySearchEvent.DetailRequested -> {
        viewModelScope.launch(block = DetailRequestTask(this, searchEvent, null) as suspend CoroutineScope.() -> Unit)
      }
      is PlaySearchEvent.InputClosed -> {
        // Only empty input clears the keyword and reloads the initial data, while ClearFocus is
        // set in every case.
        if (InputChecks.isEmpty(searchEvent.input)) {
          setState(PlaySearchMutation.KeywordUpdated("", false))
          loadInitialData()
        }
        setState(PlaySearchMutation.ClearFocus)
      }
      is PlaySearchEvent.SearchConfirmed -> {
        val keyword = searchEvent.keyword
        val hasKeyword = keyword.length > 0 && !TextChecks.isBlank(keyword)
        val hint = searchEvent.hint
        val isCustomHint = hint != "검색어를 입력해주세요."
        // For example, a blank keyword with a custom hint searches the hint, while "" with the
        // default hint searches "".
        val query = if (!hasKeyword && isCustomHint) hint else keyword
        viewModelScope.launch(block = SearchConfirmTask(null, this, query) as suspend CoroutineScope.() -> Unit)
      }
      is PlaySearchEvent.RecommendClicked -> {
        val keyword = searchEvent.keyword
        setState(PlaySearchMutation.KeywordUpdated(keyword, false))
        // Recommendation clicks always run a fuzzy search, and isRecommend is true only when the
        // source is RECOMMEND_SEARCH_RESULT.
        requestSearch(keyword, true, isRecommend = searchEvent.source == SearchSource.RECOMMEND_SEARCH_RESULT)
      }
    }
  }

  public fun loadInitialData() {
    viewModelScope.launch(block = InitialDataTask(this, null) as suspend CoroutineScope.() -> Unit)
  }

  fun logItemDetailClick(productPk: Int, productName: String, position: String?) {
    val map = HashMap<String, Any?>()
    map["ProductPk"] = productPk
    map["ProductName"] = productName
    map["Position"] = position
    val client = amplitudeAnalyticsUtils.client
    // Without a client the event is dropped silently, and a null position is stored as a null
    // value in the map.
    if (client != null) {
      client.logEvent("amp_click_item_detail", map)
    }
  }

  fun logSearchClick(keyword: String, position: String?) {
    val map = HashMap<String, Any?>()
    map["Keyword"] = keyword
    map["Position"] = position
    map["ProductType"] = ProductType.Content
    val client = amplitudeAnalyticsUtils.client
    if (client != null) {
      client.logEvent("amp_click_search_btn", map)
    }
  }
}
