/*
 * Holds the Gson-mapped response for a completed stay payment, with nullable booking details in
 * Data and the discount breakdown in Pay. Data also derives two display values from its own
 * fields: whether the booking counts as successful, and a check-in to check-out schedule string.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import com.google.internal.ji0
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class RpStayPaymentComplete (
    val data: Data?
):RpBase() {
    data class Data(
        @SerializedName("accommodation_id")
        val accommodationId: String,
        @SerializedName("accommodation_name")
        val accommodationName: String?,
        val adults: Int?,
        @SerializedName("booking_no")
        val bookingNo: String?,
        @SerializedName("check_in")
        val checkIn: String?,
        @SerializedName("check_out")
        val checkOut: String?,
        val children: Int?,
        val days: Int?,
        @SerializedName("pay_amount")
        val payAmount: Int?,
        val id: Int?,
        @SerializedName("product_name")
        val productName: String?,
        @SerializedName("room_name")
        val roomName: String?,
        val status: String?,
        val theme: String?,
        @SerializedName("total_amount")
        val totalAmount: Int?,
        @SerializedName("transaction_number")
        val transactionNumber: String?,
        @SerializedName("cancel_reason")
        val cancelReason: String?,
        @SerializedName("pay")
        val pay: Pay?,
        @SerializedName("accommodation_type")
        val accommodationType:String?
    ){
        /**
         * Each discount amount is nullable and kept separately; nothing here sums them or checks
         * them against payAmount.
         */
        data class Pay(
            @SerializedName("pay_amount")
            val payAmount: Int?,
            @SerializedName("coupon_discount")
            val couponDiscount: Int?,
            @SerializedName("point_discount")
            val pointDiscount: Int?,
            @SerializedName("p_point_discount")
            val pPointDiscount: Int?,
            @SerializedName("club_point_discount")
            val clubPointDiscount: Int?,
            @SerializedName("plus_discount")
            val plusDiscount: Int?
        )

        /**
         * Compares status by equality, so a status equal to ji0.CancelledReservedType.state is the
         * only case that yields false.
         */
        val bookingSuccess get() = this.status != ji0.CancelledReservedType.state

        // e.g. "3.1(금)~3.3(일)·2박"
        val schedule: String
            get() {
                // A null date becomes an empty string, which makes parse throw a ParseException
                // that is caught below.
                var checkInDate = if (checkIn == null) "" else checkIn
                var checkOutDate = if (checkOut == null) "" else checkOut
                // Turns a "yyyy-MM-dd" value into month.day with the Korean short weekday, as in
                // the example above.
                return SimpleDateFormat("M.d(E)", Locale.KOREA).format(
                    try {
                        SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(checkInDate)
                    } catch (e: ParseException) {
                        // A failed parse yields null, and the elvis then returns an empty string
                        // from the whole getter, so one bad date blanks the entire schedule.
                        null
                    } ?: return ""
                ) + "~" + SimpleDateFormat("M.d(E)", Locale.KOREA).format(
                    try {
                        SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(checkOutDate)
                    } catch (e: ParseException) {
                        null
                    } ?: return ""
                ) + "·" + days + "박"
            }
    }
}
