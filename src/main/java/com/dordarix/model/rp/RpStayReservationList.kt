/*
 * Gson fills these classes from the booking list's JSON, with SerializedName mapping the
 * snake_case keys, and every field is nullable so a missing key leaves null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/** A page of the user's stay bookings, newest first (`booking/list`). */
data class RpStayReservationList(val data: ArrayList<Booking>?) : RpBase() {
    /**
     * Dates and status stay the raw strings the server sent; nothing here parses them.
     */
    data class Booking(
        val id: Int?,
        @SerializedName("booking_no") val bookingNo: String?,
        @SerializedName("accommodation_name") val accommodationName: String?,
        @SerializedName("room_name") val roomName: String?,
        @SerializedName("check_in_date") val checkInDate: String?,
        @SerializedName("check_out_date") val checkOutDate: String?,
        @SerializedName("created_at") val createdAt: String?,
        val status: String?,
    )
}
