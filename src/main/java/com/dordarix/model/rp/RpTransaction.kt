/*
 * Models a transaction record as nested data classes whose property names, or @SerializedName
 * keys, match Gson JSON keys. The Data class holds price figures, discounts, products, categories
 * and tickets. Its two helper methods derive display values from its own fields, so they need no
 * call order or shared state.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * The whole payload sits in the nullable data property, so callers must null-check it before
 * reading any transaction field.
 */
data class RpTransaction(
    val data: Data? = null
) : RpBase() {
    data class Data(
        val amount: Int? = null,
        val category: List<Category>? = null,
        val content: Content? = null,
        val content_name: String? = null,
        val content_pk: Int? = null,
        val coupon_discount: Int? = null,
        val coupon_name: String? = null,
        val coupon_pk: Int? = null,
        val wjtbpoint_discount: WjtbpointDiscount? = null,
        val meta : Meta? = null,
        val point_discount: Int? = null,
        val products: List<Product>? = null,
        val reservation_number: String? = null,
        val revenue: Int? = null,
        val success_at: String? = null,
        val transaction_type: String? = null,
        val desired_check_in_at: String? = null,
        val desired_check_out_at: String? = null,
        val tickets: ArrayList<Ticket>? = null
    ) {
        /**
         * Joins the two desired dates with " ~ " through a string template, so a missing check-in
         * or check-out date appears as the literal text null, for example "X ~ null".
         */
        fun getStayDate(): String {
            return "$desired_check_in_at ~ $desired_check_out_at"
        }
        fun isClassContent(): Boolean {
            // Returns true only when meta exists and its participant_email is non-empty; a null
            // meta makes the safe call yield null, which isNullOrEmpty treats as empty, giving
            // false.
            return !meta?.participant_email.isNullOrEmpty()
        }
        /**
         * amount defaults to 0 rather than null, unlike the Int fields of Data.
         */
        data class WjtbpointDiscount(
            val membership_name: String? = null,
            val amount: Int? = 0,
            val wjtbpoint_type: String? = null
        )
        data class Meta(
            val participant_email: String? = null
        )
        data class Category(
            val category_name: String? = null,
            val pk: Int? = null,
            val bundle_pk: Int? = null,
            val bundle_name: String? = null,
            val bundle_english_name: String? = null
        )

        data class Content(
            @SerializedName("pk")           val pk: Int? = null,
            @SerializedName("content_type")         val contentType: String? = null,
            @SerializedName("content_name")  val contentName: String? = null,
            @SerializedName("content_thumbnail")         val contentThumbnail: String? = null,
            @SerializedName("is_pre_reservation") val isPreReservation: Boolean? = null,
            @SerializedName("is_stay")           val isStay: Boolean? = null,
            @SerializedName("for_shipping") val forShipping: Boolean? = null,
            @SerializedName("for_online") val forOnline: Boolean? = null,
            @SerializedName("is_cancel_available") val isCancelAvailable: Boolean? = null,
            @SerializedName("content_cancel_policy") val contentCancelPolicy: Boolean? = null,
            @SerializedName("company_branch") val companyBranch: CompanyBranch? = null

        )
        data class CompanyBranch(
            val branch_phone: String? = null
        )
        /**
         * Ticket and Option declare non-null properties with no defaults, so constructing them in
         * code needs every value.
         */
        data class Ticket(
            @SerializedName("ticket_pk") val ticketPk: Int,
            @SerializedName("ticket_name") val ticketName: String,
            @SerializedName("options") val options: ArrayList<Option>
        ) {
            // quantity is counted per option, not per ticket.
            data class Option(
                @SerializedName("option_pk") val optionPk: Int,
                @SerializedName("option_name") val optionName: String,
                @SerializedName("quantity") val quantity: Int
            )
        }
        data class Product(
            val amount: Int? = null,
            val option_name: String? = null,
            val pk: Int? = null
        )
    }
}
