package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dordarix.dordarix.R

/** Binding of `layout_people_count`: a title with a count and its down and up buttons. */
class LayoutPeopleCountBinding(root: View) : SimpleDataBinding(root) {
    val title: TextView = root.requireViewById(R.id.title)
    val down: ImageView = root.requireViewById(R.id.down)
    val value: TextView = root.requireViewById(R.id.value)
    val up: ImageView = root.requireViewById(R.id.up)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutPeopleCountBinding(bindRoot(inflater, R.layout.layout_people_count, parent, attachToParent))
    }
}

/** The root of a layout inflated into [parent]: when attached, the parent's last child. */
internal fun bindRoot(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
    val view = inflater.inflate(layout, parent, attachToParent)
    return if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
}
