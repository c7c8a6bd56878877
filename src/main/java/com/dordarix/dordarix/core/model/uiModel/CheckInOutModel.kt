/*
 * Holds mutable stay dates and a people count, can reset the dates via lx8, and builds date and
 * visitor strings.
 */
package com.dordarix.dordarix.core.model.uiModel

import com.google.internal.lx8
import com.google.internal.s36

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class CheckInOutModel(
    var checkIn: Date? = null,
    var checkOut: Date? = null,
    var peopleCountModel: s36 = s36(
        MutableList(2) { s36.a.b },
        mutableListOf<s36.b>(),
    )
): Serializable {

    // If lx8.j accepts checkIn, check-in takes one lx8.h() time and check-out a second lx8.h()
    // time moved one day forward.
    fun checkIsLaterCheckInThanToday() {
        if(lx8.j(checkIn)) {
            checkIn = lx8.h().time
            lx8.h().let {
                it.add(Calendar.DAY_OF_YEAR, 1)
                checkOut = it.time
            }
        }
    }

    // Null when check-in is unset; otherwise yyyy-MM-dd in the default time zone.
    fun convertCheckInFormat(): String? {
        return checkIn?.let {
            SimpleDateFormat("yyyy-MM-dd").format(it)
        }
    }

    fun convertCheckOutFormat(): String? {
        return checkOut?.let {
            SimpleDateFormat("yyyy-MM-dd").format(it)
        }
    }

    // Empty unless both dates are set; otherwise M.d(E) dates with Korean weekday names joined by
    // a tilde.
    fun dateText(): String {
        return checkIn?.let { checkInDate ->
            checkOut?.let { checkOutDate ->
                "${SimpleDateFormat("M.d(E)", Locale.KOREA).format(checkInDate)}" +
                        "~${SimpleDateFormat("M.d(E)", Locale.KOREA).format(checkOutDate)}"
            }
        }.orEmpty()
    }

    fun visitorText(): String {
        return "성인${peopleCountModel.b.size}, 아동${peopleCountModel.c.size}"
    }
}
