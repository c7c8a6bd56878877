package com.google.internal

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.map.share.screen.container.MapActivity
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.rp.RpCategory
import java.util.Date

/** The map page that the map screen shows now: the play or the stay map. */
interface MapPage {
    /** Looks for contents in the area the map shows. */
    fun searchHere()

    /** Zooms the map in (+1) or out (-1). */
    fun zoom(step: Int)

    /** Moves the map to the user's own district. */
    fun moveToMyDistrict() {}
}

private fun MapActivity.page(): MapPage? =
    supportFragmentManager.findFragmentById(R.id.fragmentContainerView_map) as? MapPage

/** The play/stay switch: the map turns to the other tab. */
class TabsClickListener(private val index: Int, private val mode: MapOrbitState.Mode, private val activity: MapActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.updateTabs(mode !is MapOrbitState.Mode.Play)
}

/** "Search this area". */
class FindLocationClickListener(private val index: Int, private val mode: MapOrbitState.Mode, private val activity: MapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.page()?.searchHere()
    }
}

/** The user's district: the map moves there and the button shows it for a while. */
class MyDistrictClickListener(private val index: Int, private val activity: MapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.page()?.moveToMyDistrict()
        activity.viewModel.postSideEffect(MapSideEffect.MyDistrictState(isSelected = true, postDelayedReset = true))
    }
}

class PlusBtnClickListener(private val index: Int, private val activity: MapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.page()?.zoom(1)
    }
}

class MinusBtnClickListener(private val activity: MapActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.page()?.zoom(-1)
    }
}

/** The play map's filter button: the play filter screen, whose result reaches the map page. */
class CheckInBtnClickListener(private val activity: MapActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val filter = (activity.viewModel.currentState as? MapOrbitState)?.mode
            ?.let { it as? MapOrbitState.Mode.Play }?.filter
        val intent = Intent(activity, com.dordarix.dordarix.features.filter.play.screen.FilterActivity::class.java)
            .putExtra("key_filter", filter)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, 1001)
    }
}

/** The current-location icon goes back to its plain look. */
class LocationIconResetRunnable(private val activity: MapActivity, private val index: Int) : Runnable {
    override fun run() = activity.viewModel.postSideEffect(MapSideEffect.CurrentLocationState(false))
}

/** The district button goes back to its plain look. */
class DistrictResetRunnable(private val index: Int, private val activity: MapActivity) : Runnable {
    override fun run() = activity.viewModel.postSideEffect(MapSideEffect.MyDistrictState(isSelected = false, postDelayedReset = false))
}

/** The stay map's dates and guests bar: the dates open the calendar, the guests the people count. */
class StayFilterClickListener(private val mode: MapOrbitState.Mode.Stay, private val activity: MapActivity) :
    com.dordarix.dordarix.core.ui.component.views.StayFilterLayout.FilterClickListener {
    override fun onFilterSelected(model: com.dordarix.model.dordarixModel.CheckInOutModel) =
        activity.viewModel.postSideEffect(MapSideEffect.ShowStayCalendar(mode))

    override fun onFilterRemoved(model: com.dordarix.model.dordarixModel.CheckInOutModel) =
        activity.viewModel.postSideEffect(MapSideEffect.ShowPeopleCount(mode))
}

/** The dates a calendar sheet chose: the stay map searches them. */
class StayCalendarCallback(private val apply: (Date, Date) -> kotlin.Unit) : (Date, Date) -> kotlin.Unit {
    constructor(mode: MapOrbitState.Mode.Stay, activity: MapActivity) : this({ checkIn, checkOut ->
        mode.filterSet.inOutDateRange = mode.filterSet.inOutDateRange.copy(checkIn = checkIn, checkOut = checkOut)
        activity.viewModel.loadStayMap(mode.filterSet, mode.filter)
    })

    /** The stay list: its dates become the chosen ones, shown and loaded. */
    constructor(activity: com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity) : this({ checkIn, checkOut ->
        activity.viewModel.searchState.c = activity.viewModel.searchState.c.copy(checkIn = checkIn, checkOut = checkOut)
        activity.updateCheckInOut()
        activity.viewModel.processIntent(gw1.d)
    })

    override fun invoke(checkIn: Date, checkOut: Date) = apply(checkIn, checkOut)
}

/** The guests a people count sheet chose: the stay map searches for them. */
class PeopleCountCallback(private val mode: MapOrbitState.Mode.Stay, private val activity: MapActivity) : (PeopleCountModel) -> kotlin.Unit {
    override fun invoke(people: PeopleCountModel) {
        mode.filterSet.inOutDateRange = mode.filterSet.inOutDateRange.copy(peopleCountModel = people)
        activity.viewModel.loadStayMap(mode.filterSet, mode.filter)
    }
}

/** A category chip's tap: the play map shows that category only (a second tap shows all again). */
class CategoryClickCallback(private val activity: MapActivity) : (RpCategory.DataBean.CategoryBean.CategoriesBean) -> kotlin.Unit {
    override fun invoke(category: RpCategory.DataBean.CategoryBean.CategoriesBean) {
        val mode = (activity.viewModel.currentState as? MapOrbitState)?.mode as? MapOrbitState.Mode.Play ?: return
        val same = mode.categoryConfig?.categoryId == category.pk.toString()
        val config = (mode.categoryConfig ?: CategoryListRequest()).copy(categoryId = if (same) "" else category.pk.toString())
        activity.viewModel.loadPlayMap(mode.filter, config, mode.firstLatLngPair)
    }
}

/** The map's category chips. */
class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    val items = ArrayList<RpCategory.DataBean.CategoryBean.CategoriesBean>()
    var onItemClick: ((RpCategory.DataBean.CategoryBean.CategoriesBean) -> kotlin.Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun addData(categories: List<RpCategory.DataBean.CategoryBean.CategoriesBean>) {
        val from = items.size
        items.addAll(categories)
        notifyItemRangeInserted(from, categories.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_map_category, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = items[position]
        holder.text.text = category.category_name
        holder.text.setOnClickListener { onItemClick?.invoke(category) }
    }
}

/** Space around the items of a list: top, bottom, start and end of each, and more before the first and after the last. */
class SpaceItemDecoration(
    private val top: Int,
    private val bottom: Int,
    private val start: Int,
    private val end: Int,
    private val firstStart: Int,
    private val lastEnd: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(if (position == 0) firstStart else start, top, if (position == last) lastEnd else end, bottom)
    }
}
