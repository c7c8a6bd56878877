/*
 * Holds a selected date range, desired check-in and check-out strings, and the reservation and
 * product types that choose the calendar button label.
 */
package com.dordarix.model.dordarixModel

import com.google.internal.po

data class DateModel(
    var startDay: po? = null,
    var endDay: po? = null,
    var desiredCheckInAt: String? = null,
    var desiredCheckOutAt: String? = null,
    var reservationType: ReservationType? = ReservationType.NONE,
    var productType: ProductType? = ProductType.PAYMENT_NOT_RESERVATION
) {

    val calendarButtonTitle: String
        get() {
            // Only PAYMENT_HISTORY gives a start or end label; any reservationType other than
            // START_DAY, null included, gets the end-day text.
            return if (productType == ProductType.PAYMENT_HISTORY) {
                if (reservationType == ReservationType.START_DAY) {
                    "시작일 설정하기"
                } else {
                    "종료일 설정하기"
                }
            } else {
                "설정하기"
            }
        }


    enum class ReservationType {
        SINGLE_RESERVATION,
        START_DAY,
        END_DAY,
        NONE
    }

    enum class ProductType {
        PAYMENT_STAY,
        PAYMENT_DORDARIX,
        PAYMENT_NOT_RESERVATION,
        PAYMENT_HISTORY
    }

    // yy.MM.dd, the month is stored zero-based
    fun replaceReservationFormat(day: po): String {
        // Takes the last two characters of b's text, then c+1 and d, each zero-padded to two
        // digits; b="2024", c=2, d=5 gives "24.03.05". b's text must be at least two characters
        // long, or substring throws.
        return day.let {
            "${
            it.b.toString().substring(it.b.toString().length - 2, it.b.toString().length)
            }.${if (it.c + 1 < 10) "0${it.c + 1}" else it.c + 1}.${if (it.d < 10) "0${it.d}" else it.d}"
        }
    }

    fun replaceTransactionFormat(day: po): String {
        // Same fields with no padding: b=2024, c=2, d=5 gives "2024-3-5".
        return day.let {
            "${it.b}-${it.c + 1}-${it.d}"
        }
    }
}
