/*
 * Describes the JSON body of a single booking's details as Gson-deserialized Kotlin data classes,
 * with no behaviour of its own. Gson fills RpBookingDetail, whose data property holds Data, and
 * Data in turn nests the accommodation, guest, orderer and payment objects. Payment then nests the
 * pay, refund and surcharge breakdowns. Each JSON key maps to a property through its
 * SerializedName annotation, or through the property name itself where none is given. Nearly all
 * properties are nullable, so a key missing from the response reads as null and callers check each
 * level before use.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Outer wrapper: the payload sits under the data key, while anything RpBase declares is read from
 * the same JSON object, since Gson also binds inherited fields.
 */
data class RpBookingDetail (
    @SerializedName("data")
    val data: Data?
) : RpBase() {

    /**
     * Holds the booking itself. Counts such as adults, children, days and roomCount are Int, so
     * Gson rejects a JSON number with a fraction for them with a syntax error rather than rounding
     * it; checkIn alone is a Double. benefits has no SerializedName, so under Gson's default
     * naming it is read from a key spelled exactly benefits. extraBed and accommodationType are
     * the only non-nullable types declared in this class.
     */
    data class Data (
        @SerializedName("accommodation")
        val accommodation: Accommodation?,

        @SerializedName("accommodation_id")
        val accommodationId: String?,

        @SerializedName("accommodation_name")
        val accommodationName: String?,

        @SerializedName("adults")
        val adults: Int?,

        @SerializedName("arrival_transport")
        val arrivalTransport: String?,

        @SerializedName("booking_no")
        val bookingNo: String?,

        @SerializedName("vendor_booking_no")
        val vendorBookingNo: String?,

        @SerializedName("booking_notes")
        val bookingNotes: String?,

        val benefits: String?,

        @SerializedName("check_in")
        val checkIn: Double?,

        @SerializedName("check_in_date")
        val checkInDate: String?,

        @SerializedName("check_in_time")
        val checkInTime: String?,

        @SerializedName("check_out_date")
        val checkOutDate: String?,

        @SerializedName("check_out_time")
        val checkOutTime: String?,

        @SerializedName("children")
        val children: Int?,

        @SerializedName("d_day")
        val dDay: String?,

        @SerializedName("days")
        val days: Int?,

        @SerializedName("free_cancellable_at")
        val freeCancellableAt: String?,

        @SerializedName("guest")
        val guest: Guest?,

        @SerializedName("image")
        val image: String?,

        @SerializedName("is_cancel_available")
        val isCancelAvailable: Boolean?,

        @SerializedName("orderer")
        val orderer: Orderer?,

        @SerializedName("payment")
        val payment: Payment?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("product_name")
        val productName: String?,

        @SerializedName("room_name")
        val roomName: String?,

        @SerializedName("room_count")
        val roomCount: Int?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("theme")
        val theme: String?,

        @SerializedName("bed_type")
        val bedType: String?,

        @SerializedName("extra_bed")
        val extraBed: String,

        @SerializedName("accommodation_type")
        val accommodationType: String
    ) {
        // Venue details nested under accommodation; the info fields are read as plain strings and
        // their content is not interpreted here.
        data class Accommodation (
            @SerializedName("address")
            val address: String?,

            @SerializedName("check_info")
            val checkInfo: String?,

            @SerializedName("contact")
            val contact: String?,

            @SerializedName("location")
            val location: Location?,

            @SerializedName("notice_info")
            val noticeInfo: String?,

            @SerializedName("refund_info")
            val refundInfo: String?
        ) {
            /**
             * Coordinates are two independently nullable doubles, so a consumer needs both lat and
             * lng to be non-null before placing a point.
             */
            data class Location (
                @SerializedName("lat")
                val lat: Double?,

                @SerializedName("lng")
                val lng: Double?
            )
        }

        // Guest and Orderer have the same three fields but stay separate types, so one cannot be
        // passed where the other is expected.
        data class Guest (
            @SerializedName("email")
            val email: String?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("phone")
            val phone: String?
        )

        // Filled from the orderer key, so its values can differ from Guest's, since each is read
        // from its own JSON object.
        data class Orderer (
            @SerializedName("email")
            val email: String?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("phone")
            val phone: String?
        )

        // Money and timing for the booking. Every amount and rate is an Int, so fractional values
        // in the JSON fail to parse. surcharges has no SerializedName and is read from a key named
        // surcharges under default naming.
        data class Payment (
            @SerializedName("canceled_at")
            val canceledAt: String?,

            @SerializedName("pay")
            val pay: Pay?,

            @SerializedName("pay_method")
            val payMethod: String?,

            @SerializedName("product_price")
            val productPrice: Int?,

            @SerializedName("refund")
            val refund: Refund?,

            @SerializedName("success_at")
            val successAt: String?,

            @SerializedName("consecutive_discount")
            val consecutiveDiscount: Int?,

            @SerializedName("consecutive_discount_rate")
            val consecutiveDiscountRate: Int?,

            @SerializedName("total_amount")
            val totalAmount: Int?,

            @SerializedName("tax")
            val tax: Int?,

            @SerializedName("total_refund_amount")
            val totalRefundAmount: Int?,

            @SerializedName("penalty")
            val penalty: Int?,

            @SerializedName("penal_rate")
            val penalRate: Int?,

            val surcharges: Surcharges?
        ) {
            // Breakdown of what was paid and of each discount applied; the class only stores the
            // figures and checks no sum between payAmount and the discounts.
            data class Pay (
                @SerializedName("club_point_discount")
                val clubPointDiscount: Int?,

                @SerializedName("coupon_discount")
                val couponDiscount: Int?,

                @SerializedName("coupon_name")
                val couponName: String?,

                @SerializedName("p_point_discount")
                val pPointDiscount: Int?,

                @SerializedName("pay_amount")
                val payAmount: Int?,

                @SerializedName("point_discount")
                val pointDiscount: Int?,

                @SerializedName("plus_discount")
                val plusDiscount: Int?,

                @SerializedName("plus_discount_name")
                val plusDiscountName: String?
            )

            // Per-source cancel amounts; it holds refundAmount and alternativeRefundAmount side by
            // side without choosing between them.
            data class Refund (
                @SerializedName("club_point_cancel_amount")
                val clubPointCancelAmount: Int?,

                @SerializedName("coupon_cancel_amount")
                val couponCancelAmount: Int?,

                @SerializedName("p_point_cancel_amount")
                val pPointCancelAmount: Int?,

                @SerializedName("point_cancel_amount")
                val pointCancelAmount: Int?,

                @SerializedName("refund_amount")
                val refundAmount: Int?,

                @SerializedName("alternative_refund_amount")
                val alternativeRefundAmount: Int?,

                @SerializedName("plus_discount_cancel_amount")
                val plusDiscountCancelAmount: Int?
            )

            // Two lists of surcharges, mandatory and excluded, each deserialized into a
            // java.util.ArrayList and null when its key is absent.
            data class Surcharges (
                val mandatory: ArrayList<Surcharge>?,

                val excluded: ArrayList<Surcharge>?
            ) {
                // One surcharge line; name and price carry no annotation, so the JSON keys must
                // match these property names.
                data class Surcharge (
                    val name: String,

                    val price: Int
                )
            }
        }
    }
}
