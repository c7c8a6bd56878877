/*
 * Resolves every view of the map screen by id once, in the constructor, and exposes each as a
 * read-only property for the screen to wire up.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout

/** Binding of `activity_map`: title, play/stay tabs, category chips, stay bar, the map page's frame and its buttons. */
class ActivityMapBinding(root: View) : SimpleDataBinding(root) {
    /**
     * Each lookup throws if its id is missing, so the binding can only be built from a layout that
     * contains every one of these ids.
     */
    val titleText: TextView = root.requireViewById(R.id.titleText)
    val layoutTabs: View = root.requireViewById(R.id.layoutTabs)
    val topTabLayout: View = root.requireViewById(R.id.topTabLayout)
    val topTabTitle: TextView = root.requireViewById(R.id.topTabTitle)
    val bottomTabLayout: View = root.requireViewById(R.id.bottomTabLayout)
    val bottomTabTitle: TextView = root.requireViewById(R.id.bottomTabTitle)
    val categoryRecyclerView: RecyclerView = root.requireViewById(R.id.categoryRecyclerView)
    val stayFilterLayout: StayFilterLayout = root.requireViewById(R.id.stayFilterLayout)
    val checkInBtn: ImageView = root.requireViewById(R.id.checkInBtn)
    /**
     * The underscore in this name breaks Kotlin naming conventions, so the inspection is
     * suppressed; renaming it changes what every caller refers to.
     */
    @Suppress("PropertyName")
    val fragmentContainerView_map: FrameLayout = root.requireViewById(R.id.fragmentContainerView_map)
    val myDistrictLayout: View = root.requireViewById(R.id.myDistrictLayout)
    val myDistrictTv: TextView = root.requireViewById(R.id.myDistrictTv)
    val currentLocationImage: ImageView = root.requireViewById(R.id.currentLocationImage)
    val findLocation: View = root.requireViewById(R.id.findLocation)
    val plusBtn: View = root.requireViewById(R.id.plusBtn)
    val minusBtn: View = root.requireViewById(R.id.minusBtn)

    companion object {
        // Inflates with a null parent and attachToRoot false, so the caller must add the inflated
        // view to its own container.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMapBinding(inflater.inflate(R.layout.activity_map, null, false))
    }
}
