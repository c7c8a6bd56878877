/*
 * Builds the play search page and keeps it in step with the view model's state. User input in the
 * search bar becomes view-model events. Each new content state goes to render, which picks one of
 * three views. While editing it shows completions. Before any search it shows the recent, popular
 * and recommended words. After a search it shows the results or the empty view. The shown field
 * lets the text watcher skip the bar change that render itself makes.
 */
package com.google.internal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dordarix.dordarix.features.search.common.views.SearchBarLayout
import com.dordarix.dordarix.features.search.screen.play.common.views.SearchEmptyLayout
import com.dordarix.dordarix.features.search.screen.play.common.views.SearchRecentlyLayout
import com.dordarix.dordarix.features.search.screen.play.viewModel.PlaySearchViewModel

/**
 * The search tab's play page: the search field; while typing, its completions; otherwise the recent
 * words, the popular and the recommended ones, or the contents a search found.
 */
class PlaySearchPage : TabContentFragment() {
    private val vm: PlaySearchViewModel by viewModels()
    fun viewModel(): PlaySearchViewModel = vm

    private lateinit var searchBar: SearchBarLayout
    private lateinit var recently: SearchRecentlyLayout
    private lateinit var completions: LinearLayout
    private lateinit var popular: LinearLayout
    private lateinit var recommend: LinearLayout
    private lateinit var results: LinearLayout
    private lateinit var empty: SearchEmptyLayout
    /**
     * Keyword that render writes into the bar itself; only the next text change is compared
     * against it.
     */
    private var shown: String? = null

    private fun column(title: String? = null) = searchColumn(binding.content, title)

    /**
     * The views stack in the order they are added here: bar, completions, recent, popular,
     * recommended, results, empty.
     */
    override fun onInitBinding() {
        searchBar = SearchBarLayout(requireContext(), null).also { binding.content.addView(it) }
        completions = column()
        recently = SearchRecentlyLayout(requireContext(), null).also { binding.content.addView(it) }
        popular = column("인기 검색어")
        recommend = column("추천 검색어")
        results = column()
        empty = SearchEmptyLayout(requireContext(), null).also { binding.content.addView(it) }
        // Reads the hint from the current state, which is assumed to be Content already.
        searchBar.setHint((vm.currentState as PlaySearchUiState.Content).hint)
        searchBar.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // A change equal to the keyword render just wrote is render's own echo and sends
                // no event. The field is cleared either way, so later typing of that same text
                // still counts.
                val fromRender = text == shown
                shown = null
                if (fromRender) return
                vm.handleEvent(PlaySearchEvent.KeywordChanged(text, (vm.currentState as PlaySearchUiState.Content).inputMode))
            }
        })
        searchBar.setClickEnterListener {
            vm.handleEvent(PlaySearchEvent.SearchConfirmed(searchBar.text, (vm.currentState as PlaySearchUiState.Content).hint))
        }
        searchBar.setClickCancelListener {
            searchBar.text = ""
            vm.handleEvent(PlaySearchEvent.InputClosed(searchBar.text))
        }
        val keyword = arguments?.getString("searchKeyword")
        // With a non-blank searchKeyword argument the page starts by submitting it; otherwise it
        // loads its first data.
        if (keyword.isNullOrBlank()) vm.loadInitialData() else vm.handleEvent(PlaySearchEvent.KeywordSubmitted(keyword))
    }

    override fun setObserver() {
        vm.observe<PlaySearchUiState.Content, PlaySearchEffect>(viewLifecycleOwner, ::render) { effect ->
            when (effect) {
                is PlaySearchEffect.Message -> Toast.makeText(requireContext(), effect.text, Toast.LENGTH_SHORT).show()
                is PlaySearchEffect.OpenDetail -> HomeLinks.openPlay(requireContext(), effect.pk.toString())
            }
        }
    }

    private fun render(state: PlaySearchUiState.Content) {
        val editing = state.inputMode == SearchInputMode.EDITING
        searchBar.setSearchBarType(if (editing) SearchBarType.EDITING else SearchBarType.NORMAL)
        // Writing only when the text differs avoids rewriting the bar on every render after a
        // search.
        if (state.searched && !editing && searchBar.text != state.keyword) {
            shown = state.keyword
            searchBar.text = state.keyword
        }
        // The completions column has no title, so rows start at index 0. The tap index points into
        // the same list that was shown.
        completions.rows(if (editing) state.autoComplete else emptyList(), 0) {
            vm.handleEvent(PlaySearchEvent.RecommendClicked(state.autoComplete[it], SearchSource.AUTO_COMPLETE))
        }
        // Recent, popular and recommended words show only before a search and while not editing.
        // Otherwise they get empty lists, which hides them.
        val start = !editing && !state.searched
        recently.bindPlayList(if (start) state.recent else emptyList(), vm)
        popular.rows(if (start) state.popular else emptyList()) { vm.handleEvent(PlaySearchEvent.RecommendClicked(state.popular[it], SearchSource.POPULAR)) }
        @Suppress("UNCHECKED_CAST")
        val chips = state.keywords.value as List<SearchKeyword>
        // The row texts are mapped from chips in order, so a tapped index picks the matching chip.
        recommend.rows(if (start) chips.map { it.keyword } else emptyList()) {
            vm.handleEvent(PlaySearchEvent.KeywordSelected(chips, chips[it]))
        }
        // No contents unless the result is Loaded.
        val found = (state.result as? SearchResultState.Loaded)?.contents.orEmpty()
        val showResults = state.searched && !editing
        // The results are rebuilt from scratch on every render.
        results.removeAllViews()
        if (showResults && found.isNotEmpty()) {
            results.addView(TextView(requireContext()).apply { text = "'${state.keyword}' 검색 결과 ${found.size}개" })
            found.forEach { c ->
                results.addView(TextView(requireContext()).apply {
                    text = c.name
                    setOnClickListener { vm.handleEvent(PlaySearchEvent.DetailRequested(c.pk, c.name.orEmpty(), "play_search_result")) }
                })
            }
        }
        // Visible only after a search, when not editing, with no contents and not still loading. A
        // Loading result keeps it hidden.
        empty.visibility = if (showResults && found.isEmpty() && state.result !is SearchResultState.Loading) View.VISIBLE else View.GONE
    }
}

/** A column of the search pages, under its [title] if any, added to [parent]. */
internal fun searchColumn(parent: ViewGroup, title: String? = null) = LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    // A title becomes the column's first child, which is why rows keeps one leading view by
    // default.
    title?.let { addView(TextView(context).apply { text = it }) }
    parent.addView(this)
}

/** Shows [words] as rows after the column's first [from] views (hidden when there are none); a tap hands on the row's index. */
internal fun LinearLayout.rows(words: List<String>, from: Int = 1, tap: (Int) -> Unit) {
    // Clears every child after the first from. For example, 5 children with from = 1 leaves only
    // the title.
    while (childCount > from) removeViewAt(from)
    // Each row's listener captures its own index i.
    words.forEachIndexed { i, word -> addView(TextView(context).apply { text = word; setOnClickListener { tap(i) } }) }
    // An empty list hides the whole column, title included.
    visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
}
