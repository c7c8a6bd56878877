/*
 * Builds the stay search page inside the tab's content column and redraws it from the search view
 * model's Content state. Typing non-blank text in the search bar switches the page into typing
 * mode: it asks the view model for completions and hides the start sections. Clearing or
 * submitting leaves typing mode. Taps on completions, recent and popular words, region chips and
 * ranked stays become view model events or launches. The view model's effects either show a toast
 * or open the stay list with the keyword, region and current dates. The start task runs once on
 * binding and again after each clear.
 */
package com.google.internal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.dordarix.dordarix.features.search.common.views.SearchBarLayout
import com.dordarix.dordarix.features.search.screen.stay.screen.section.ing.IngEmptyLayout
import com.dordarix.dordarix.features.search.screen.stay.viewModel.StaySearchViewModel
import kotlinx.coroutines.launch

/**
 * The search tab's stay page: the search field; while typing, the stays it completes to; otherwise the recent
 * words (each with "×"), the popular words, the recommended regions with the selected one's ranked stays, or the
 * stays a search found.
 */
class CheckInTabFragment : TabContentFragment() {
    private val vm: CheckInViewModel by viewModels()
    private val search: StaySearchViewModel by viewModels()

    fun viewModel(): CheckInViewModel = vm
    fun searchViewModel(): StaySearchViewModel = search

    private lateinit var searchBar: SearchBarLayout
    private lateinit var completions: LinearLayout
    private lateinit var ingEmpty: IngEmptyLayout
    private lateinit var recent: LinearLayout
    private lateinit var popular: LinearLayout
    private lateinit var regions: LinearLayout
    private lateinit var ranking: LinearLayout
    /**
     * True while the field holds non-blank text that differs from the state's keyword; render uses
     * it to choose between the completions and the start sections.
     */
    private var typing = false

    private fun column(title: String? = null) = searchColumn(binding.content, title)

    /**
     * Casts the store's current state, so this throws if the state is anything other than Content
     * when it runs.
     */
    private fun content() = search.store.state.value as StaySearchState.Content

    /**
     * The order of the addView calls fixes the vertical order: bar, completions, empty notice,
     * recent, popular, regions, ranking.
     */
    override fun onInitBinding() {
        searchBar = SearchBarLayout(requireContext(), null).also { binding.content.addView(it) }
        completions = column()
        ingEmpty = IngEmptyLayout(requireContext(), null).also { binding.content.addView(it) }
        recent = column("최근 검색어")
        popular = column("인기 검색어")
        regions = column("추천 지역")
        ranking = column()
        searchBar.setHint("지역, 숙소명으로 찾아보세요")
        searchBar.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Text equal to the keyword the state already holds does nothing, so it sets no
                // mode and starts no new search.
                if (text == content().keyword) return
                typing = text.isNotBlank()
                // Blank text leaves typing mode and redraws from the current state directly,
                // bringing back the start sections without a request.
                if (typing) search.search(text) else render(content())
            }
        })
        searchBar.setClickEnterListener { submit(searchBar.text) }
        searchBar.setClickCancelListener {
            searchBar.text = ""
            typing = false
            // Both the field and the state lose the keyword and completions before the start task
            // reloads the start sections.
            search.setState { (it as StaySearchState.Content).copy(keyword = "", autoComplete = arrayListOf()) }
            search.viewModelScope.launch(block = StaySearchStartTask(search))
        }
        search.viewModelScope.launch(block = StaySearchStartTask(search))
    }

    private fun submit(word: String) {
        typing = false
        // The view model decides the outcome; its NavigateToSearchResult effect, handled in
        // setObserver, opens the list or warns on a blank keyword.
        search.handleEvent(StaySearchEvent.ClickSearch(word, ""))
    }

    override fun setObserver() {
        // Each Content state is rendered. A null error falls back to a default toast, and a blank
        // keyword shows a prompt instead of navigating. Otherwise the stay list opens with the
        // effect's keyword and location and the current state's dates and guests.
        search.observe<StaySearchState.Content, StaySearchEffect>(viewLifecycleOwner, ::render) { effect ->
            when (effect) {
                is StaySearchEffect.ShowError -> Toast.makeText(requireContext(), effect.error ?: "검색하지 못했어요.", Toast.LENGTH_SHORT).show()
                is StaySearchEffect.NavigateToSearchResult ->
                    if (effect.keyword.isBlank()) Toast.makeText(requireContext(), "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show()
                    else StayCategoryListActivity.HomeLauncherHolder.launch(requireContext(), Lv1(effect.keyword, effect.location, content().currentCheckInOut))
                else -> {}
            }
        }
    }

    private fun render(state: StaySearchState.Content) {
        // States delivered before onInitBinding created the views are ignored.
        if (!::searchBar.isInitialized) return
        searchBar.setSearchBarType(if (typing) SearchBarType.EDITING else SearchBarType.NORMAL)
        val start = !typing
        // Each completion row joins name and subName with " · ", dropping a null subName; for
        // example name A and subName B show "A · B".
        completions.rows(if (typing) state.autoComplete.map { listOfNotNull(it.name, it.subName).joinToString(" · ") } else emptyList(), 0) { i ->
            val item = state.autoComplete[i]
            search.handleEvent(StaySearchEvent.ClickAutoComplete(state.keyword, item.type, item))
        }
        // The empty notice shows only while typing a non-blank keyword that has no completions.
        ingEmpty.visibility = if (typing && state.keyword.isNotBlank() && state.autoComplete.isEmpty()) View.VISIBLE else View.GONE
        // Keeps the column's first child and rebuilds every row after it, so rows don't pile up
        // across renders.
        while (recent.childCount > 1) recent.removeViewAt(1)
        if (start) state.recent.forEach { item ->
            recent.addView(LinearLayout(requireContext()).apply {
                addView(TextView(context).apply { text = item.name; setOnClickListener { submit(item.name) } })
                addView(TextView(context).apply {
                    text = " ×"; contentDescription = "${item.name} 삭제"
                    // The × deletes just that word, through StayRecentDeleteTask launched in the
                    // view model's scope.
                    setOnClickListener { search.viewModelScope.launch(block = StayRecentDeleteTask(search, item.name)) }
                })
            })
        }
        recent.visibility = if (start && state.recent.isNotEmpty()) View.VISIBLE else View.GONE
        popular.rows(if (start) state.popular else emptyList()) { submit(state.popular[it]) }
        // Only the first RecommendStay item feeds both the region chips and the ranking; with
        // none, both stay empty.
        val recommend = state.filterModel.items.filterIsInstance<StaySearchItem.RecommendStay>().firstOrNull()
        val chips = recommend?.locations.orEmpty()
        regions.rows(if (start) chips.map { (if (it.isSelected) "✓ " else "") + it.name } else emptyList()) {
            search.handleEvent(StaySearchEvent.SelectLocation(chips[it].code))
        }
        val stays = if (start) recommend?.stays.orEmpty() else emptyList()
        // Ranks start at 1, so the third stay reads "3. name (address)"; a tap opens the stay by
        // its id.
        ranking.rows(stays.mapIndexed { i, s -> "${i + 1}. ${s.name} (${s.address})" }, 0) { HomeLinks.openStay(requireContext(), stays[it].id) }
    }
}
