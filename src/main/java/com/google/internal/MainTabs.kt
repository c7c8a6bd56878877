package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar

/** A main tab's page whose view model hears the main screen's reselects. */
abstract class TabFragment : BaseFragment<ViewDataBinding>() {
    abstract val tabViewModel: MainTabViewModel
}

/** What a main tab's page is asked when its tab is reselected. */
sealed class TabFragmentEvent {
    object Refresh : TabFragmentEvent()
    object ScrollToTop : TabFragmentEvent()
}

/** What the search tab is told when the pager shows it. */
sealed class MainTabEvent {
    object PageSelected : MainTabEvent()
    object PendingTabSelected : MainTabEvent()
}

/** The search tab's inner tabs, in their order. */
enum class MainTab { PLAY, STAY }

/** The search tab's view model: it hands each event on to the tab's current page. */
class MainTabViewModel(private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils) : ViewModel() {
    val events = SingleLiveEvent<Any>()

    fun onEvent(event: Any) {
        if (event == MainTabEvent.PageSelected) amplitudeAnalyticsUtils.logEvent("amp_view_search")
        events.value = event
    }
}

/** Binding of `fragment_tab_pager`: inner tabs over their pages. */
class TabPagerBinding(root: View) : SimpleDataBinding(root) {
    val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.requireViewById(R.id.viewPager)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            TabPagerBinding(inflater.inflate(R.layout.fragment_tab_pager, parent, false))
    }
}

/** The search tab's pages: play search and stay search. */
class TabPagerAdapter(private val fragment: Fragment, private val keyword: String?) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = MainTab.values().size

    override fun createFragment(position: Int): Fragment = when (MainTab.values()[position]) {
        MainTab.PLAY -> PlaySearchPage().apply { arguments = bundleOf("searchKeyword" to keyword) }
        MainTab.STAY -> CheckInTabFragment()
    }

    /** The page made for [position] of [tabLayout]'s tabs, once it exists. */
    fun f(tabLayout: TabLayout, position: Int): Any? =
        fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position.coerceIn(0, tabLayout.tabCount - 1)))
}

/** The search tab: play and stay search under their tabs. */
class MainTabFragment : TabFragment() {
    private val vm: MainTabViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    override val tabViewModel: MainTabViewModel get() = vm

    fun viewModel(): MainTabViewModel = vm

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        TabPagerBinding.inflate(inflater, container)

    override fun onInitBinding() {
        val pager = binding as TabPagerBinding
        pager.viewPager.adapter = TabPagerAdapter(this, arguments?.getString("searchKeyword"))
        pager.viewPager.isUserInputEnabled = false
        TabLayoutMediator(pager.tabLayout, pager.viewPager) { tab, position ->
            tab.text = resources.getStringArray(R.array.search_tab_titles)[position]
        }.attach()
        val type = arguments?.getSerializable("searchType") as? SearchType
        pager.viewPager.setCurrentItem(if (type == SearchType.STAY) MainTab.STAY.ordinal else MainTab.PLAY.ordinal, false)
    }

    override fun setObserver() {
        vm.events.observe(viewLifecycleOwner) { event ->
            val pager = binding as TabPagerBinding
            ((pager.viewPager.adapter as? TabPagerAdapter)?.f(pager.tabLayout, pager.tabLayout.selectedTabPosition) as? SearchContentPage)?.onTabEvent(event)
        }
        mainViewModel.searchLiveData.observe(viewLifecycleOwner) { vm.onEvent(TabFragmentEvent.Refresh) }
    }

    companion object {
        fun newInstance(keyword: String?, hint: String, type: SearchType) = MainTabFragment().apply {
            arguments = bundleOf("searchKeyword" to keyword, "searchHint" to hint, "searchType" to type)
        }
    }
}

/** A search tab page: it hears the tab's events. */
interface SearchContentPage {
    fun onTabEvent(event: Any)
}

/** Binding of `fragment_search_content`: the column the page's search fills. */
class SearchContentBinding(root: View) : SimpleDataBinding(root) {
    val content: LinearLayout = root.requireViewById(R.id.searchContent)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            SearchContentBinding(inflater.inflate(R.layout.fragment_search_content, parent, false))
    }
}

/** The play search page. */
open class TabContentFragment : BaseFragment<SearchContentBinding>(), SearchContentPage {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SearchContentBinding.inflate(inflater, container)

    override fun onTabEvent(event: Any) {
        if (event == TabFragmentEvent.ScrollToTop) binding.root.scrollTo(0, 0)
    }
}

/** The stay search's chosen dates. */
sealed class CheckInState {
    object Loading : CheckInState()
    class Loaded(val data: CheckInOutModel) : CheckInState()
}

/** Holds a screen part's state. */
class UiStateHolder<S>(first: S) {
    val mutableState = MutableStateFlow(first)
    val uiState: StateFlow<S> get() = mutableState
}

/** The stay search's dates: check-in today, check-out tomorrow, until the user picks others. */
class CheckInViewModel : ViewModel() {
    val stateHolder = UiStateHolder<CheckInState>(
        CheckInState.Loaded(CheckInOutModel(Calendar.getInstance().time, Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time))
    )
}

/** The stay search page: the stay search bar with its dates and guests ([StaySearchEntry]). */
class CheckInTabFragment : TabContentFragment() {
    private val vm: CheckInViewModel by viewModels()

    fun viewModel(): CheckInViewModel = vm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StaySearchEntry.attach(this, binding.content, vm)
    }
}
