/*
 * Wraps the recent play search words layout. inflate uses bindRoot, so an attached layout's root
 * is read back as the parent's last child.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R

/** Binding of `layout_search_recently`: the recent play search words in a row. */
class LayoutSearchRecentlyBinding(root: View) : SimpleDataBinding(root) {
    val layoutRecently: View = root.requireViewById(R.id.layoutRecently)
    /**
     * requireViewById throws at construction if the layout lacks this id, so a missing list fails
     * at once rather than on first use.
     */
    val rvRecently: RecyclerView = root.requireViewById(R.id.rvRecently)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutSearchRecentlyBinding(bindRoot(inflater, R.layout.layout_search_recently, parent, attachToParent))
    }
}
