/*
 * Models the JSON reply to a booking cancellation, which Gson parses into nested data classes on
 * top of the shared RpBase fields. The payment record sits at data.payment, and every field is
 * nullable, so a missing key gives null instead of failing the parse.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpBookingCancel(
    @SerializedName("data")
    val `data`: Data?
): RpBase() {
    data class Data(
        @SerializedName("payment")
        val payment: Payment?
    ) {
        /**
         * Each property takes its JSON key from SerializedName, so a Kotlin rename leaves parsing
         * intact.
         */
        data class Payment(
            @SerializedName("imp_code")
            val impCode: String?,
            @SerializedName("amount")
            val amount: Int?,
            @SerializedName("buyer_email")
            val buyerEmail: String?,
            @SerializedName("buyer_name")
            val buyerName: String?,
            @SerializedName("buyer_tel")
            val buyerTel: String?,
            @SerializedName("merchant_uid")
            val merchantUid: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("notice_url")
            val noticeUrl: String?,
            @SerializedName("pay_method")
            val payMethod: String?,
            @SerializedName("pg")
            val pg: String?,
            @SerializedName("tax_free")
            val taxFree: Int?
        )
    }
}
