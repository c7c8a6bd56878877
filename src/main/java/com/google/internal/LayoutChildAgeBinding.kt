package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordarix.dordarix.R

/** Binding of `layout_child_age`: a child's title and the age it has been given (tap to choose). */
class LayoutChildAgeBinding(root: View) : SimpleDataBinding(root) {
    val title: TextView = root.requireViewById(R.id.title)
    val ageLayout: View = root.requireViewById(R.id.ageLayout)
    val age: TextView = root.requireViewById(R.id.age)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutChildAgeBinding(bindRoot(inflater, R.layout.layout_child_age, parent, attachToParent))
    }
}
