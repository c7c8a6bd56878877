/*
 * Wraps the play search's empty-result layout. inflate goes through bindRoot, so when the layout
 * is attached its root is taken as the parent's last child, the view just added.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarix.dordarix.R

/** Binding of `layout_search_empty`: the "nothing found" message of the play search. */
class LayoutSearchEmptyBinding(root: View) : SimpleDataBinding(root) {
    val layoutRoot: View = root.requireViewById(R.id.layoutRoot)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutSearchEmptyBinding(bindRoot(inflater, R.layout.layout_search_empty, parent, attachToParent))
    }
}
