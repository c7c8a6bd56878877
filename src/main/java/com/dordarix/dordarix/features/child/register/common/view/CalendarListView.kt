/*
 * Shows a list of years and a list of month names, each in its own vertical RecyclerView, and
 * forwards a tap in either list to the view model's setYear or setMonth. The owner must assign
 * childRegisterViewModel before the user can tap, because the adapter callbacks read it. setYear
 * and setMonth work the other way: they mark an entry as selected and scroll its list to that
 * entry.
 */
package com.dordarix.dordarix.features.child.register.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.DateAdapter
import com.google.internal.LayoutChildRegisterCalendarBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.child.register.viewModel.ChildRegisterViewModel
import java.util.Calendar
import java.util.TimeZone

class CalendarListView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated without attaching, so that init can add the root itself once both lists are set up.
     */
    private val binding = LayoutChildRegisterCalendarBinding.inflate(
        LayoutInflater.from(context), this, false
    )
    lateinit var childRegisterViewModel: ChildRegisterViewModel

    private val childRegisterYearDateAdapter by lazy {
        DateAdapter { year -> childRegisterViewModel.setYear(year) }
    }
    private val childRegisterMonthDateAdapter by lazy {
        DateAdapter {month -> childRegisterViewModel.setMonth(month)}
    }

    init {
        binding.yearRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = childRegisterYearDateAdapter
        }

        binding.monthRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = childRegisterMonthDateAdapter
        }
        // The year labels come from yearRange, so that list holds 13 entries; the month labels
        // come from the string array resource.
        childRegisterYearDateAdapter.setItems(yearRange())
        childRegisterMonthDateAdapter.setItems(
            context.resources.getStringArray(R.array.month).toCollection(ArrayList())
        )
        addView(binding.root)
    }

    companion object {
        // The current year and the twelve years before it, newest first
        fun yearRange(): ArrayList<String> = Calendar.getInstance(TimeZone.getDefault()).let { calendar ->
            val endYear = calendar[Calendar.YEAR]
            (endYear - 12..endYear).toList()
        }.map {
            it.toString()
        }.let {
            if (it.size > 1) {
                it.reversed()
            } else it
        }.let {
            ArrayList(it)
        }
    }

    fun setMonth(date: String) {
        childRegisterMonthDateAdapter.setSelected(date)
        // The position is the label's index in the same month array the adapter was filled with; a
        // label not in the array gives -1.
        binding.monthRecycler.scrollToPosition(context.resources.getStringArray(R.array.month).toList().indexOf(date))
    }

    fun setYear(date: String) {
        childRegisterYearDateAdapter.setSelected(date)
        // yearRange is rebuilt on each call, so with 2024 as the current year, "2020" maps to
        // position 4.
        binding.yearRecycler.scrollToPosition(yearRange().indexOf(date))
    }
}
