/*
 * Holds a stay reservation's checkout response as Gson deserializes it. JSON keys map onto
 * properties through @SerializedName or, where none is given, through the property name itself, as
 * with adults, children, days, theme, image and surcharges. The root wraps one nullable Data
 * object, which nests price, surcharge, agreement-link and plus-discount records. Every nested
 * class implements Serializable because Java serialization of Data fails with
 * NotSerializableException if any object it reaches does not.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extends RpBase, and data is null when the response carries no data key.
 */
data class RpStayReservationCheckout(
    val data: Data?
) : RpBase() {
    /**
     * Gson fills these fields by reflection instead of calling this constructor, so the null
     * defaults on forcePlayPoint and forceClubPoint take effect only when Kotlin code builds a
     * Data directly. The lists are ArrayList, a Serializable concrete type. plusDiscount is
     * declared only as List, so serializing it depends on Gson creating an ArrayList for that
     * field.
     */
    data class Data(
        @SerializedName("accommodation_name")
        val accommodationName: String?,
        @SerializedName("accommodation_id")
        val accommodationId: String?,
        @SerializedName("product_id")
        val productId: String?,
        val adults: Int?,
        @SerializedName("check_in_date")
        val checkInDate: String?,
        @SerializedName("check_in_time")
        val checkInTime: String?,
        @SerializedName("check_info")
        val checkInfo: String?,
        @SerializedName("check_out_date")
        val checkOutDate: String?,
        @SerializedName("check_out_time")
        val checkOutTime: String?,
        val children: Int?,
        val days: Int?,
        val theme: String?,
        @SerializedName("children_ages")
        val childrenAgeList: ArrayList<Int>,
        @SerializedName("free_cancellable_at")
        val freeCancellableAt: String?,
        @SerializedName("is_cancel_available")
        val isCancelAvailable: Boolean?,
        val image: String?,
        @SerializedName("notice_info")
        val noticeInfo: String?,
        @SerializedName("pay_methods")
        val payMethods: ArrayList<String>,
        @SerializedName("price_info")
        val priceInfo: PriceInfo?,
        @SerializedName("product_name")
        val productName: String?,
        @SerializedName("room_name")
        val roomName: String?,
        @SerializedName("refund_info")
        val refundInfo: String?,
        @SerializedName("bed_type")
        val bedType: String?,
        @SerializedName("agreement_link")
        val agreementLink: AgreementLink?,
        val surcharges: Surcharges?,
        @SerializedName("extra_bed")
        val extraBed: String?,
        @SerializedName("benefits")
        val benefits : String?,
        @SerializedName("wjtb_point_methods")
        val wjtbPointMethods : ArrayList<String>?,
        @SerializedName("force_play_point")
        val forcePlayPoint : Boolean? = null,
        @SerializedName("force_club_point")
        val forceClubPoint : Boolean? = null,
        @SerializedName("play_point_discount_rate")
        val playPointDiscountRate : Int?,
        @SerializedName("club_point_discount_rate")
        val clubPointDiscountRate : Int?,
        @SerializedName("plus_discount")
        val plusDiscount : List<PlusDiscount>?,
        @SerializedName("cancel_penalty")
        val cancelPenalty : String?,
        @SerializedName("accommodation_type")
        val accommodationType: String

    ) : Serializable {
        // Holds two strings read from the agreement_link object under the keys privacy and refund.
        data class AgreementLink(
            val privacy: String?,
            val refund: String?
        ) : Serializable

        // Read from the price_info object, where every amount is nullable, so an absent key reads
        // as null rather than zero.
        data class PriceInfo(
            @SerializedName("consecutive_nights_discount_amount")
            val consecutiveNightsDiscountAmount: Int?,
            @SerializedName("consecutive_nights_discount_rate")
            val consecutiveNightsDiscountRate: Int?,
            val days: Int?,
            @SerializedName("pay_price")
            val payPrice: Int?,
            @SerializedName("room_price")
            val roomPrice: Int?,
            val tax: Int?
        ) : Serializable

        // Splits surcharges into a mandatory list and an excluded list, and either list is null
        // when its key is absent.
        data class Surcharges(
            val mandatory: ArrayList<Surcharge>?,
            val excluded: ArrayList<Surcharge>?
        ) : Serializable {
            /**
             * Describes one entry in either surcharge list, with a name and an integer price.
             */
            data class Surcharge(
                val name: String,
                val price: Int
            ) : Serializable
        }

        // Describes one element of the plus_discount array, and every field is nullable, so code
        // reading it must handle absent keys.
        data class PlusDiscount(
            @SerializedName("plus_discount_id")
            val plusDiscountId : Int?,
            @SerializedName("coupon_id")
            val couponId : Int?,
            @SerializedName("is_target")
            val isTarget : Boolean?,
            @SerializedName("name")
            val name : String?,
            @SerializedName("is_percent")
            val isPercent : Boolean?,
            @SerializedName("discount_amount")
            val discountAmount : Int?,
            @SerializedName("discount_percent")
            val discountPercent : Int?,
            @SerializedName("maximum_discount_amount")
            val maximumDiscountAmount : Int?
        ) : Serializable
    }
}
