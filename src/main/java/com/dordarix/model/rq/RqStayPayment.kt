/*
 * Holds one stay payment request: orderer and guest contact details, a nested reservation and a
 * nested payment breakdown.
 */
package com.dordarix.model.rq

data class RqStayPayment(
    val orderer_name: String,
    val orderer_phone: String,
    val orderer_email: String,
    val guest_name: String,
    val guest_phone: String,
    val guest_email: String,
    val reservation: Reservation,
    val payment: Payment,
    val arrival_transport: String,
) {
    /**
     * Point, club point, play point and coupon fields are nullable; amount, pay_method and both
     * plus discount fields are not.
     */
    data class Payment(
        val amount: Int,
        val pay_method: String,
        val coupon_branch_id: Int?,
        val point_amount: Int?,
        val clubpoint_amount: Int?,
        val playpoint_amount: Int?,
        val playpoint_customer_num: String?,
        val playpoint_contract_num: String?,
        val playpoint_membership_name: String?,
        val plus_discount_id: Int,
        val plus_discount_amount: Int,
    )

    /**
     * Dates are plain strings checked for no format here; children_ages defaults to null.
     */
    data class Reservation(
        val accommodation_id: String,
        val product_id: String,
        val check_in: String,
        val check_out: String,
        val adults: Int,
        val children: Int,
        val children_ages: ArrayList<Int>? = null,
    )
}
