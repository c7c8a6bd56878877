/*
 * Tracks a stay range as a pair with start b and end c. The first tap sets the start, the second
 * sets the end unless e72.m matches it to the start, and a third starts a new range. A complete
 * range is ordered and signalled with ip.b, and updateSummary passes the range text to the
 * inherited e as ip.c.
 */
package com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.viewModel

import com.google.internal.Uu1
import com.google.internal.Yo
import com.google.internal.dW0
import com.google.internal.e72
import com.google.internal.ip
import com.google.internal.UntypedLi as li
import com.google.internal.qT
import com.google.internal.ro
import java.util.Calendar

class CalendarViewModel : li() {

    var selectedRange: dW0<Calendar?, Calendar?> = dW0(null, null)

    val selectedPositions: ArrayList<Int> = arrayListOf()

    override fun b(): Uu1 = Yo

    override fun c(event: qT) {
        // 이 화면의 이벤트는 ro 타입이며 별도 처리 없음
        event as ro
    }

    fun selectDate(calendar: Calendar) {
        // ViewModel에서 직접 날짜 선택 로직 처리
        val start = selectedRange.b
        val end = selectedRange.c

        when {
            start == null -> {
                // 첫 번째 날짜 선택
                selectedRange = dW0(calendar, end)
            }

            end == null -> {
                // 두 번째 날짜 선택
                if (!e72.m(calendar, start)) {
                    // 같은 날짜가 아니면 범위 설정
                    selectedRange = dW0(start, calendar)
                }
            }

            else -> {
                // 범위 선택 완료 후 새로운 시작 날짜
                selectedRange = dW0(calendar, null)
                // When a finished range is replaced, the positions list is passed in ip.a; this
                // class never adds to it.
                e(ip.a(selectedPositions))
            }
        }

        // 두 날짜가 선택된 경우 순서대로 정렬
        val finalStart = selectedRange.b
        val finalEnd = selectedRange.c
        if (finalStart != null && finalEnd != null) {
            // Calendar compares by time, so an end tapped before the start is swapped into place.
            if (finalStart > finalEnd) {
                selectedRange = dW0(finalEnd, finalStart)
            }
            e(ip.b)
        }

        updateSummary()
    }

    fun updateSummary() {
        val startDate = selectedRange.b
        val endDate = selectedRange.c

        val startDateText = startDate?.let {
            e72.p("M.d(E)", it)
        } ?: ""

        val endDateText = endDate?.let {
            e72.p("M.d(E)", it)
        } ?: ""

        val nightCount = if (startDate != null && endDate != null) {
            // Nights are the millisecond gap divided by 86,400,000 and truncated. Two days apart
            // at the same hour gives 2; an end a few hours earlier in its day rounds down to 1.
            val diffInMillis = endDate.timeInMillis - startDate.timeInMillis
            (diffInMillis / (1000 * 60 * 60 * 24)).toInt()
        } else 0

        // The suffix is added only for a positive count, so a start-only range gets none and its
        // text has an empty part after " - ".
        val nightText = if (nightCount > 0) "\u00b7$nightCount\ubc15" else ""

        e(ip.c("$startDateText - $endDateText $nightText / 선택완료"))
    }
}
