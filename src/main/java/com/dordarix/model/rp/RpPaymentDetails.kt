/*
 * Describes a payment-detail response as nested data classes mapped by Gson, plus two extension
 * helpers that read them. RpPaymentDetails carries an optional PaymentDetails, which links
 * transactions, content, products, cancel info and a Meta. That Meta's ShippingAddress feeds
 * getFormattedShippingDetails, which builds a one-line summary. isPurchaedType walks data, content
 * and content_type through safe calls, so a missing level yields false. Nearly every field is
 * nullable, so readers must handle absent values, and every nested type implements Serializable so
 * the whole tree can be serialized together.
 */
package com.dordarix.model.rp

import android.telephony.PhoneNumberUtils
import com.dordarix.model.dordarixModel.isNotNullEmpty
import java.util.Locale
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Builds "receiver_name / phone / address" and adds " / shipping_memo" only when the memo is
 * neither null nor empty. The phone goes through PhoneNumberUtils.formatNumber, with the default
 * locale's country code as the region. Example: an empty memo, address_one "A" and address_two
 * "B-2" give "name / formatted phone / A,B-2".
 */
fun RpPaymentDetails.PaymentDetails.ShippingAddress.getFormattedShippingDetails(): String {
    // The two branches differ only in the memo part, so any change to the name, phone or address
    // layout has to be made in both.
    if (this.shipping_memo.isNullOrEmpty())
        // address_two is joined to address_one with a bare comma and no space; when address_two
        // fails isNotNullEmpty, only address_one is used.
        return String.format(
            "%s / %s / %s",
            this.receiver_name, PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
            if (this.address_two.isNotNullEmpty()) {
                "${this.address_one},${this.address_two}"
            }
            else {
                this.address_one
            }
        )

    else
        return String.format(
            "%s / %s / %s / %s",
            this.receiver_name, PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
            if (this.address_two.isNotNullEmpty()) {
                "${this.address_one},${this.address_two}"
            }
            else {
                this.address_one
            },
            this.shipping_memo
        )
}

/**
 * Returns true only when content_type equals "A" exactly, with case counted. A null data, content
 * or content_type reaches Kotlin's nullable equals and gives false. It makes the same check as
 * Content.isBuyTypeContent, but is called on the whole response.
 */
fun RpPaymentDetails.isPurchaedType() : Boolean {
    return this.data?.content?.content_type.equals("A", ignoreCase = false)
}

/**
 * data is nullable, so every reader has to use safe calls on it.
 */
data class RpPaymentDetails(
    @SerializedName("data")
    val data: PaymentDetails?
): RpBase() {

    /**
     * Gathers one reservation: its state and timestamps, the paying transaction and any canceled
     * ones, the content, products bought and canceled, children, review, cancel info and meta.
     * Timestamps stay raw strings, so parsing them is left to callers.
     */
    data class PaymentDetails(
        @SerializedName("pk")
        val pk: Int?,

        @SerializedName("reservation_number")
        val reservation_number: String?,

        @SerializedName("reservation_state")
        val reservation_state: String?,

        @SerializedName("created_at")
        val created_at: String?,

        @SerializedName("used_at")
        val used_at: String?,

        @SerializedName("canceled_at")
        val canceled_at: String?,

        @SerializedName("transaction")
        val transaction: Transaction?,

        @SerializedName("canceled_transactions")
        val canceled_transactions: List<Transaction>?,

        @SerializedName("content")
        val content: Content?,

        @SerializedName("products")
        val products: ArrayList<Product>?,

        @SerializedName("canceled_products")
        val canceled_products: List<Product>? = null,

        @SerializedName("children")
        val children: List<RpChildList.DataBean.ChildrenBean>?,

        @SerializedName("review")
        val review: Review?,

        @SerializedName("cancel_info")
        val cancel_info: CancelInfo?,

        @SerializedName("meta")
        val meta: Meta?,

        @SerializedName("desired_check_in_at")
        val desired_check_in_at: String?,

        @SerializedName("desired_check_out_at")
        val desired_check_out_at: String?,

        @SerializedName("check_in_at")
        val check_in_at: String?,

        @SerializedName("check_out_at")
        val check_out_at: String?,

        @SerializedName("is_ppoint_refundable")
        val is_ppoint_refundable: Boolean?,

        @SerializedName("is_partial_refundable")
        val is_partial_refundable: Boolean?,

        @SerializedName("is_canceled_ppoint_order")
        val is_canceled_ppoint_order: Boolean?,

        @SerializedName("ppoint_refund_alert_msg")
        val ppoint_refund_alert_msg: String?,

        @SerializedName("flight_info")
        val flight_info: String?,

        @SerializedName("flight_passengers")
        val flight_passengers: String?
    ): Serializable {
        // Splits a cancellation into total, cancel, coupon and point amounts, plus refund flags;
        // the amounts default to null, and merchantUid is read from the merchant_uid key.
        data class CancelInfo(
            @SerializedName("total_cancel_amount")
            val total_cancel_amount: Int? = null,

            @SerializedName("total_refunded_amount")
            val total_refunded_amount: Int? = null,

            @SerializedName("cancel_amount")
            val cancel_amount: Int? = null,

            @SerializedName("coupon_cancel_amount")
            val coupon_cancel_amount: Int? = null,

            @SerializedName("point_cancel_amount")
            val point_cancel_amount: Int? = null,

            @SerializedName("p_point")
            val p_point: PPoint?,

            @SerializedName("is_coupon_refunded")
            val is_coupon_refunded: Boolean?,

            @SerializedName("transaction_type")
            val transaction_type: String?,

            @SerializedName("is_canceled_ppoint_order")
            val is_canceled_ppoint_order: Boolean?,

            @SerializedName("merchant_uid")
            val merchantUid: String? = null
        ): Serializable

        data class Child(
            @SerializedName("pk")
            val pk: Int?,

            @SerializedName("child_name")
            val child_name: String?,

            @SerializedName("child_birth")
            val child_birth: String?,

            @SerializedName("child_sex")
            val child_sex: String?,

            @SerializedName("child_character")
            val child_character: Int?,

            @SerializedName("preferred_categories")
            val preferred_categories: ArrayList<PreferredCategoriesBean>?
        ): Serializable

        // Branch offering the content, with its coordinates held as nullable Doubles.
        data class CompanyBranch(
            @SerializedName("pk")
            val pk: Int?,
            @SerializedName("company_id")
            val company_id: Int?,
            @SerializedName("branch_name")
            val branch_name: String?,
            @SerializedName("branch_address")
            val branch_address: String?,
            @SerializedName("branch_lat")
            val branch_lat: Double?,
            @SerializedName("branch_lng")
            val branch_lng: Double?,
            @SerializedName("branch_info")
            val branch_info: String?,
            @SerializedName("branch_phone")
            val branch_phone: String?
        ): Serializable

        // Has no SerializedName annotations, so Gson matches the keys pk and category_name to the
        // property names directly.
        data class PreferredCategoriesBean(
            val pk : Int?,
            val category_name: String?
        ): Serializable

        // One payment record; the same type serves both transaction and every entry of
        // canceled_transactions, and it keeps the coupon and point discounts beside amount.
        data class Transaction(
            @SerializedName("pk")
            val pk: Int?,

            @SerializedName("user")
            val user: User?,

            @SerializedName("created_at")
            val created_at: String?,

            @SerializedName("success_at")
            val success_at: String?,

            @SerializedName("merchant_uid")
            val merchant_uid: String?,

            @SerializedName("amount")
            val amount: Int?,

            @SerializedName("coupon_discount")
            val coupon_discount: Int?,

            @SerializedName("point_discount")
            val point_discount: Int?,

            @SerializedName("transaction_type")
            val transaction_type: String?,

            @SerializedName("p_point")
            val p_point: PPoint?,

            @SerializedName("coupon_name")
            val coupon_name: String?
        ): Serializable {
            /**
             * Formats amount with the default locale's grouping separator and the suffix 원. For
             * example, 15000 becomes "15,000 원" where the separator is a comma; a null amount is
             * written as the text null.
             */
            fun getPaymentAmount(): String {
                return String.format("%,d 원", amount)
            }
        }

        // All User fields are non-null in Kotlin, but Gson sets fields by reflection, so a missing
        // key can still leave one null.
        data class User (
            val pk: Int,
            val username: String,
            val realname: String,
            val user_email: String,
            val user_phone: String
        ): Serializable

        data class Review(
            val pk: Int?,
            val created_at: String?,
            val updated_at: String?
        ): Serializable


        // content_type drives isBuyTypeContent and isPurchaedType. The shipping, online, stay and
        // pre-reservation flags are nullable Booleans, so a missing flag is neither true nor
        // false.
        data class Content(
            @SerializedName("pk")
            val pk: Int?,

            @SerializedName("content_type")
            val content_type: String?,

            @SerializedName("content_name")
            val content_name: String?,

            @SerializedName("content_thumbnail")
            val content_thumbnail: String?,

            @SerializedName("for_shipping")
            val for_shipping: Boolean?,

            @SerializedName("for_online")
            val for_online: Boolean?,

            @SerializedName("content_cancel_policy")
            val content_cancel_policy: String?,

            @SerializedName("company_branch")
            val company_branch: CompanyBranch?,

            @SerializedName("is_pre_reservation")
            val is_pre_reservation: Boolean?,

            @SerializedName("is_cancel_available")
            val is_cancel_available: Boolean?,

            @SerializedName("is_stay")
            val is_stay: Boolean?
        ): Serializable {
            /**
             * Worked out on every read, with no backing field, so Gson never reads or writes it;
             * null or any text other than "A" gives false.
             */
            val isBuyTypeContent: Boolean
                get() = "A" == content_type
        }

        // One ticket option line. selectQuantity has no SerializedName, so Gson maps it under its
        // own name, and as a var it can be changed after parsing.
        data class Product(
            @SerializedName("pk")
            val pk: Int? = 0,

            @SerializedName("ticket_name")
            val ticket_name: String?,

            @SerializedName("option_pk")
            val option_pk: Int? = 0,

            @SerializedName("option_name")
            val option_name: String?,

            @SerializedName("option_price")
            val option_price: Int? = 0,

            @SerializedName("available_period")
            val available_period: String?,

            @SerializedName("cancel_due_date")
            val cancel_due_date: String?,

            @SerializedName("class_date")
            val class_date: String?,

            @SerializedName("product_state")
            val product_state: String?,

            @SerializedName("desired_check_in_at")
            val desired_check_in_at: String?,

            @SerializedName("desired_check_out_at")
            val desired_check_out_at: String?,

            @SerializedName("check_in_at")
            val check_in_at: String?,

            @SerializedName("check_out_at")
            val check_out_at: String?,

            @SerializedName("is_pre_reservation")
            val is_pre_reservation: Boolean?,

            @SerializedName("is_stay")
            val is_stay: Boolean?,

            @SerializedName("quantity")
            val quantity: Int? = 0,

            @Expose
            var selectQuantity: Int = 0
        ): Serializable

        // shippingAddress is read from the shipping_address key and is what
        // getFormattedShippingDetails formats.
        data class Meta(
            @SerializedName("participant_email")
            val participant_email: String?,

            @SerializedName("shipping_address")
            val shippingAddress: ShippingAddress?
        ): Serializable

        // postal_code and reservation are parsed but are left out of getFormattedShippingDetails.
        data class ShippingAddress(
            @SerializedName("reservation")
            val reservation: Int?,

            @SerializedName("address_one")
            val address_one: String?,

            @SerializedName("address_two")
            val address_two: String?,

            @SerializedName("postal_code")
            val postal_code: String?,

            @SerializedName("receiver_name")
            val receiver_name: String?,

            @SerializedName("receiver_phone")
            val receiver_phone: String?,

            @SerializedName("shipping_memo")
            val shipping_memo: String?
        ): Serializable

        // Point use tied to a transaction or a cancellation, holding the amount used, the amount
        // canceled and the refund pay method.
        data class PPoint(
            @SerializedName("membership_name")
            val membership_name: String?,

            @SerializedName("amount")
            val amount: Int?,

            @SerializedName("cancel_amount")
            val cancel_amount: Int?,

            @SerializedName("wjtbpoint_type")
            val wjtbpoint_type: String?,

            @SerializedName("ppoint_refund_pay_method")
            val ppoint_refund_pay_method: String?
        ): Serializable
    }
}
