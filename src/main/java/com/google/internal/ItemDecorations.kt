package com.google.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around each item of a list, in pixels: [top], [bottom], [left], [right] for every item,
 * [first] more above the first item and [last] more below the last.
 */
open class SpacingItemDecoration(
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int,
    private val first: Int,
    private val last: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, top, right, bottom)
        if (position == 0) outRect.top += first
        if (position == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom += last
    }
}

/** [SpacingItemDecoration] under the name the payment and refund lists use. */
class MarginItemDecoration(top: Int, bottom: Int, left: Int, right: Int, first: Int, last: Int) :
    SpacingItemDecoration(top, bottom, left, right, first, last)
