/*
 * Gson reads a cancel-products response into data, which holds a cancel info block, a category
 * name and tickets, each with a list of options.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpCancelProducts(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    data class Data(
        @SerializedName("cancel_info")
        val cancelInfo: RpPaymentDetails.PaymentDetails.CancelInfo?,
        @SerializedName("tickets")
        val tickets: List<Tickets>?,
        @SerializedName("category_name")
        val categoryName: String
    ) {
        data class Tickets(
            @SerializedName("ticket_name")
            val ticketName: String?,
            @SerializedName("options")
            val options: List<Options>?
        ) {
            /**
             * Each option carries its key and a count.
             */
            data class Options(
                @SerializedName("pk")
                val pk: Int?,
                @SerializedName("option_name")
                val optionName: String?,
                @SerializedName("count")
                val count: Int?,
            )
        }
    }
}
