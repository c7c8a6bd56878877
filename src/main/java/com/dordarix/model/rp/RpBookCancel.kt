/*
 * Gson-mapped reply to a booking cancellation. It extends RpBase and carries one optional Data
 * block with the cancellation terms. Data holds the overall amounts and a penalty rate, plus Pay
 * and Refund breakdowns that split money across coupon, iamport, point, p_point, club_point and
 * plus_discount. Every field is nullable, so a key missing from the JSON is read as null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpBookCancel(

    @SerializedName("data")
    val data: Data?,

    ) : RpBase() {
    /**
     * Money fields are Int and only penalRate is Double, so the JSON must send whole numbers for
     * the amounts.
     */
    data class Data(

        @SerializedName("is_free_cancellable")
        val isFreeCancellable: Boolean?,

        @SerializedName("pay")
        val pay: Pay?,

        @SerializedName("penal_rate")
        val penalRate: Double?,

        @SerializedName("penalty")
        val penalty: Int?,

        @SerializedName("refund")
        val refund: Refund?,

        @SerializedName("refund_amount")
        val refundAmount: Int?,

        @SerializedName("total_amount")
        val totalAmount: Int?

    ) {
        /**
         * Shares Pay's amount keys and adds boolean flags, with no name fields.
         */
        data class Refund(

            @SerializedName("coupon")
            val coupon: Int?,

            @SerializedName("iamport")
            val iamport: Int?,

            @SerializedName("is_alternative_refund_required")
            val isAlternativeRefundRequired: Boolean?,

            @SerializedName("is_coupon_expired")
            val isCouponExpired: Boolean?,

            @SerializedName("is_repay_required")
            val isRepayRequired: Boolean?,

            @SerializedName("p_point")
            val pPoint: Int?,

            @SerializedName("point")
            val point: Int?,

            @SerializedName("club_point")
            val clubPoint: Int?,

            @SerializedName("plus_discount")
            val plusDiscount: Int?
        )

        /**
         * Only Pay carries display names, for the coupon and the plus discount.
         */
        data class Pay(

            @SerializedName("coupon")
            val coupon: Int?,
            @SerializedName("coupon_name")
            val couponName : String?,

            @SerializedName("iamport")
            val iamport: Int?,

            @SerializedName("p_point")
            val pPoint: Int?,

            @SerializedName("point")
            val point: Int?,

            @SerializedName("club_point")
            val clubPoint: Int?,

            @SerializedName("plus_discount")
            val plusDiscount: Int?,
            @SerializedName("plus_discount_name")
            val plusDiscountName : String?
        )
    }

}
