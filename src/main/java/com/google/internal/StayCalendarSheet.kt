package com.google.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.screen.item.CalendarLayout
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.viewModel.CalendarViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The stay calendar of the sheets: [MONTHS] months of [CalendarLayout] from this one over [viewModel]
 * (its rules: no past day, check-out after check-in), and a button that shows the picked stay and,
 * once check-out is picked too, hands it to [onPicked].
 */
class StayCalendarPicker(
    context: Context,
    private val viewModel: CalendarViewModel,
    scope: LifecycleCoroutineScope,
    onPicked: (Calendar, Calendar) -> kotlin.Unit,
) : FrameLayout(context) {
    private val months = ArrayList<CalendarLayout>()
    private val confirm: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.calendar_bottom_sheet, this, true)
        val list = requireViewById<LinearLayout>(R.id.calendarMonths)
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        repeat(MONTHS) { i ->
            val month = (first.clone() as Calendar).apply { add(Calendar.MONTH, i) }
            list.addView(TextView(context).apply {
                text = e72.p("yyyy.M", month)
                setPadding(0, NB1.d(16), 0, NB1.d(8))
            })
            list.addView(CalendarLayout(context, null).also {
                it.setRecyclerView(viewModel)
                it.setData(month)
                months += it
            })
        }
        confirm = requireViewById(R.id.calendarConfirm)
        confirm.setOnClickListener {
            val start = viewModel.selectedRange.b
            val end = viewModel.selectedRange.c
            if (start != null && end != null) onPicked(start, end)
        }
        scope.launch {
            viewModel.effect.collect { effect ->
                if (effect is ip.c) confirm.text = effect.a
                confirm.isEnabled = viewModel.selectedRange.c != null
                // a pick in one month marks or clears the days of the others
                months.forEach { it.requireViewById<RecyclerView>(R.id.calendar_days).adapter?.notifyDataSetChanged() }
            }
        }
        if (viewModel.selectedRange.b != null) viewModel.updateSummary()
    }

    companion object {
        const val MONTHS = 6
    }
}

/** The stay calendar as a bottom sheet: [show] it, and [setOnDateSelected] takes the picked check-in and check-out. */
class CalendarBottomSheet : BottomSheetDialogFragment() {
    private val viewModel: CalendarViewModel by viewModels()
    private var onDateSelected: ((Calendar, Calendar) -> kotlin.Unit)? = null

    fun setOnDateSelected(listener: (Calendar, Calendar) -> kotlin.Unit) = apply { onDateSelected = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date listener is set by the opener and cannot be restored, so a recreated sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StayCalendarPicker(requireContext(), viewModel, lifecycleScope) { checkIn, checkOut ->
            onDateSelected?.invoke(checkIn, checkOut)
            dismiss()
        }

    companion object {
        const val TAG = "CalendarBottomSheet"

        fun show(fragmentManager: FragmentManager) = CalendarBottomSheet().also { it.show(fragmentManager, TAG) }
    }
}
