/*
 * Holds optional start and end zd0 values, desired check-in/out strings and two mode enums; the
 * format methods ignore these fields and render a passed zd0, while getCalendarButtonTitle reads
 * only the enums.
 */
package com.dordarix.dordarix.core.model.dordarixModel

import com.google.internal.zd0

data class DateModel (

    var startDay: zd0? = null,
    var endDay: zd0? = null,
    var desiredCheckInAt: String? = null,
    var desiredCheckOutAt: String? = null,
    var reservationType: ReservationType? = ReservationType.NONE,
    var productType: ProductType? = ProductType.PAYMENT_NOT_RESERVATION
) {

    /**
     * Only PAYMENT_HISTORY chooses between two labels: START_DAY gives the start-day text, and any
     * other reservationType, null included, gives the end-day text; every other productType gives
     * the plain label.
     */
    fun getCalendarButtonTitle(): String {

        return if (productType == ProductType.PAYMENT_HISTORY) {

            if (reservationType == ReservationType.START_DAY) "시작일 설정하기"

            else "종료일 설정하기"
        } else "설정하기"
    }

    /**
     * Takes the last two characters of b's text (fewer than two throws), and c+1 and d zero-padded
     * to two digits; e.g. b=2024, c=0, d=5, weekday=2 gives "24.01.05 (월)", while a weekday
     * outside 1–7 leaves empty parentheses.
     */
    fun replaceDayFormat(day: zd0, weekday: Int): String {

        val week = when (weekday) {

            1 -> "일"
            2 -> "월"
            3 -> "화"
            4 -> "수"
            5 -> "목"
            6 -> "금"
            7 -> "토"
            else -> ""
        }

        val year = day.b.toString().substring(day.b.toString().length-2, day.b.toString().length)
        val month = if (day.c+1 < 10) "0${day.c+1}" else day.c+1
        val date = if (day.d < 10) "0${day.d}" else day.d

        return "$year.$month.$date ($week)"
    }

    fun replaceReservationFormat(day: zd0): String {

        val year = day.b.toString().substring(day.b.toString().length-2, day.b.toString().length)
        val month = if (day.c+1 < 10) "0${day.c+1}" else day.c+1
        val date = if (day.d < 10) "0${day.d}" else day.d

        return "$year.$month.$date"
    }

    /**
     * No padding and the full b: b=2024, c=0, d=5 gives "2024-1-5".
     */
    fun replaceTransactionFormat(day: zd0): String {

        val month = day.c+1

        return "${day.b}-${month}-${day.d}"
    }

    enum class ReservationType {

        SINGLE_RESERVATION, // 같은날 예약
        START_DAY,          // 시작일
        END_DAY,            // 종료일
        NONE                // 없을 경우
    }

    enum class ProductType {

        PAYMENT_STAY,           // 상품 디테일에서 스테이 예약
        PAYMENT_DORDARIX,         // 상품 디테일에서 놀발 예약
        PAYMENT_NOT_RESERVATION,// 예약 안함
        PAYMENT_HISTORY         // 구매내역에서 결제
    }
}
