/*
 * Models the reservations response: a top-level object wraps a data object, whose list holds one
 * entry per reservation, and each entry may carry a review. Fields map to JSON keys through
 * SerializedName. The entry class adds getUsedTimeText, which turns the usedAt string into a
 * relative usage message.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import com.google.internal.lx8
import java.util.Calendar
import java.util.TimeZone

data class RpReservations (
        @SerializedName("data")
        val data : DataBean): RpBase() {

    data class DataBean(
            @SerializedName("reservations") val reservations : List<ReservationsBean>)

    /**
     * pk, contentType, contentName, reservationNumber and quantity are declared non-null, while
     * the other fields are nullable.
     */
    data class ReservationsBean(
            @SerializedName("pk")                     val pk : Int,
            @SerializedName("content_type")           val contentType : String,
            @SerializedName("content_name")           val contentName : String,
            @SerializedName("reservation_number")     val reservationNumber : String,
            @SerializedName("content_thumbnail")      val contentThumbnail : String?,
            @SerializedName("reservation_state")      val reservationState : String?,
            @SerializedName("quantity")               val quantity : Int,
            @SerializedName("class_date")             val classDate : String?,
            @SerializedName("class_time")             val classTime : String?,
            @SerializedName("available_period")       val availablePeriod: String?,
            @SerializedName("children_string")        val childrenString: String?,
            @SerializedName("used_at")                val usedAt: String?,
            @SerializedName("review")                 val review: ReviewBean?,
            @SerializedName("is_pre_reservation")     val isPreReservation: Boolean?,
            @SerializedName("desired_check_in_at")    val desiredCheckInAt: String?,
            @SerializedName("desired_check_out_at")   val desiredCheckOutAt: String?,
            @SerializedName("check_in_at")            val checkInAt: String?,
            @SerializedName("check_out_at")           val checkOutAt: String?,

            @SerializedName("can_save_point")           val canSavePoint: Boolean = true,
            @SerializedName("category_name")           val categoryName: String?
    ) {
        // Returns an empty string when usedAt is null; otherwise it measures the time from usedAt
        // to now in the default time zone.
        fun getUsedTimeText(): String {
            val nowDate = Calendar.getInstance(TimeZone.getDefault())
            usedAt?.let { usedTime ->
                val contentDate = lx8.h()
                // If lx8.k gives null for usedTime, contentDate keeps the time it got from
                // lx8.h().
                lx8.k(usedTime)?.let {
                    contentDate.time = it
                }

                // elapsed whole days since the usage time
                val diffTime = nowDate.timeInMillis - contentDate.timeInMillis
                // Integer division counts whole 24-hour spans, not calendar days: 90,000,000 ms
                // gives 1, while 23 hours that cross midnight still give 0.
                val diffDays = diffTime / (24 * 60 * 60 * 1000)
                val diff = diffDays.toInt()

                // Counts 0 and 1 get fixed messages; any other count, such as 5, goes into the
                // days-ago text as "5일전".
                return when(diff) {
                    0 -> "오늘 사용했어요!"
                    1 -> "어제 사용했어요!"
                    else -> "${diffDays}일전 사용했어요!"
                }
            }

            return ""
        }
    }

    /**
     * Both fields are nullable, so a review may have neither a key nor a creation time.
     */
    data class ReviewBean(
            @SerializedName("pk") val pk : String?,
            @SerializedName("created_at") val createdAt: String?
    )

}
