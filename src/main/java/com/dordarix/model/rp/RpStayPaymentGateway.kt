/*
 * Holds the Gson-parsed reply to a stay payment request, extending RpBase: a nullable Data carries
 * booking identifiers and a nested Payment of gateway parameters.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpStayPaymentGateway(
    val data : Data?
):RpBase(){
    data class Data(
            @SerializedName("booking_no") val bookingNo: String?,
            @SerializedName("is_free") val isFree: Boolean?,
            @SerializedName("transaction_number") val transactionNumber: String?,
            val payment: Payment
    ){
        /**
         * Gson fills these fields reflectively, so a key missing from the JSON can leave a
         * non-null String here null at runtime.
         */
        data class Payment(
                @SerializedName("imp_code") val impCode: String?,
                val pg: String,
                @SerializedName("pay_method") val paymentMethod: String,
                @SerializedName("merchant_uid") val merchantUid: String,
                val name: String,
                val amount: Int,
                val taxFree: Int,
                @SerializedName("buyer_email") val buyerEmail: String ,
                @SerializedName("buyer_name") val buyerName: String ,
                @SerializedName("buyer_tel") val buyerTel: String,
                @SerializedName("notice_url") val noticeUrl: String
        )
    }
}
