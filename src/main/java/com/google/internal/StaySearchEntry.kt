package com.google.internal

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout
import com.dordarix.dordarix.features.category.stay.common.SearchSchedulerView
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.entity.PeopleCountModel
import java.util.Date

/**
 * The stay search page's search bar ([SearchSchedulerView]): the words typed, and the dates and guests
 * of [viewModel] (its bar opens the calendar and the guests sheets); enter lists the stays for them
 * (the stay list, `StayCategoryListActivity`, with `Lv1(words, region, dates)`).
 */
object StaySearchEntry {
    fun attach(fragment: Fragment, column: LinearLayout, viewModel: CheckInViewModel) {
        val bar = SearchSchedulerView(fragment.requireContext(), null)
        fun dates() = (viewModel.stateHolder.uiState.value as? CheckInState.Loaded)?.data ?: CheckInOutModel()
        fun show(model: CheckInOutModel) {
            viewModel.stateHolder.mutableState.value = CheckInState.Loaded(model)
            bar.setStayFilterLayout(model)
        }
        bar.setHint(fragment.getString(com.dordarix.dordarix.R.string.stay_search_hint))
        show(dates())
        bar.setClickStayFilterLayout(object : StayFilterLayout.FilterClickListener {
            override fun onFilterSelected(model: CheckInOutModel) {
                StaySheetDialog(StayDialogType.STAY_CALENDAR.ordinal, fragment.requireActivity(), fragment, model.checkIn, model.checkOut) { checkIn: Date, checkOut: Date ->
                    show(dates().copy(checkIn = checkIn, checkOut = checkOut))
                }.show(fragment.childFragmentManager, "stay_search_calendar")
            }

            override fun onFilterRemoved(model: CheckInOutModel) {
                StaySheetDialog(StayDialogType.PEOPLE_COUNT.ordinal, fragment.requireActivity(), model) { people: PeopleCountModel ->
                    show(dates().copy(peopleCountModel = people))
                }.show(fragment.childFragmentManager, "stay_search_people")
            }
        })
        bar.setClickEnterListener {
            StayCategoryListActivity.HomeLauncherHolder.launch(fragment.requireContext(), Lv1(bar.getLocationText().trim(), null, dates()))
        }
        column.addView(bar)
    }
}
