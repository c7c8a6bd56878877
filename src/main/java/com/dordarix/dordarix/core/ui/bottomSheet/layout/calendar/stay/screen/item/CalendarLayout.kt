/*
 * Shows one month as a seven-column grid. setRecyclerView installs the grid, spacing and an mo
 * adapter bound to the CalendarViewModel, and setData then refills that adapter with weekday
 * labels, blank cells before the first weekday and day numbers. setRecyclerView must run first,
 * because setData only updates an existing mo adapter.
 */
package com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.screen.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.internal.NB1
import com.google.internal.go
import com.google.internal.mo
import com.google.internal.xh0
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.viewModel.CalendarViewModel
import java.util.Calendar

class CalendarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding = go.inflate(LayoutInflater.from(context), this, true)

    private val dayLabels = resources.getStringArray(R.array.days_of_week).toList()

    fun setData(calendarDate: Calendar) {
        // Cloning keeps the caller's Calendar from being moved to day 1.
        val tempCal = calendarDate.clone() as Calendar
        tempCal.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so firstDayOfWeek - 1 is the number of
        // leading blank cells.
        val firstDayOfWeek = tempCal.get(Calendar.DAY_OF_WEEK)
        val daysInMonth = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        val calendarArr = ArrayList<String>()
        calendarArr.addAll(dayLabels)
        // For a 30-day month starting Wednesday (firstDayOfWeek 4), i runs from 0 to 33: i 0-2 add
        // three blanks, i 3 gives day 1, i 32 gives day 30, and i 33 gives 31, which the check
        // below drops.
        for (i in 0 .. (daysInMonth + firstDayOfWeek - 1)) {
            if (i < firstDayOfWeek - 1) {
                calendarArr.add("")
            } else {
                val day = i - (firstDayOfWeek - 2)
                if (day <= daysInMonth) {
                    calendarArr.add("$day")
                }
            }
        }
        if(binding.b.adapter is mo){
            val dateAdapter = binding.b.adapter as mo
            // The adapter gets the caller's date, not the clone moved to day 1.
            dateAdapter.j = calendarDate
            dateAdapter.b.clear()
            dateAdapter.b.addAll(calendarArr)
            dateAdapter.notifyDataSetChanged()
        }
    }

    fun setRecyclerView(calendarViewModel: CalendarViewModel) {
        binding.b.run {
            context
            // The seven columns match the seven DAY_OF_WEEK values used for the blank padding.
            layoutManager = GridLayoutManager(context, 7)
            itemAnimator = DefaultItemAnimator()
            adapter = mo(calendarViewModel,dayLabels).apply {
                setHasStableIds(true)
            }

            // Removing old decorations first keeps repeated calls from stacking spacing.
            while(itemDecorationCount > 0){
                removeItemDecorationAt(0)
            }
            // 7열 그리드 간격 설정
            addItemDecoration(
                xh0(
                    7,
                    NB1.d(0),
                    NB1.d(0),
                    NB1.d(0),
                    NB1.d(0),
                    NB1.d(24),
                    NB1.d(0)
                )
            )
        }
    }

}
