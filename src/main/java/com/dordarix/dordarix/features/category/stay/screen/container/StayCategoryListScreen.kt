package com.dordarix.dordarix.features.category.stay.screen.container

import com.google.internal.StayCategoryEvent
import com.google.internal.StayCategoryPageFragment
import com.google.internal.StaySheetDialog
import com.google.internal.fw1
import java.util.WeakHashMap

// What the stay list's handler reads of its screen beside the screen's own members.

private val sheets = WeakHashMap<StayCategoryListActivity, Array<StaySheetDialog?>>()

/** The open calendar, guests or region sheet (one at a time). */
var StayCategoryListActivity.calendarFragment: StaySheetDialog?
    get() = sheets[this]?.get(0)
    set(value) { sheets.getOrPut(this) { arrayOfNulls(2) }[0] = value }

/** The open filter sheet. */
var StayCategoryListActivity.filterFragment: StaySheetDialog?
    get() = sheets[this]?.get(1)
    set(value) { sheets.getOrPut(this) { arrayOfNulls(2) }[1] = value }

/** The page showing the stays of the page [owner]. */
fun StayCategoryListActivity.findFilterOwner(owner: Int): StayCategoryPageFragment? =
    supportFragmentManager.fragments.filterIsInstance<StayCategoryPageFragment>().firstOrNull { it.index == owner }

/** The search changed: the filter's choices and chips are shown again and each page loads it. */
fun StayCategoryListActivity.handleSync(event: StayCategoryEvent.Sync) {
    binding.i.adapter = fw1(viewModel.searchState.stayFilterModel.all(), this)
    setupRecycler()
    supportFragmentManager.fragments.filterIsInstance<StayCategoryPageFragment>().forEach { it.load() }
}
