package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dordarix.dordarix.R

/** Binding of `activity_map_view_more`: a branch's place on the map, its address and close. */
class ActivityMapViewMoreBinding(root: View) : SimpleDataBinding(root) {
    val toolbarLayout = ToolbarLayout(root.requireViewById(R.id.toolbarLayout))
    val addressText: TextView = root.requireViewById(R.id.addressText)
    val closeButton: View = root.requireViewById(R.id.closeButton)

    /** The included tool bar with its title. */
    class ToolbarLayout(root: View) {
        val toolbar: androidx.appcompat.widget.Toolbar = root.requireViewById(R.id.toolbar)
        val toolbarTitle: TextView = root.requireViewById(R.id.toolbarTitle)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMapViewMoreBinding(inflater.inflate(R.layout.activity_map_view_more, null, false))
    }
}
