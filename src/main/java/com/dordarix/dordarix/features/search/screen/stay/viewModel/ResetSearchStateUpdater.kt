/*
 * Returns a copy of the stay-search state whose list state is a new Content with an empty item
 * list, leaving other fields as they were.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import com.google.internal.StaySearchContract
import com.google.internal.StaySearchItem
import com.google.internal.StaySearchListState

object ResetSearchStateUpdater : (StaySearchContract.State) -> StaySearchContract.State {
    override fun invoke(it: StaySearchContract.State): StaySearchContract.State {
        // A new list on each call means no two reset states share one mutable list.
        val itemList = ArrayList<StaySearchItem>()
        return it.copy(listState = StaySearchListState.Content().apply { items = itemList })
    }
}
