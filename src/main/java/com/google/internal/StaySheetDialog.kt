/*
 * Builds one bottom sheet per stay-screen dialog kind and reports the user's choice through the
 * callback its constructor stored. Each secondary constructor sets dialogType to a StayDialogType
 * ordinal, along with the data and callback for that kind. onCreateView maps the ordinal back to
 * an entry and builds the matching content into a vertical root. The calendar, guests and region
 * contents pass their result to the stored callback and then dismiss. The sort sheet reports the
 * index of the tapped row, and the filter sheet passes the stored location and filter model on
 * through its apply row.
 */
package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.viewModel.CalendarViewModel
import com.dordarix.dordarix.features.location.stay.screen.subLocation.SubLocationStayLayout
import com.dordarix.dordarix.features.location.stay.viewModel.LocationViewModel
import com.dordarix.dordarix.features.peopleCount.common.views.CountLayout
import com.dordarix.dordarix.features.peopleCount.common.views.childAge.ChildAgeLayout
import com.dordarix.dordarix.features.peopleCount.viewModel.PeopleCountViewModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.entity.PeopleCountModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import java.util.Date

/** The sheets of the stay screens, by their [ordinal]: the calendar, the guests, a location, the filter, the sort. */
enum class StayDialogType { STAY_CALENDAR, PEOPLE_COUNT, STAY_LOCATION, STAY_FILTER, SORT_POPUP }

/** The map screen's sheets, the same as the stay list's. */
typealias FilterDialogType = StayDialogType

/** A choice of the sort sheet. */
data class StayPopupItem(val title: String, val isSelected: Boolean)

/**
 * A bottom sheet of the stay screens. The calendar is the app's stay calendar ([StayCalendarPicker]),
 * starting at the dates given; the guests sheet counts adults and children and asks each child's age, and
 * applies only when every age is chosen; the region sheet is the stay location chooser; the sort sheet
 * lists its choices.
 */
class StaySheetDialog() : BottomSheetDialogFragment() {
    /**
     * Holds a StayDialogType ordinal; a value outside the entries throws when onCreateView looks
     * it up.
     */
    var dialogType: Int = StayDialogType.STAY_CALENDAR.ordinal
    var hostActivity: Activity? = null
    var typeCode: String = ""
    /**
     * filterModel and filterCallback are set from outside and are read only by the STAY_FILTER
     * apply row.
     */
    var filterModel: Any? = null
    var filterCallback: ((Any?) -> kotlin.Unit)? = null
    /**
     * The calendar's initial range; either end may be null.
     */
    private var start: Date? = null
    private var end: Date? = null
    private var dateCallback: ((Date, Date) -> kotlin.Unit)? = null
    private var checkInOut: CheckInOutModel? = null
    private var peopleCallback: ((PeopleCountModel) -> kotlin.Unit)? = null
    /**
     * Handed back unchanged by the filter sheet's apply row; the region chooser does not read it.
     */
    private var location: Any? = null
    private var locationCallback: ((Any?) -> kotlin.Unit)? = null
    private var items: List<StayPopupItem> = emptyList()
    private var itemCallback: ((Int) -> kotlin.Unit)? = null

    /** The calendar from [start] to [end]. */
    constructor(type: Int, activity: Activity, owner: Any, start: Date?, end: Date?, callback: (Date, Date) -> kotlin.Unit) : this() {
        dialogType = type; hostActivity = activity; this.start = start; this.end = end; dateCallback = callback
    }

    /** The guests of [model]. */
    constructor(type: Int, activity: Activity, model: CheckInOutModel, callback: (PeopleCountModel) -> kotlin.Unit) : this() {
        dialogType = type; hostActivity = activity; checkInOut = model; peopleCallback = callback
    }

    /** A location choice starting at [location]. */
    constructor(type: Int, activity: Activity, owner: Any, location: Any?, callback: (Any?) -> kotlin.Unit) : this() {
        dialogType = type; hostActivity = activity; this.location = location; locationCallback = callback
    }

    /** The sort choices. */
    constructor(type: Int, items: List<StayPopupItem>, callback: (Int) -> kotlin.Unit) : this() {
        // The sort sheet takes no activity, so hostActivity stays null.
        dialogType = type; this.items = items; itemCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet's kind and callbacks come from its constructors and cannot be restored, so a recreated sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; id = R.id.staySheetRoot }
        // The when covers all five entries, so no else branch is needed.
        when (StayDialogType.entries[dialogType]) {
            StayDialogType.STAY_CALENDAR -> calendar(root)
            StayDialogType.PEOPLE_COUNT -> people(root)
            // A row reports its index, then closes the sheet; isSelected marks the current choice.
            StayDialogType.SORT_POPUP -> items.forEachIndexed { i, item ->
                root.addView(row(item.title) { itemCallback?.invoke(i); dismiss() }.apply { isSelected = item.isSelected })
            }
            StayDialogType.STAY_LOCATION -> regions(root)
            // Apply calls locationCallback before filterCallback; a null callback is skipped.
            StayDialogType.STAY_FILTER -> root.addView(row(getString(R.string.stay_sheet_apply)) {
                locationCallback?.invoke(location)
                filterCallback?.invoke(filterModel)
                dismiss()
            })
        }
        return root
    }

    private fun row(text: String, onClick: () -> kotlin.Unit) = TextView(requireContext()).apply {
        this.text = text
        setPadding(32, 24, 32, 24)
        setOnClickListener { onClick() }
    }

    private fun calendar(root: LinearLayout) {
        // A fresh CalendarViewModel for each sheet, seeded with the given dates; a null date
        // becomes a null end of the range.
        val viewModel = CalendarViewModel()
        // Converts a Date to a Calendar in the default time zone.
        fun day(date: Date?) = date?.let { Calendar.getInstance().apply { time = it } }
        viewModel.selectedRange = dW0(day(start), day(end))
        // The picker reports Calendars, which are turned back into Dates via time before the
        // callback.
        root.addView(StayCalendarPicker(requireContext(), viewModel, lifecycleScope) { checkIn, checkOut ->
            dateCallback?.invoke(checkIn.time, checkOut.time)
            dismiss()
        })
    }

    /**
     * The stay location chooser: the stay API's big regions; a tap shows the region's sub-locations
     * ([SubLocationStayLayout]), and the one chosen ([LocationViewModel]'s effect) is handed on as a [StayLocation].
     */
    private fun regions(root: LinearLayout) {
        // Scoped to this sheet, so its state lasts only as long as the sheet.
        val chooser = ViewModelProvider(this, AppGraph.viewModelFactory)[LocationViewModel::class.java]
        chooser.d<tA0, sA0>(this, { state ->
            when (val regions = state.a) {
                is GA0.b -> if (root.childCount == 0) regions.regions.forEach { region ->
                    root.addView(row(region.b.orEmpty()) {
                        root.removeAllViews()
                        root.addView(SubLocationStayLayout(requireContext(), null).apply {
                            setBigLocation(region)
                            setLocationTitle(region.b.orEmpty())
                            setSubLocationDataList(region.subLocations)
                        })
                    })
                }
                is GA0.c -> Toast.makeText(requireContext(), regions.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }, { effect ->
            if (effect is sA0.a) {
                // The location name uses d, falling back to b when d is null; both parts are null
                // when effect.a is null.
                locationCallback?.invoke(StayLocation(effect.a?.districts, effect.a?.d ?: effect.a?.b))
                dismiss()
            }
        })
        // chooser.f(hA0.a) is sent only while the state's a equals GA0.a, so a chooser already
        // past that state is not sent it again.
        if ((chooser.e.c.value as tA0).a == GA0.a) chooser.f(hA0.a)
    }

    private fun people(root: LinearLayout) {
        val model = PeopleCountViewModel().also { vm ->
            val given = checkInOut?.peopleCountModel
            // Works on new lists, with each child copied, so count and age changes here leave
            // checkInOut's own lists as they were until apply hands the model on.
            vm.model = PeopleCountModel(ArrayList(given?.adult.orEmpty()), ArrayList(given?.child.orEmpty().map { it.copy() }))
        }
        val children = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Rebuilds all age rows from scratch, so their number and the 1-based titles follow the
        // child list.
        fun showChildren() {
            children.removeAllViews()
            model.model.child.forEachIndexed { i, child ->
                children.addView(ChildAgeLayout(requireContext(), null).apply {
                    setTitle(getString(R.string.stay_sheet_child, i + 1))
                    setAgeTitle(child.age)
                    setAgeLayoutClickEvent {
                        // Entries run from age 0 to MAX_CHILD_AGE, so the picked index is the age
                        // itself; the third entry sets age 2.
                        val ages = (0..MAX_CHILD_AGE).map { "만 ${it}세" }.toTypedArray()
                        AlertDialog.Builder(requireContext()).setItems(ages) { _, age ->
                            child.age = age
                            setAgeTitle(age)
                        }.show()
                    }
                })
            }
        }
        root.addView(CountLayout(requireContext(), null).apply {
            setTitle(getString(R.string.stay_sheet_adult))
            count = model.model.adult.size
            setClickInterface { n ->
                while (model.model.adult.size < n) model.model.adult.add(PeopleCountModel.Adult)
                while (model.model.adult.size > n) model.model.adult.removeAt(model.model.adult.size - 1)
            }
        })
        root.addView(CountLayout(requireContext(), null).apply {
            setTitle(getString(R.string.stay_sheet_children))
            count = model.model.child.size
            setClickInterface { n ->
                while (model.model.child.size < n) model.model.child.add(PeopleCountModel.Child())
                while (model.model.child.size > n) model.model.child.removeAt(model.model.child.size - 1)
                showChildren()
            }
        })
        root.addView(children)
        showChildren()
        root.addView(row(getString(R.string.stay_sheet_apply)) {
            // Apply is refused with a toast, and the sheet stays open, until allAgesSelected
            // holds.
            if (model.allAgesSelected()) {
                peopleCallback?.invoke(model.model)
                dismiss()
            } else {
                Toast.makeText(requireContext(), R.string.stay_sheet_pick_ages, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        /**
         * Gives 18 age choices, 0 through 17.
         */
        const val MAX_CHILD_AGE = 17
    }
}

/** The map screen's sheet. */
typealias FilterBottomSheetDialog = StaySheetDialog

/** The stay list's sheet. */
typealias StayPopupDialog = StaySheetDialog
