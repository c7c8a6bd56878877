/*
 * Holds the views of a category tab's content: its list, its empty text and its map button. Each
 * is found by id on construction, so a layout missing one of these ids throws there. inflate
 * passes the parent and the attach flag on to bindRoot.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R

/** Binding of `fragment_category_content`: a tab's contents, its empty line and its map button. */
class FragmentCategoryContentBinding(root: View) : SimpleDataBinding(root) {
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val emptyText: TextView = root.requireViewById(R.id.emptyText)
    val mapButton: View = root.requireViewById(R.id.mapButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCategoryContentBinding(bindRoot(inflater, R.layout.fragment_category_content, parent, attachToParent))
    }
}
