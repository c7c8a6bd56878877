/*
 * Builds the family home tab as one vertical column of sections, each a LinearLayout tagged with
 * its integer section number. load() asks the view model for the banner, tip, trend and
 * recommendation sections, and fetches categories, ranking and news itself, writing the results
 * into the view model's state fields. The observers in setObserver turn each answer into item
 * views and hand them to section(). section() replaces a section by its tag and inserts it in tag
 * order, so answers may arrive in any order yet show sorted. Taps report to the view model through
 * f, and HomeLinks starts the target screens by class name with the extras those screens read.
 */
package com.google.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import com.dordarix.dordarix.features.nolMain.viewModel.MainHomeViewModel
import com.dordarix.model.rp.RpEvents
import com.dordarix.model.rp.RpMainCategory
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Binding of `fragment_main_home`: the search bar, the sections' column and its scroll view. */
class FragmentMainHomeBinding(root: View) : SimpleDataBinding(root) {
    val scrollView: NestedScrollView = root.requireViewById(R.id.homeScroll)
    val searchBar: TextView = root.requireViewById(R.id.homeSearchBar)
    /**
     * section() and the hide effect both find the section views in this column by their integer
     * tag.
     */
    val sections: LinearLayout = root.requireViewById(R.id.homeSections)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentMainHomeBinding(inflater.inflate(R.layout.fragment_main_home, parent, false))
    }
}

/** The screen parts that hold a search state: the home with its search bar. */
interface SearchPageState

/**
 * The family home tab: banners, categories, popular contents, recommendations for the child's age,
 * tips, special prices and news, each a section that the API's answers fill.
 */
class MainHomeFragment : BaseFragment<FragmentMainHomeBinding>(), SearchPageState {
    val viewModel: MainHomeViewModel by viewModels()
    /**
     * It is scoped to the activity, so this fragment shares it with the activity's other
     * fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMainHomeBinding.inflate(inflater, container)

    override fun onInitBinding() {
        binding.searchBar.setOnClickListener {
            mainViewModel.isTopBarSearch = true
            (activity as? MainActivity)?.selectPage(MainPageType.MainPageTypeValues.SearchTypeFragment)
        }
        // Running load here fills the sections on first display, without waiting for a refresh
        // event.
        load()
    }

    override fun setObserver() {
        val owner = viewLifecycleOwner
        viewModel.d<zP0, yP0>(owner, {}, ::onEffect)
        viewModel.labEvents.observe(owner) { events(SECTION_BANNER, R.string.home_section_banner, it, ::onBanner) }
        viewModel.mainCategory.observe(owner) { categories(it) }
        viewModel.hotPlayItems.observe(owner) { cards(SECTION_HOT, getString(R.string.home_section_hot), it, F81.HOT) }
        viewModel.coldStart.observe(owner) { cold ->
            val items = cold.data?.contents?.activity.orEmpty().map { FN0.of(it) }
            // The server's title wins and the string resource is only the fallback. A null
            // contents list maps to no items, and section() then drops the section.
            cards(SECTION_RECOMMEND, cold.data?.title ?: getString(R.string.home_section_recommend), items, F81.RECOMMEND)
        }
        // A tip tap reports the event with its list position to the view model and also opens it.
        viewModel.events.observe(owner) { events(SECTION_TIP, R.string.home_section_tip, it) { e, i -> viewModel.f(xP0.c(e, i)); HomeLinks.openEvent(requireContext(), e) } }
        // Only the pair's first value is shown. A trend tap only reports to the view model and
        // opens nothing here.
        viewModel.hotTrend.observe(owner) { events(SECTION_TREND, R.string.home_section_trend, it.first) { e, _ -> viewModel.f(xP0.b(e)) } }
        // Only news with isActive exactly true is kept, so a null flag counts as inactive.
        viewModel.newsSection.observe(owner) { news ->
            section(SECTION_NEWS, news.data.title ?: getString(R.string.home_section_news), news.data.result.orEmpty().filter { it.isActive == true }.map { n ->
                item(n.title.orEmpty()) { HomeLinks.openLink(requireContext(), n.link) }
            })
        }
        // Reselecting the home tab scrolls the column back to the top.
        mainViewModel.homeReselectEvent.observe(owner) { _: Unit? -> binding.scrollView.smoothScrollTo(0, 0) }
        // A refresh reloads every section, and each answer replaces its old section in place.
        mainViewModel.refreshLiveData.observe(owner) { load() }
    }

    /** Asks the API for every section. */
    fun load() {
        viewModel.loadSection(SECTION_BANNER, yb0.MAIN_MAIN_BANNER.code)
        viewModel.loadSection(SECTION_TIP, yb0.MAIN_TIP.code)
        viewModel.loadSection(SECTION_TREND, yb0.MAIN_BANNER2.code)
        viewModel.loadPage(SECTION_RECOMMEND, false)
        val api = (viewModel.homeRepository.b).b
        // The coroutine is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Category and ranking failures are dropped without a message. Only the news call
            // reports its error.
            runCatching { api.a().getMainCategory(2) }.onSuccess { viewModel.mainCategoryState.value = it }
            runCatching { api.a().getHomeRanking(2, "CONTENTS") }.onSuccess { r ->
                viewModel.hotPlayItemsState.value = ArrayList(r.data?.contents.orEmpty().filterNotNull().map { FN0.of(it) })
            }
            runCatching { api.a().getNews(2, 1) }.onSuccess { viewModel.newsSectionState.value = it }
                .onFailure { if (it is CancellationException) throw it; onEffect(yP0.k(BM1.c(it).a)) }
        }
    }

    private fun onEffect(effect: yP0) {
        // If the fragment is not attached, there is no context and the effect is dropped.
        val context = context ?: return
        when (effect) {
            is yP0.b -> activity?.findViewById<View>(R.id.loading)?.visibility = if (effect.a) View.VISIBLE else View.GONE
            is yP0.d -> binding.sections.findViewWithTag<View>(effect.a)?.visibility = View.GONE
            is yP0.k -> lC.e(context, effect.a ?: getString(R.string.home_error))
            is yP0.m -> HomeLinks.openPlay(context, effect.a.toString())
            is yP0.n -> HomeLinks.openStay(context, effect.a)
            is yP0.o -> HomeLinks.openStay(context, effect.a)
        }
    }

    private fun onBanner(event: RpEvents.Data.Event, position: Int) {
        viewModel.f(xP0.a(event, position))
        HomeLinks.openEvent(requireContext(), event)
    }

    private fun categories(categories: RpMainCategory) {
        section(SECTION_CATEGORY, getString(R.string.home_section_category), categories.data.orEmpty().map { c ->
            item(c.title.orEmpty()) { onCategory(c) }
        })
    }

    /** A category that isn't ready says so; the stay category switches the home to the stay home; the others open their list. */
    fun onCategory(category: RpMainCategory.Data) {
        val extra = category.extraData
        when {
            // The not-ready check runs first, so even a STAY category that is not ready only shows
            // its message.
            extra != null && !extra.isReady -> lC.e(requireContext(), extra.readyMessage ?: getString(R.string.home_not_ready))
            category.targetType == "STAY" -> (activity as? MainActivity)?.let { HomeLinks.showHome(it, HomeType.SubMainStayTypeFragment) }
            else -> HomeLinks.openCategory(requireActivity(), category.target?.categoryId ?: category.pk ?: 0, category.title)
        }
    }

    private fun events(index: Int, title: Int, events: RpEvents?, onClick: (RpEvents.Data.Event, Int) -> Unit) {
        // The position passed to onClick is the event's index in the server's list.
        section(index, getString(title), events?.data?.events.orEmpty().mapIndexed { i, e -> item(e.title.orEmpty()) { onClick(e, i) } })
    }

    private fun cards(index: Int, title: String, cards: List<FN0>, list: F81) {
        section(index, title, cards.map { card ->
            item(listOfNotNull(card.a().e, card.a().d).joinToString(" · ")) { viewModel.f(xP0.d(card, list)) }
        })
    }

    private fun item(text: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        // setPadding takes pixels, so this spacing does not scale with screen density.
        setPadding(0, 12, 0, 12)
        setOnClickListener { onClick() }
    }

    /** Puts section [index] in its place in the column, replacing its earlier content. */
    private fun section(index: Int, title: String, items: List<View>) {
        val column = binding.sections
        // The old section with this tag is removed first, so a reload with no items removes the
        // section entirely.
        column.findViewWithTag<View>(index)?.let { column.removeView(it) }
        // No items means no section at all, and there is no empty header.
        if (items.isEmpty()) return
        val section = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            tag = index
            addView(TextView(context).apply { text = title; textSize = 18f })
            items.forEach { addView(it) }
        }
        // The insert position counts the children whose tag is smaller, and untagged children
        // count as 0. For example, with tags 1, 3 and 7 present, section 4 goes in at position 2,
        // between 3 and 7.
        val at = (0 until column.childCount).count { (column.getChildAt(it).tag as? Int ?: 0) < index }
        column.addView(section, at)
    }

    companion object {
        const val SECTION_BANNER = 1
        const val SECTION_CATEGORY = 2
        const val SECTION_HOT = 3
        const val SECTION_RECOMMEND = 4
        const val SECTION_TIP = 5
        const val SECTION_TREND = 6
        const val SECTION_NEWS = 7
    }
}

/** Opens the screens the home's items lead to, with the extras those screens read. */
object HomeLinks {
    private const val FEATURES = "com.dordarix.dordarix.features"

    fun open(context: Context, className: String, extras: Bundle = Bundle()) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(Intent().setClassName(context, className).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openPlay(context: Context, pk: String) =
        open(context, "$FEATURES.productDetail.screen.container.play.screen.container.PlayProductDetailActivity", Bundle().apply { putString("content_pk", pk) })

    fun openStay(context: Context, pk: String) =
        open(context, "$FEATURES.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity", Bundle().apply { putString("pk", pk) })

    fun openWeb(context: Context, title: String?, url: String) =
        open(context, "$FEATURES.webView.basic.BasicWebViewActivity", Bundle().apply {
            putString("title", title)
            putString("loadUrl", url)
            putBoolean("toolbar", true)
        })

    fun openCategory(context: Context, categoryId: Int, name: String?) =
        open(context, "$FEATURES.category.play.screen.categorylist.screen.container.CategoryContentListActivity", Bundle().apply {
            // The category id goes to the request as a string.
            putSerializable("key_category_config", CategoryListRequest(categoryId = categoryId.toString()))
        })

    /** The home tab shows the home of [type]: the pages are built again with it. */
    fun showHome(activity: MainActivity, type: HomeType) {
        activity.intent.putExtra("homeType", type)
        activity.refreshPages()
    }

    /** A banner opens its content or stay, or its page. */
    fun openEvent(context: Context, event: RpEvents.Data.Event) {
        val id = event.inventoryId
        when {
            // The order decides the target. INVENTORY of the stay type opens a stay, and other
            // INVENTORY opens a play content. INVENTORY without an id falls through to the link,
            // and with no link nothing opens.
            event.landingType == "INVENTORY" && id != null && event.inventoryType == ah0.STAY.value -> openStay(context, id)
            event.landingType == "INVENTORY" && id != null -> openPlay(context, id)
            event.link != null -> openWeb(context, event.title, event.link!!)
        }
    }

    /** An app link such as `contents/101` opens that content; other links open as pages. */
    fun openLink(context: Context, link: String?) {
        link ?: return
        // The pattern is anchored at the start. "contents/101?ref=x" yields "101", while
        // "/contents/101" does not match and opens as a web page.
        val content = Regex("^contents/(\\d+)").find(link)?.groupValues?.get(1)
        if (content != null) openPlay(context, content) else openWeb(context, null, link)
    }
}

/** Binding of `btn_recommend_space`: a recommendation's picture [b], subtitle [d] and title [e]. */
class Fm(root: View) : SimpleDataBinding(root) {
    val b: android.widget.ImageView = root.requireViewById(R.id.recommendImage)
    val d: TextView = root.requireViewById(R.id.recommendSubTitle)
    val e: TextView = root.requireViewById(R.id.recommendTitle)
}
