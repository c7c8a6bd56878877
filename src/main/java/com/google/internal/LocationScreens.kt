/*
 * Builds the play location picker: a region list and a grid of sub-regions, both driven by one
 * LocationFragmentViewModel. Each adapter observes that view model's LiveData once it is attached
 * to a RecyclerView. Tapping a region rewrites the selection flags and re-posts
 * locationDataExposed, so the region list redraws and the grid rebuilds its rows. Tapping a
 * sub-region calls selectSubDistrict, and ActivityObserver returns a confirmed one as the
 * "location" extra and closes the screen.
 */
package com.google.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.AlphaToolBar
import com.dordarix.dordarix.features.location.play.viewmodel.LocationFragmentViewModel
import com.dordarix.model.rp.RpLocation

/** Base of the play location screen: its binding is [FragmentLocationBinding]. */
abstract class BaseLocationActivity : BaseActivity<FragmentLocationBinding>()

/** Binding of `fragment_location`: the tool bar, the regions, their sub-regions and the map button. */
class FragmentLocationBinding(root: View) : SimpleDataBinding(root) {
    val toolbar: AlphaToolBar = root.requireViewById(R.id.toolbar)
    val categoryRecyclerView: RecyclerView = root.requireViewById(R.id.categoryRecyclerView)
    val locationRecyclerView: RecyclerView = root.requireViewById(R.id.locationRecyclerView)
    val showMapBtn: View = root.requireViewById(R.id.showMapBtn)
    private var viewModel: LocationFragmentViewModel? = null

    fun setViewModel(viewModel: LocationFragmentViewModel?) {
        this.viewModel = viewModel
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentLocationBinding(inflater.inflate(R.layout.fragment_location, null, false))
    }
}

/** The tool bar's left button: back. */
class ToolbarClickAction(@Suppress("UNUSED_PARAMETER") type: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** The map button: the contents on the map. */
class ShowMapClickHandler(private val activity: Activity) : View.OnClickListener {
    /**
     * setClassName with a context looks up the class name within this app's package.
     */
    override fun onClick(v: View?) =
        activity.startActivity(Intent().setClassName(activity, "com.dordarix.dordarix.features.map.share.screen.container.MapActivity"))
}

/** The location screen's chosen sub-region goes back to the list that asked for it (`location`). */
class ActivityObserver(@Suppress("UNUSED_PARAMETER") type: Int, private val activity: Activity) :
    Observer<dW0<RpLocation.DataBean.SubDistrictsBean, Boolean>> {
    override fun onChanged(value: dW0<RpLocation.DataBean.SubDistrictsBean, Boolean>) {
        // Only a pair whose second value is true ends the screen; a false one is ignored.
        if (!value.c) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("location", value.b))
        activity.finish()
    }
}

/** Even gaps around a grid's cells: [spacing] between columns, the given margins around each cell. */
class GridSpacingItemDecoration(
    private val spanCount: Int, private val spacing: Int, val horizontal: Int = 0,
    private val top: Int = 0, private val bottom: Int = 0, private val left: Int = 0, private val right: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        // Splits the spacing so every column gives up the same width. With 3 columns and spacing
        // 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0. Each column loses 20, and
        // neighbours end up 30 apart.
        outRect.set(left + column * spacing / spanCount, top, right + spacing - (column + 1) * spacing / spanCount, bottom)
    }
}

/** A small gap under each sub-region row. */
class LocationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set; the other sides stay as RecyclerView passed them.
        outRect.bottom = NumberFormatter.dpToPx(8)
    }
}

/** Headings take the whole row of the sub-region grid; sub-regions one cell. */
class LocationSpanSizeLookup(private val list: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (list.adapter?.getItemViewType(position) == SubDistrictAdapter.HEADING) 2 else 1
}

/** Watches [data] while the list shows, through the screen that holds it. */
private fun <T> RecyclerView.watch(data: androidx.lifecycle.LiveData<T>, onChanged: (T) -> Unit) {
    // If the view tree has no lifecycle owner, nothing is observed and the adapter stays empty.
    findViewTreeLifecycleOwner()?.let { data.observe(it) { value -> onChanged(value) } }
}

private class TextHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_district, parent, false)
) {
    /**
     * The item_district layout's root must be a TextView. Both adapters use this holder for every
     * row type.
     */
    val text = itemView as TextView
}

/** The regions (시·도); the picked one shows its sub-regions. */
class LocationCategoryAdapter(private val viewModel: LocationFragmentViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var regions: List<RpLocation.DataBean> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        recyclerView.watch(viewModel.locationDataExposed) { regions = it.data.orEmpty(); notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextHolder(parent)

    override fun getItemCount() = regions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val region = regions[position]
        (holder as TextHolder).text.text = region.district
        holder.text.isSelected = region.isSelect
        holder.text.setOnClickListener {
            // Marks only the tapped region, compared by identity. It then sets the LiveData to its
            // own value, so its observers run again with the new selection, among them this
            // adapter and SubDistrictAdapter's rebuild.
            regions.forEach { it.isSelect = it === region }
            viewModel.locationDataExposed.value = viewModel.locationDataExposed.value
        }
    }
}

/** The sub-regions chosen before, then the picked region's; a tap chooses one. */
class SubDistrictAdapter(private val viewModel: LocationFragmentViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionChip: View? = null
    /**
     * Adapter position of the chosen chip, kept so a rebound row still shows as selected. It stays
     * NO_POSITION until the first tap.
     */
    var lastSelectedPosition = RecyclerView.NO_POSITION
    private var recent: List<Oa1> = emptyList()
    private var rows: List<Any> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        // Rows are a heading string and the recent sub-regions copied into SubDistrictsBean, then
        // the selected region's name and its sub-regions. For example, 2 recent entries and a
        // region with 3 sub-regions give 7 rows, with headings at 0 and 3. No recent entries and
        // no selected region give no rows.
        val region = viewModel.locationDataExposed.value?.data?.firstOrNull { it.isSelect }
        rows = (if (recent.isEmpty()) emptyList() else listOf("최근 선택한 지역") + recent.map { o ->
            RpLocation.DataBean.SubDistrictsBean().apply { index = o.index; code = o.code; name = o.name }
        }) + (region?.let { listOf(it.district.orEmpty()) + it.sub_districts.orEmpty() } ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.watch(viewModel.subDistrictListExposed) { recent = it; rebuild() }
        // Both sources trigger a rebuild, so a new recent list or a new region choice redraws the
        // grid.
        recyclerView.watch(viewModel.locationDataExposed) { rebuild() }
    }

    override fun getItemViewType(position: Int) = if (rows[position] is String) HEADING else CHIP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextHolder(parent)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = (holder as TextHolder).text
        // Headings and chips share holders, so a heading clears any click listener left by a
        // recycled chip.
        when (val row = rows[position]) {
            is String -> { text.text = row; text.setOnClickListener(null) }
            is RpLocation.DataBean.SubDistrictsBean -> {
                text.text = row.name
                text.isSelected = position == lastSelectedPosition
                text.setOnClickListener {
                    selectionChip?.isSelected = false
                    // The previous chip view is unhighlighted and the tapped one highlighted at
                    // once, without waiting for a rebind.
                    selectionChip = it.also { v -> v.isSelected = true }
                    lastSelectedPosition = holder.bindingAdapterPosition
                    viewModel.selectSubDistrict(row, true)
                }
            }
        }
    }

    companion object {
        /**
         * The view types returned by getItemViewType; LocationSpanSizeLookup compares against
         * HEADING.
         */
        const val HEADING = 0
        const val CHIP = 1
    }
}
