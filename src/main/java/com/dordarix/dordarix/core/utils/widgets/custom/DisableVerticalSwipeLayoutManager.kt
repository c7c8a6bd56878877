/*
 * Linear layout manager that never scrolls vertically: it reports no vertical scroll ability.
 */
package com.dordarix.dordarix.core.utils.widgets.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DisableVerticalSwipeLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int) : super(context, orientation, false)

    override fun canScrollVertically(): Boolean = false

    /**
     * Returning 0 tells the RecyclerView that no vertical distance was consumed.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int = 0
}
