package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.StayRedFilterLayout
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.dordarix.dordarix.features.category.stay.screen.section.viewModel.StayCategoryContentViewModel
import com.dordarix.dordarix.features.category.stay.viewModel.CategoryStayViewModel
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.dordarix.features.search.common.views.SearchBarLayout
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.rp.RpAccommodations
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A binding screen (`Va0`) whose back handler is [d] and whose [e] runs when the user comes back to it. */
abstract class Va0<B : ViewDataBinding> : BaseActivity<B>() {
    var d: OnBackPressedCallback?
        get() = backCallback
        set(value) { backCallback = value }

    var e: (() -> kotlin.Unit)? = null

    override fun onRestart() {
        super.onRestart()
        e?.invoke()
    }
}

/** Binding of `activity_category_stay_list`; the handler reads some views by their long names. */
class Y1(root: View) : SimpleDataBinding(root) {
    val b: TextView = root.requireViewById(R.id.stayListSort)
    val c: ImageView = root.requireViewById(R.id.stayListMapMode)
    val d: TextView = root.requireViewById(R.id.stayListFilter)
    val e: SearchBarLayout = root.requireViewById(R.id.stayListSearchBar)
    val f: StayRedFilterLayout = root.requireViewById(R.id.stayListDates)
    val h: RecyclerView = root.requireViewById(R.id.stayListChips)
    val i: RecyclerView = root.requireViewById(R.id.stayListFilterItems)
    val pager: ViewPager2 = root.requireViewById(R.id.stayListPager)
    val tabs: TabLayout = root.requireViewById(R.id.stayListTabs)
    val icon: ImageView = root.requireViewById(R.id.stayListTabIcon)
    val location: SearchBarLayout get() = e
    val recycler: StayRedFilterLayout get() = f
    val list: RecyclerView get() = i

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = Y1(inflater.inflate(R.layout.activity_category_stay_list, null, false))
    }
}

/** The search bar's kinds under the stay list's short name. */
typealias ol1 = SearchBarType

/** The stay list's state (it shows what its pages load). */
class hw1 : Uu1

/** An event of the stay list's view model. */
interface Hv1 : qT

/** What the stay list asks its view model for (`processIntent`): a sheet, the map, or a reload ([d]). */
sealed class gw1 : Hv1 {
    object a : gw1()   // the calendar
    object b : gw1()   // the guests
    object c : gw1()   // the filter
    object d : gw1()   // reload from the first page
    object e : gw1()   // the map
    object f : gw1()   // the sort
    object g : gw1()   // the region
}

/** A page of the stay list: a stay type (all types first). */
data class StayPage(val title: String, val type: rw1.Type)

/** What the stay list is told to do once. */
sealed class StayCategoryEvent {
    class SetPages(val pages: List<StayPage>) : StayCategoryEvent()
    object ScrollToFirst : StayCategoryEvent()
    object ScrollToLast : StayCategoryEvent()
    object Sync : StayCategoryEvent()
    object SetRoomItems : StayCategoryEvent()
    object ClearSelection : StayCategoryEvent()
    class ShowToast(val message: String) : StayCategoryEvent()
    class UpdateTabIcon(val index: Int?, val active: Boolean) : StayCategoryEvent()
    class ShowCalendar(val start: Date?, val end: Date?) : StayCategoryEvent()
    object ShowPeopleCount : StayCategoryEvent()
    class ShowLocation(val location: StayLocation) : StayCategoryEvent()
    class ShowFilter(val filterModel: DX) : StayCategoryEvent()
    class OpenMap(val filterState: rw1, val owner: Int) : StayCategoryEvent()
    object ShowSort : StayCategoryEvent()
    class SetLocationText(val text: String) : StayCategoryEvent()
}

/** The stay API's calls of the stay list and its map. */
object StayListLoader {
    private fun api() = AppGraph.get(AZ1::class.java).b.c.a()
    private fun day(date: Date?) = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(it) }
    private fun corner(p: DoublePair?) = p?.let { "${it.first},${it.second}" }

    /** The sort choices and the pages (all types, then each type) from the API; a failure leaves the one page of all. */
    suspend fun loadPages(viewModel: CategoryStayViewModel) {
        val all = StayPage(AppGraph.application.getString(R.string.stay_list_all), rw1.Type())
        val data = runCatching { api().getAccommodationsListFilter(2).data }
            .onFailure { viewModel.e(StayCategoryEvent.ShowToast(FlowUtils.errorOf(it).message ?: "")) }.getOrNull()
        viewModel.roomItems = data?.accommodationSortType.orEmpty().filterNotNull()
            .mapTo(ArrayList()) { rw1.b(it.id.orEmpty(), it.name.orEmpty()) }
        viewModel.roomItems.firstOrNull()?.let { if (viewModel.searchState.sort.key.isEmpty()) viewModel.searchState.sort = it }
        val types = data?.accommodationType.orEmpty().filterNotNull().map { StayPage(it.name.orEmpty(), rw1.Type(it.code, it.name)) }
        viewModel.e(StayCategoryEvent.SetPages(listOf(all) + types))
    }

    /** A copy of [search] for one page or screen, of the stay type [type]. */
    fun copy(search: rw1, type: rw1.Type = search.type) = rw1(
        search.keyword, search.checkInOutModel.copy(), type, search.sort, search.location.copy(), search.level,
        search.range, search.topR, search.bottomL, search.enabled, search.stayFilterModel,
    ).also { it.radius = search.radius; it.center = search.center; it.address = search.address }

    /** The stays of [search]: its keyword, region, type, dates, guests, sort, prices and, for the map, box. */
    suspend fun stays(search: rw1): List<RpAccommodations.Data.Accommodation> {
        val people = search.checkInOutModel.peopleCountModel
        val filter = search.stayFilterModel
        val minPrice = filter.minPrice.filter { it.isSelected }.mapNotNull { it.key.toIntOrNull() }.maxOrNull() ?: search.range.first
        val maxPrice = filter.maxPrice.items.filter { it.isSelected }.mapNotNull { it.key.toIntOrNull() }.minOrNull()
            ?: search.range.second ?: filter.maxPrice.maxPrice.takeIf { filter.maxPrice.hasMax }
        return api().getAccommodations(
            2, people.adult.size, day(search.checkInOutModel.checkIn), day(search.checkInOutModel.checkOut), people.child.size,
            search.location.code, null, null, null, 0, false, false, maxPrice, minPrice, search.keyword.ifBlank { null },
            50, search.sort.key.ifBlank { null }, null, search.type.code, null, null, corner(search.topR), corner(search.bottomL),
        ).data?.accommodations.orEmpty()
    }
}

/** The state of a page of the stay list (`BB`): its stays [a] and its search [b]. */
class BB(val a: DM1, val b: rw1) : Uu1

/** How far a page's stays are: [a] loading (none yet), [b] loaded, [c] failed. */
sealed class DM1 {
    class a(val data: Any?) : DM1()
    class b(val stays: List<RpAccommodations.Data.Accommodation>) : DM1()
    class c(val message: String) : DM1()
}

/** A page of the stay list: the stays of its type for the list's search, each opening its detail. */
class StayCategoryPageFragment : Fragment() {
    val index: Int get() = requireArguments().getInt("index")
    val viewModel: CategoryStayViewModel get() = (requireActivity() as StayCategoryListActivity).viewModel
    val contentViewModel: StayCategoryContentViewModel by viewModels { AppGraph.viewModelFactory }
    private val rows = StayRowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            id = R.id.stayListPageRows
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            contentViewModel.uiState.collect { state -> (state as? BB)?.let { rows.show(it) } }
        }
        load()
    }

    /** Loads the stays of this page's type for the list's search. */
    fun load() {
        val page = ((requireActivity() as StayCategoryListActivity).binding.pager.adapter as? StayCategoryPagerAdapter)
            ?.pages?.getOrNull(index) ?: return
        val search = StayListLoader.copy(viewModel.searchState, page.type)
        contentViewModel.g { BB(DM1.a(null), search) }
        contentViewModel.updateFilter(viewModel.searchState.stayFilterModel)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = runCatching { StayListLoader.stays(search) }.onFailure { if (it is CancellationException) throw it }
            contentViewModel.g { old ->
                val b = (old as BB).b
                result.fold({ BB(DM1.b(it), b) }, { BB(DM1.c(FlowUtils.errorOf(it).message ?: getString(R.string.stay_list_failed)), b) })
            }
        }
    }

    companion object {
        fun of(index: Int) = StayCategoryPageFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
    }
}

/** The rows of a page: name, type, region and lowest price; a tap opens the stay for the page's dates. */
class StayRowAdapter : RecyclerView.Adapter<StayRowAdapter.Holder>() {
    private var state: BB? = null
    private val stays get() = (state?.a as? DM1.b)?.stays.orEmpty()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun show(state: BB) {
        this.state = state
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (state?.a is DM1.a) 0 else maxOf(stays.size, 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(NB1.d(16), NB1.d(12), NB1.d(16), NB1.d(12)) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.text.context
        val stay = stays.getOrNull(position)
        if (stay == null) {
            holder.text.text = (state?.a as? DM1.c)?.message ?: context.getString(R.string.stay_list_empty)
            holder.text.setOnClickListener(null)
            return
        }
        val place = listOfNotNull(stay.type, stay.shortAddress?.sido, stay.shortAddress?.gugun).joinToString(" ")
        holder.text.text = "${stay.name}\n" + context.getString(R.string.stay_list_price, place, stay.price?.discount ?: 0)
        holder.text.setOnClickListener {
            StayProductDetailActivity.start(context, stay.id.orEmpty(), state?.b?.checkInOutModel, false)
        }
    }
}

/** The stay list's pages. */
class StayCategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pages: List<StayPage>,
    val viewModel: CategoryStayViewModel,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = pages.size
    override fun createFragment(position: Int): Fragment = StayCategoryPageFragment.of(position)
}

/** A page turned: the search takes its type and the tab icon shows whether a filter is on. */
class StayPageChangeCallback(private val activity: StayCategoryListActivity, private val pages: List<StayPage>) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = activity.viewModel
        viewModel.searchState.type = pages[position].type
        viewModel.e(StayCategoryEvent.UpdateTabIcon(position, viewModel.searchState.stayFilterModel.all().any { it.isSelected }))
    }
}

/** A tab's title: its page's type. */
class StayTabConfigurator(private val activity: StayCategoryListActivity, private val pages: List<StayPage>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = pages[position].title
    }
}

/** A tab chosen: logged with its type. */
class StayTabSelectedListener(private val activity: StayCategoryListActivity, private val pages: List<StayPage>) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) =
        activity.viewModel.amplitudeAnalyticsUtils.track("stayList_click_tab", mapOf("type" to pages[tab.position].title))

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The pager turns to its first page. */
class StayCategoryRunnable(private val index: Int, private val activity: StayCategoryListActivity) : Runnable {
    override fun run() = activity.binding.pager.setCurrentItem(0, false)
}

/** The pager turns to its last page. */
class ActivityRunnable(private val activity: StayCategoryListActivity, private val index: Int) : Runnable {
    override fun run() {
        val count = activity.binding.pager.adapter?.itemCount ?: 0
        if (count > 0) activity.binding.pager.setCurrentItem(count - 1, false)
    }
}

/** The guests chosen in the sheet become the list's; the list shows and loads them. */
class StayPeopleCountCallback(private val activity: StayCategoryListActivity) : (PeopleCountModel) -> kotlin.Unit {
    override fun invoke(people: PeopleCountModel) {
        activity.viewModel.searchState.c.peopleCountModel = people
        activity.updateCheckInOut()
        activity.viewModel.processIntent(gw1.d)
    }
}

/** The region chosen in the sheet: the search bar shows it and the list loads it. */
class StayLocationCallback(private val activity: StayCategoryListActivity) : (Any?) -> kotlin.Unit {
    override fun invoke(location: Any?) {
        val chosen = location as? StayLocation ?: return
        activity.viewModel.searchState.location = chosen
        activity.viewModel.e(StayCategoryEvent.SetLocationText(chosen.name.orEmpty()))
        activity.viewModel.processIntent(gw1.d)
    }
}

/** The filter's choices applied: the list loads them and the tab icon shows whether any is on. */
class StayFilterCallback(private val activity: StayCategoryListActivity) : (Any?) -> kotlin.Unit {
    override fun invoke(filter: Any?) {
        val viewModel = activity.viewModel
        (filter as? DX)?.let { viewModel.searchState.stayFilterModel = it }
        viewModel.e(StayCategoryEvent.UpdateTabIcon(activity.binding.pager.currentItem, viewModel.searchState.stayFilterModel.all().any { it.isSelected }))
        viewModel.processIntent(gw1.d)
    }
}

/** A sort chosen in the sheet: the list loads in that order. */
class StaySortCallback(private val activity: StayCategoryListActivity) : (Int) -> kotlin.Unit {
    override fun invoke(index: Int) {
        val viewModel = activity.viewModel
        viewModel.searchState.sort = viewModel.roomItems.getOrNull(index) ?: return
        viewModel.processIntent(gw1.d)
    }
}

/** The dates and guests bar: the dates open the calendar, the guests the people count. */
class Uv1(private val activity: StayCategoryListActivity) : StayRedFilterLayout.FilterClickListener {
    override fun onFilterSelected(model: CheckInOutModel) = activity.viewModel.processIntent(gw1.a)
    override fun onFilterRemoved(model: CheckInOutModel) = activity.viewModel.processIntent(gw1.b)
}

/** The search bar's region: the region sheet. */
class aw1(private val activity: StayCategoryListActivity) : () -> kotlin.Unit {
    override fun invoke() = activity.viewModel.processIntent(gw1.g)
}

/** Enter in the search bar: the list looks for the typed words. */
class bw1(private val activity: StayCategoryListActivity) : () -> kotlin.Unit {
    override fun invoke() {
        activity.viewModel.searchState.keyword = activity.binding.e.binding.f.text.toString().trim()
        activity.viewModel.processIntent(gw1.d)
    }
}

/** The search bar's typing (the list waits for enter). */
class cw1 : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

/** The search bar's clear mark: the words go and the list shows everything again. */
class n41(private val index: Int, private val activity: StayCategoryListActivity, private val bar: SearchBarLayout) : () -> kotlin.Unit {
    override fun invoke() {
        bar.binding.f.setText("")
        activity.viewModel.searchState.keyword = ""
        activity.viewModel.processIntent(gw1.d)
    }
}

/** The search field took the focus: the bar turns to editing. */
class uW(private val index: Int, private val bar: SearchBarLayout) : () -> kotlin.Unit {
    override fun invoke() = bar.setSearchBarType(SearchBarType.EDITING)
}

/** The search field lost the focus: the bar shows the region again. */
class dw1(private val bar: SearchBarLayout, private val index: Int) : () -> kotlin.Unit {
    override fun invoke() = bar.setSearchBarType(SearchBarType.LOCATION)
}

/** The search field's focus: [gain] when it takes it, [loss] when it goes. */
class ml1(private val bar: SearchBarLayout, private val gain: () -> kotlin.Unit, private val loss: () -> kotlin.Unit) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = if (hasFocus) gain() else loss()
}

/** The map button: the map of the list's stays. */
class rl1(private val index: Int, private val activity: StayCategoryListActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.processIntent(gw1.e)
}

/** The filter button: the filter sheet. */
class Qo(private val index: Int, private val activity: StayCategoryListActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.processIntent(gw1.c)
}

/** The sort button: the sort sheet. */
class Ro(private val index: Int, private val activity: StayCategoryListActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.processIntent(gw1.f)
}

/** Back closes the screen. */
class za(private val index: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}

/** The keyboard came up: the search field has the focus. */
class sa(private val index: Int, private val activity: StayCategoryListActivity) : () -> kotlin.Unit {
    override fun invoke() = activity.binding.e.focusSearchInput()
}

/** Each frame is drawn as laid out (the stay list watches its drawing only while it is shown). */
class Tv1(private val activity: StayCategoryListActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw() = true
}

/** The region the list was opened with: the search bar shows it. */
class ms(private val viewModel: CategoryStayViewModel, private val location: StayLocation, continuation: Any?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchState.location = location
        location.name?.let { viewModel.e(StayCategoryEvent.SetLocationText(it)) }
    }
}

/** A filter choice (`Iv1`). */
typealias Iv1 = AccommodationFilterModel.Item

/** The filter's choices under the list (`fw1`): a tap ticks one and the list loads again. */
class fw1(val items: List<Iv1>, private val activity: StayCategoryListActivity) : RecyclerView.Adapter<fw1.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun j(index: Int): Iv1? = items.getOrNull(index)

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(NB1.d(8), NB1.d(6), NB1.d(8), NB1.d(6)) })
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.isSelected = item.isSelected
        holder.text.setOnClickListener {
            item.isSelected = !item.isSelected
            activity.viewModel.processIntent(gw1.d)
        }
    }
}

typealias StayCategoryAdapter = fw1

/** A chip's tap: that choice is taken off and the list loads again. */
class Zv1(val activity: StayCategoryListActivity) : (Iv1) -> kotlin.Unit {
    override fun invoke(item: Iv1) {
        item.isSelected = false
        activity.viewModel.processIntent(gw1.d)
    }
}

/** The chips of the choices that are on (`os`). */
class os(private val onClick: Zv1) : RecyclerView.Adapter<fw1.Holder>() {
    private val items = onClick.activity.viewModel.searchState.stayFilterModel.all().filter { it.isSelected }
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = fw1.Holder(TextView(parent.context).apply { setPadding(NB1.d(8), 0, NB1.d(8), 0) })
    override fun onBindViewHolder(holder: fw1.Holder, position: Int) {
        holder.text.text = "${items[position].title} ✕"
        holder.text.setOnClickListener { onClick(items[position]) }
    }
}
