/*
 * Turns each StayCategoryEvent into UI work on the StayCategoryListActivity held as the
 * reference's receiver. That work covers wiring the pager and tabs, posting scroll runnables,
 * updating views, opening popup dialogs and starting the map screen. Calendar, people-count and
 * location dialogs share the activity's calendarFragment slot, so none of them opens while that
 * slot holds a visible dialog; the filter dialog has its own filterFragment slot. Sync events run
 * in a coroutine on the activity's lifecycleScope, which is cancelled when the activity is
 * destroyed.
 */
package com.dordarix.dordarix.features.category.stay.screen.container

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.internal.ActivityRunnable
import com.google.internal.StayCalendarCallback
import com.google.internal.StayCategoryAdapter
import com.google.internal.StayCategoryEvent
import com.google.internal.StayCategoryPagerAdapter
import com.google.internal.StayCategoryRunnable
import com.google.internal.StayDialogType
import com.google.internal.StayFilterCallback
import com.google.internal.StayFilterState
import com.google.internal.StayLocation
import com.google.internal.StayLocationCallback
import com.google.internal.StayPageChangeCallback
import com.google.internal.StayPeopleCountCallback
import com.google.internal.StayPopupDialog
import com.google.internal.StayPopupItem
import com.google.internal.StaySortCallback
import com.google.internal.StayTabConfigurator
import com.google.internal.StayTabSelectedListener
import com.google.internal.ToastHelper
import com.dordarix.dordarix.features.map.stay.screen.container.MapStayActivity
import java.io.Serializable
import java.util.ArrayList
import com.google.internal.FunctionReferenceBase as FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Exposes the handler as a (StayCategoryEvent) -> Unit; the receiver given at construction must be
 * a StayCategoryListActivity, otherwise the cast in invoke throws ClassCastException.
 */
class StayCategoryEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
), Function1<StayCategoryEvent, Unit> {

    override fun invoke(event: StayCategoryEvent) {
        val activity = receiver as StayCategoryListActivity
        activity.apply {
            when (event) {
                is StayCategoryEvent.SetPages -> {
                    val pages = event.pages
                    binding.pager.apply {
                        // Keeps every page alive off screen, e.g. three pages give a limit of 3;
                        // an empty list would give 0, which ViewPager2 rejects with
                        // IllegalArgumentException, so SetPages needs at least one page.
                        offscreenPageLimit = pages.size
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        // Swiping is off, so the page changes only through the tabs or through
                        // code such as setCurrentItem and the posted scroll runnables.
                        isUserInputEnabled = false
                        adapter = StayCategoryPagerAdapter(
                            activity.supportFragmentManager,
                            activity.lifecycle,
                            pages,
                            activity.viewModel,
                        )
                        registerOnPageChangeCallback(StayPageChangeCallback(activity, pages))
                    }
                    // Must come after the adapter is set above, because TabLayoutMediator.attach
                    // throws IllegalStateException when the pager has no adapter.
                    TabLayoutMediator(
                        binding.tabs,
                        binding.pager,
                        StayTabConfigurator(activity, pages),
                    ).attach()
                    binding.tabs.addOnTabSelectedListener(StayTabSelectedListener(activity, pages))
                    // Starts on the first page with no scroll animation.
                    binding.pager.setCurrentItem(0, false)
                }

                is StayCategoryEvent.ScrollToFirst ->
                    binding.pager.post(StayCategoryRunnable(0, activity))

                is StayCategoryEvent.ScrollToLast ->
                    binding.pager.post(ActivityRunnable(activity, 1))

                is StayCategoryEvent.Sync ->
                    activity.lifecycleScope.launch { activity.handleSync(event) }

                is StayCategoryEvent.SetRoomItems ->
                    binding.recycler.setData(viewModel.searchState.checkInOutModel)

                is StayCategoryEvent.ClearSelection ->
                    binding.list.adapter.let { a ->
                        if (a is StayCategoryAdapter) {
                            // Every item is unselected and the whole list rebound, since any row
                            // may have changed; if the list's adapter is not a
                            // StayCategoryAdapter, including null, nothing happens.
                            a.items.forEach { it.isSelected = false }
                            a.notifyDataSetChanged()
                        } else Unit
                    }

                is StayCategoryEvent.ShowToast ->
                    ToastHelper.show(activity, event.message)

                is StayCategoryEvent.UpdateTabIcon -> {
                    val currentItem = binding.pager.currentItem
                    // The icon changes only for the page on screen: with index 2 while the pager
                    // shows page 1, or with a null index, the event is ignored; otherwise
                    // event.active picks one of two drawables.
                    event.index?.takeIf { currentItem == it }?.let {
                        binding.icon.setImageResource(
                            if (event.active) 2131231073 else 2131231074
                        )
                    }
                }

                is StayCategoryEvent.ShowCalendar -> {
                    // Opens only when the shared slot is empty or holds a dialog that is not
                    // visible, so repeated taps do not stack dialogs over a showing one.
                    if (activity.calendarFragment == null || activity.calendarFragment?.isVisible == false) {
                        // The dialog type is passed as the enum's ordinal, so it follows
                        // StayDialogType's declaration order.
                        val type = StayDialogType.STAY_CALENDAR.ordinal
                        val dialog = StayPopupDialog(
                            type,
                            activity,
                            activity,
                            event.start,
                            event.end,
                            StayCalendarCallback(activity),
                        )
                        // Storing the dialog in the slot lets later show events check its
                        // visibility.
                        activity.calendarFragment = dialog
                        dialog.show(supportFragmentManager, activity.calendarFragment?.tag)
                    }
                }

                is StayCategoryEvent.ShowPeopleCount -> {
                    if (activity.calendarFragment == null || activity.calendarFragment?.isVisible == false) {
                        val type = StayDialogType.PEOPLE_COUNT.ordinal
                        // Unlike the calendar, the people-count dialog takes its data from the
                        // view model's current checkInOutModel rather than from the event.
                        val dialog = StayPopupDialog(
                            type,
                            activity,
                            viewModel.searchState.checkInOutModel,
                            StayPeopleCountCallback(activity),
                        )
                        activity.calendarFragment = dialog
                        dialog.show(supportFragmentManager, activity.calendarFragment?.tag)
                    }
                }

                is StayCategoryEvent.ShowLocation -> {
                    if (activity.calendarFragment == null || activity.calendarFragment?.isVisible == false) {
                        val type = StayDialogType.STAY_LOCATION.ordinal
                        // The location dialog starts from the location carried by the event.
                        val dialog = StayPopupDialog(
                            type,
                            activity,
                            activity,
                            event.location,
                            StayLocationCallback(activity),
                        )
                        activity.calendarFragment = dialog
                        dialog.show(supportFragmentManager, activity.calendarFragment?.tag)
                    }
                }

                is StayCategoryEvent.ShowFilter -> {
                    if (activity.filterFragment == null || activity.filterFragment?.isVisible == false) {
                        val type = StayDialogType.STAY_FILTER.ordinal
                        // The filter dialog is built with the no-argument constructor and
                        // configured through properties; a null type code is passed as an empty
                        // string.
                        val dialog = StayPopupDialog().also { d ->
                            d.dialogType = type
                            d.hostActivity = activity
                            d.typeCode = viewModel.searchState.type.code.orEmpty()
                            d.filterModel = event.filterModel
                            d.filterCallback = StayFilterCallback(activity)
                        }
                        // The filter has its own slot, so it can open while a calendar,
                        // people-count or location dialog is showing.
                        activity.filterFragment = dialog
                        dialog.show(supportFragmentManager, activity.filterFragment?.tag)
                    }
                }

                is StayCategoryEvent.OpenMap -> {
                    // Only checkInOutModel goes through copy(), and range is rebuilt as a new Pair
                    // of the same two values; the other fields are passed to the new state as they
                    // are.
                    val filterState = event.filterState
                    // The map screen gets its own copy of the filter state
                    val stayFilterSet = StayFilterState(
                        filterState.keyword,
                        filterState.checkInOutModel.copy(),
                        filterState.type,
                        filterState.sort,
                        StayLocation.from(filterState.location),
                        filterState.level,
                        Pair(filterState.range.first, filterState.range.second),
                        filterState.topR,
                        filterState.bottomL,
                        filterState.enabled,
                        filterState.stayFilterModel,
                    )
                    // When no filter owner matches event.owner, sharedFilter is null and the
                    // intent carries a null filter extra.
                    val sharedFilter: Serializable? = activity.findFilterOwner(event.owner)?.let {
                        it.viewModel.searchState.stayFilterModel
                    }
                    activity.startActivity(
                        Intent(activity, MapStayActivity::class.java).apply {
                            // If MapStayActivity is already at the top of the task, it receives
                            // this intent in onNewIntent instead of a new instance being created.
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            // Both extras travel under fixed string keys, so any reader of this
                            // intent must use stayFilterSet and filter exactly.
                            putExtra("stayFilterSet", stayFilterSet)
                            putExtra("filter", sharedFilter)
                        },
                    )
                }

                is StayCategoryEvent.ShowSort -> {
                    // The sort click is tracked before the dialog is built.
                    viewModel.amplitudeAnalyticsUtils.track("stayList_click_sort")
                    val currentSort = viewModel.searchState.sort
                    val sortItems = viewModel.roomItems
                    // The last entry matching the current sort is marked as selected
                    val currentIndex = sortItems.indexOfLast { it.key == currentSort.key }.takeIf { index -> index >= 0 }
                    val type = StayDialogType.SORT_POPUP.ordinal
                    // This dialog is not stored in a slot and has no visibility check, so each
                    // ShowSort event shows a new one.
                    val dialog = StayPopupDialog(
                        type,
                        viewModel.roomItems.mapIndexedTo(ArrayList()) { i, item ->
                            StayPopupItem(item.title, i == currentIndex)
                        },
                        StaySortCallback(activity),
                    )
                    dialog.show(supportFragmentManager, dialog.tag)
                }

                is StayCategoryEvent.SetLocationText ->
                    binding.location.setLocationText(event.text)
            }
        }
    }
}
