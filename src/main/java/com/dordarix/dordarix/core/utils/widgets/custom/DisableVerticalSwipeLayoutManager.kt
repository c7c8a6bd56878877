package com.dordarix.dordarix.core.utils.widgets.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DisableVerticalSwipeLayoutManager : LinearLayoutManager {

    constructor(orientation: Int) : super(orientation)

    override fun canScrollVertically(): Boolean = false

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int = 0
}
