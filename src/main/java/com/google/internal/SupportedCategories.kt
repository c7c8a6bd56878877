/*
 * Shows the play categories in a grid whose rows come from the activity's
 * SupportedCategoriesViewModel. The adapter subscribes to that view model's live data when created
 * and replaces its whole list on each update. Section rows and category rows use separate layouts,
 * and this adapter sets a click listener only on category rows. The span lookup finds the same
 * adapter through the activity's rvCategories view so that sections fill a row. The binding holds
 * the screen's views, and the base activity adds location help, back handling and an error toast.
 */
package com.google.internal

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.category.play.screen.supported.viewmodel.SupportedCategoriesViewModel

/** The play categories by section; a category's tap reports its id (not a favourite, not by position). */
class SupportedCategoriesAdapter(activity: ComponentActivity) : RecyclerView.Adapter<SupportedCategoriesAdapter.Holder>() {
    val items = ArrayList<SupportedCategoryItem>()
    /**
     * Gets the category's pk as a string, with 0 and false passed for every category.
     */
    var onClickCategoryId: ((String, Int, Boolean) -> Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    init {
        /**
         * ViewModelProvider(activity) returns the activity's instance, so the adapter shows the
         * same list the activity's view model holds, for as long as the activity's lifecycle
         * allows.
         */
        ViewModelProvider(activity)[SupportedCategoriesViewModel::class.java]
            .supportedCategoriesLiveData.observe(activity) { submit(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(categories: List<SupportedCategoryItem>) {
        // The whole list is replaced, followed by a full refresh.
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (items[position] is SupportedCategoryItem.Section) SECTION else CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == SECTION) R.layout.item_category_section else R.layout.item_supported_category
        // Each layout's root must be a TextView, or the cast throws.
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is SupportedCategoryItem.Section -> holder.text.text = item.title
            is SupportedCategoryItem.Category -> {
                holder.text.text = item.name
                // Set again on every bind, so a recycled holder reports the category it now shows.
                holder.text.setOnClickListener { onClickCategoryId?.invoke(item.pk.toString(), 0, false) }
            }
        }
    }

    companion object {
        const val SECTION = 0
        const val CATEGORY = 1
    }
}

/** A section title spans the grid's four columns; a category takes one. */
class CategorySpanSizeLookup(private val activity: ComponentActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Looks the list up on each call and returns 1 when the view is missing or its adapter is
        // another type.
        val list = activity.findViewById<RecyclerView>(R.id.rvCategories)
        val adapter = list?.adapter as? SupportedCategoriesAdapter ?: return 1
        return if (adapter.getItemViewType(position) == SupportedCategoriesAdapter.SECTION) 4 else 1
    }
}

/** Even space around the categories of the grid. */
class CategoryGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 4dp in pixels on each side; at density 2.75 that is 11 px, giving 8dp between
        // neighbours.
        val space = (4 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}

/** Binding of `activity_supported_categories`: tool bar and the categories' grid. */
class ActivitySupportedCategoriesBinding(root: View) : SimpleDataBinding(root) {
    /**
     * requireViewById throws if the id is absent from the inflated layout.
     */
    val toolbar: com.dordarix.dordarix.core.ui.component.views.AlphaToolBar = root.requireViewById(R.id.toolbar)
    val rvCategories: RecyclerView = root.requireViewById(R.id.rvCategories)
    private var vm: SupportedCategoriesViewModel? = null

    fun setVm(viewModel: SupportedCategoriesViewModel?) {
        vm = viewModel
    }

    fun getVm(): SupportedCategoriesViewModel? = vm

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySupportedCategoriesBinding(inflater.inflate(R.layout.activity_supported_categories, null, false))
    }
}

/**
 * The supported categories' base: a binding screen with the device's location permission, the back
 * key's action and the view model's messages (an error shows as a toast).
 */
abstract class SupportedCategoriesBaseActivity : BaseActivity<androidx.databinding.ViewDataBinding>() {
    /**
     * Reads and writes go straight through to onBackAction.
     */
    override var backPressedAction: (() -> Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }

    fun locationHelper(): LocationHelper = LocationHelper.from(supportFragmentManager)

    fun handleEvent(event: Any?) {
        // Only a Throwable shows the toast; any other event is ignored.
        if (event is Throwable) showToast("잠시 후 다시 시도해주세요.")
    }
}

/** The app's stored settings as the category screens take them. */
typealias AppPreferences = SharedPreferenceManager
