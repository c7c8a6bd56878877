/*
 * Gson fills RpTicketUse from a JSON response whose "data" object holds a reservation's details
 * and its list of ticket products. Data and Product are Serializable, and Data adds two helpers
 * that put a bullet mark before its notice texts.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpTicketUse(
    @SerializedName("data")
    val data: Data?
): RpBase() {

    /**
     * Every field is nullable, so a JSON key that is absent leaves its property null; the key
     * customer_useable maps to customerUsable.
     */
    data class Data(
        @SerializedName("class_date")
        val classDate: String?,
        @SerializedName("content_cancel_policy")
        val contentCancelPolicy: String?,
        @SerializedName("content_name")
        val contentName: String?,
        @SerializedName("existence_remaining_tickets")
        val existenceRemainingTickets: Boolean?,
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("notice")
        val notice: String?,
        @SerializedName("partial_usage_notice")
        val partialUsageNotice: String?,
        @SerializedName("pk")
        val pk: Int?,
        @SerializedName("products")
        val products: List<Product>?,
        @SerializedName("reservation_number")
        val reservationNumber: String?,
        @SerializedName("customer_useable")
        val customerUsable: Boolean?,
    ): Serializable {

        /**
         * A Kotlin string template renders a null notice as the text null, so this returns ・null
         * when notice is missing; the helper below behaves the same.
         */
        fun getNoticeFormate(): String = "・$notice"
        fun getPartialUsageNoticeFormate(): String = "・$partialUsageNotice"

        /**
         * Each product carries the pk and name pairs for a ticket and an option as the JSON sends
         * them, and each may be null.
         */
        data class Product(
            @SerializedName("option_name")
            val optionName: String?,
            @SerializedName("option_pk")
            val optionPk: Int?,
            @SerializedName("pk")
            val pk: Int?,
            @SerializedName("ticket_name")
            val ticketName: String?,
            @SerializedName("ticket_pk")
            val ticketPk: Int?
        ): Serializable
    }
}
