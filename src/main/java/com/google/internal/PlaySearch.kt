package com.google.internal

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.features.search.screen.play.viewModel.PlaySearchViewModel
import com.dordarix.model.rp.RpContentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Whether the play search's field is being typed in (autocomplete shows) or not (the start page shows). */
enum class SearchInputMode { NORMAL, EDITING }

/** Where a search word was tapped. */
enum class SearchSource { RECENT, POPULAR, RECOMMEND, AUTO_COMPLETE, RECOMMEND_SEARCH_RESULT }

object TextChecks {
    fun isBlank(text: CharSequence) = text.isBlank()
}

object InputChecks {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}

/** A value the play search's state holds (its lists, a sort or filter choice): a Compose state. */
typealias MutableValue = androidx.compose.runtime.MutableState<*>

/** A keyword chip under the search; the tapped one is marked. */
class SearchKeyword(val keyword: String, var isSelected: Boolean = false)

/** The play search's results: loading, the contents found, or none. */
sealed class SearchResultState {
    object Loading : SearchResultState()
    class Loaded(val items: MutableValue) : SearchResultState() {
        @Suppress("UNCHECKED_CAST")
        val contents: List<RpContentList.DataBean.ContentsBean> get() = items.value as List<RpContentList.DataBean.ContentsBean>
    }
}

sealed class PlaySearchUiState : UiState {
    /**
     * The play search page: the typed [keyword], the field's [hint], the recommended [keywords] chips and the
     * [result]; the start page's recent and popular words, and the completions while typing.
     */
    data class Content(
        val keyword: String,
        val hint: String,
        val keywords: MutableValue,
        val result: SearchResultState,
        val inputMode: SearchInputMode = SearchInputMode.NORMAL,
        val recent: List<RecentlyPlay> = emptyList(),
        val popular: List<String> = emptyList(),
        val autoComplete: List<String> = emptyList(),
        val searched: Boolean = false,
        val focused: Boolean = false,
    ) : PlaySearchUiState()
}

/** A change of the play search's state. */
sealed class PlaySearchMutation : (UiState) -> UiState {
    protected abstract fun change(state: PlaySearchUiState.Content): PlaySearchUiState.Content
    override fun invoke(state: UiState): UiState = change(state as PlaySearchUiState.Content)

    object Loading : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(result = SearchResultState.Loading)
    }
    class KeywordUpdated(val keyword: String, val focused: Boolean) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(keyword = keyword, focused = focused)
    }
    class InputModeChanged(val mode: SearchInputMode) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(inputMode = mode)
    }
    class OptionChanged(val option: String, val value: Any?) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state
    }
    object ClearFocus : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(focused = false, inputMode = SearchInputMode.NORMAL)
    }
    /** The start page: recent, popular and recommended words, no results. */
    class StartPage(val recent: List<RecentlyPlay>, val popular: List<String>, val recommend: List<String>) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(
            recent = recent, popular = popular, keywords = MutableValues.of(ArrayList(recommend.map { SearchKeyword(it) })),
            result = SearchResultState.Loaded(MutableValues.of(EmptyItems)), searched = false, autoComplete = emptyList(),
            inputMode = SearchInputMode.NORMAL,
        )
    }
    class Completions(val words: List<String>) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(autoComplete = words)
    }
    class Found(val word: String, val contents: List<RpContentList.DataBean.ContentsBean>, val recent: List<RecentlyPlay>) : PlaySearchMutation() {
        override fun change(state: PlaySearchUiState.Content) = state.copy(
            keyword = word, result = SearchResultState.Loaded(MutableValues.of(contents)), searched = true,
            recent = recent, autoComplete = emptyList(), inputMode = SearchInputMode.NORMAL, focused = false,
        )
    }
}

/** What the play search page is asked to do. */
sealed class PlaySearchEvent : UiEvent {
    class KeywordSubmitted(val keyword: String) : PlaySearchEvent()
    class KeywordChanged(val keyword: String, val inputMode: SearchInputMode) : PlaySearchEvent()
    class KeywordSelected(val items: List<SearchKeyword>, val selected: SearchKeyword) : PlaySearchEvent()
    class OptionChanged(val option: String, val value: Any?) : PlaySearchEvent()
    class DetailRequested(val pk: Int, val name: String, val position: String?) : PlaySearchEvent()
    class InputClosed(val input: String?) : PlaySearchEvent()
    class SearchConfirmed(val keyword: String, val hint: String) : PlaySearchEvent()
    class RecommendClicked(val keyword: String, val source: SearchSource) : PlaySearchEvent()
}

/** One-off effects of the play search: a message, or a content's detail to open. */
sealed class PlaySearchEffect {
    class Message(val text: String) : PlaySearchEffect()
    class OpenDetail(val pk: Int, val name: String) : PlaySearchEffect()
}

private val PlaySearchViewModel.content get() = currentState as PlaySearchUiState.Content

private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

/** A suspend body started in the play search view model's scope; a failed call shows its message. */
abstract class PlaySearchTask(private val vm: PlaySearchViewModel) : suspend (CoroutineScope) -> Unit {
    protected abstract suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = vm.searchRepository ?: return
        try {
            run(vm, repository)
        } catch (e: Exception) {
            vm.setEffect(PlaySearchEffect.Message(BM1.c(e).a ?: "검색하지 못했어요."))
        }
    }

    protected suspend fun search(vm: PlaySearchViewModel, repository: SearchRepository, word: String, log: Boolean) {
        val found = repository.search(word, 20, log)
        io { repository.keep(word) }
        vm.hasSearched = true
        vm.setState(PlaySearchMutation.Found(word, found, io { repository.recent() }))
    }
}

/** The start page: the recent words kept here, the popular words and the recommended ones from the server. */
class InitialDataTask(private val vm: PlaySearchViewModel, @Suppress("UNUSED_PARAMETER") c: Any?) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        val recent = io { repository.recent() }
        val popular = runCatching { repository.popularKeywords() }.getOrDefault(emptyList())
        vm.hasSearched = false
        vm.setState(PlaySearchMutation.StartPage(recent, popular, repository.recommendKeywords()))
    }
}

/** The completions of the word being typed. */
class KeywordChangeTask(@Suppress("UNUSED_PARAMETER") c: Any?, private val vm: PlaySearchViewModel, private val keyword: String) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        val words = repository.autoComplete(keyword)
        if (vm.typedKeyword == keyword && (vm.content.keyword == keyword || vm.content.inputMode == SearchInputMode.EDITING)) vm.setState(PlaySearchMutation.Completions(words))
    }
}

/** The search of a submitted word (kept among the recent words); an empty one goes back to the start page. */
class KeywordSubmitTask(private val vm: PlaySearchViewModel, private val word: String, private val hasKeyword: Boolean, @Suppress("UNUSED_PARAMETER") c: Any?) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        if (hasKeyword) search(vm, repository, word, true) else InitialDataTask(vm, null).invoke(vm.viewModelScope)
    }
}

/** The search of a tapped word (recent, popular, recommended or a chip); [sorting] and [filter] are not asked by this search. */
class SearchRequestTask(
    @Suppress("UNUSED_PARAMETER") c: Any?, @Suppress("UNUSED_PARAMETER") sorting: MutableValue?, @Suppress("UNUSED_PARAMETER") filter: MutableValue?,
    private val vm: PlaySearchViewModel, private val word: String, @Suppress("UNUSED_PARAMETER") isFuzzy: Boolean, private val isRecommend: Boolean,
) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) = search(vm, repository, word, !isRecommend)
}

/** The search key: the typed word (or the field's own hint); with neither, a message asks for one. */
class SearchConfirmTask(@Suppress("UNUSED_PARAMETER") c: Any?, private val vm: PlaySearchViewModel, private val query: String) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        if (query.isBlank()) return vm.setEffect(PlaySearchEffect.Message("검색어를 입력해주세요."))
        vm.logSearchClick(query, "play_topbar_search")
        vm.setState(PlaySearchMutation.KeywordUpdated(query, false))
        search(vm, repository, query, true)
    }
}

/** A found content's tap: logged, then its detail opens. */
class DetailRequestTask(private val vm: PlaySearchViewModel, private val event: PlaySearchEvent.DetailRequested, @Suppress("UNUSED_PARAMETER") c: Any?) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        vm.logItemDetailClick(event.pk, event.name, event.position)
        vm.setEffect(PlaySearchEffect.OpenDetail(event.pk, event.name))
    }
}

/** Removes a recent word and shows the ones left. */
class RecentDeleteTask(private val vm: PlaySearchViewModel, private val word: String) : PlaySearchTask(vm) {
    override suspend fun run(vm: PlaySearchViewModel, repository: SearchRepository) {
        val left = io { repository.forget(word); repository.recent() }
        vm.setState { (it as PlaySearchUiState.Content).copy(recent = left) }
    }
}

/** The recent play search words in a row: a word's tap searches it again, its "×" removes it. */
class RecentlyPlayAdapter(private val viewModel: PlaySearchViewModel) : RecyclerView.Adapter<RecentlyPlayAdapter.Holder>() {
    val items = ArrayList<RecentlyPlay>()

    class Holder(val row: android.widget.LinearLayout) : RecyclerView.ViewHolder(row) {
        val word = TextView(row.context).also { row.addView(it) }
        val delete = TextView(row.context).apply { text = "×"; contentDescription = "삭제" }.also { row.addView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(android.widget.LinearLayout(parent.context).apply { setPadding(0, 0, 24.dpToPx(), 0) })

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.word.text = item.word
        holder.delete.contentDescription = "${item.word} 삭제"
        holder.word.setOnClickListener { viewModel.handleEvent(PlaySearchEvent.RecommendClicked(item.word, SearchSource.RECENT)) }
        holder.delete.setOnClickListener { viewModel.viewModelScope.launch(block = RecentDeleteTask(viewModel, item.word)) }
    }
}
