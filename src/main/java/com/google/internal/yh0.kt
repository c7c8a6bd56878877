package com.google.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list's items: [left], [top], [right], [bottom] around each item, with [start] before
 * the first item and [end] after the last one in place of their outer side (pixels).
 */
class yh0(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val start: Int,
    private val end: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        outRect.set(left, top, right, bottom)
        if (position == 0) if (horizontal) outRect.left = start else outRect.top = start
        if (position == last) if (horizontal) outRect.right = end else outRect.bottom = end
    }
}
