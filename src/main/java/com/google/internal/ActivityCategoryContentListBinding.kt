/*
 * Holds the category content list screen's views, each looked up by id once when the binding is
 * constructed, plus a view model reference that the screen sets and reads back.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.AlphaToolBar
import com.dordarix.dordarix.features.category.play.screen.categorylist.viewmodel.CategoryContentListViewModel

/** Binding of `activity_category_content_list`: tool bar, filter icon, the tabs' pager, the search magnifier. */
class ActivityCategoryContentListBinding(root: View) : SimpleDataBinding(root) {
    /**
     * requireViewById throws if the id is absent from the inflated layout, so a layout that drops
     * any of these ids fails as soon as the binding is built.
     */
    val toolbar: AlphaToolBar = root.requireViewById(R.id.toolbar)
    val imgFilter: ImageView = root.requireViewById(R.id.imgFilter)
    val viewPager: ViewPager2 = root.requireViewById(R.id.viewPager)
    val magnifier = Magnifier(root.requireViewById(R.id.magnifier))

    /** The included `magnifier` layout: the search button shown while the keyboard is hidden. */
    class Magnifier(val magnifierEnableLayout: View)

    /**
     * The view model is only stored here; nothing in this class observes it or pushes its data
     * into the views.
     */
    private var boundViewModel: CategoryContentListViewModel? = null

    fun setViewModel(viewModel: CategoryContentListViewModel?) {
        boundViewModel = viewModel
    }

    fun getViewModel(): CategoryContentListViewModel? = boundViewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCategoryContentListBinding(inflater.inflate(R.layout.activity_category_content_list, null, false))
    }
}
