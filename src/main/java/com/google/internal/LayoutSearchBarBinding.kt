package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dordarix.dordarix.R

/** Binding of `layout_search_bar`: the search field with its icon, location part and cancel button. */
class LayoutSearchBarBinding(root: View) : SimpleDataBinding(root) {
    val rootLayout: View = root.requireViewById(R.id.rootLayout)
    val searchIcon: View = root.requireViewById(R.id.searchIcon)
    val locationLayout: View = root.requireViewById(R.id.locationLayout)
    val locationText: TextView = root.requireViewById(R.id.locationText)
    val searchEditText: EditText = root.requireViewById(R.id.searchEditText)
    val cancelButton: View = root.requireViewById(R.id.cancelButton)

    /** The search field under the name the stay list reads it by. */
    val f: EditText get() = searchEditText

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutSearchBarBinding(bindRoot(inflater, R.layout.layout_search_bar, parent, attachToParent))
    }
}
