/*
 * Turns a stay product click, given by its pk, into a NavigateToDetail side effect, ignored while
 * the view model isn't initialized.
 */
package com.dordarix.dordarix.features.map.stay.screen.container

import com.google.internal.MapStaySideEffect

class StayProductClickHandler(private val activity: MapStayActivity) :
    (String) -> Unit {
    override fun invoke(pk: String) {
        with(activity) {
            if (viewModel.initialized) {
                viewModel.postSideEffect(MapStaySideEffect.NavigateToDetail(pk))
            }
        }
    }
}
