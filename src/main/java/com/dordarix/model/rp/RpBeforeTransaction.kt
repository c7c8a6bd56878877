/*
 * Describes, for Gson, a response whose data object holds a free flag, merchant and reservation
 * identifiers, and a nested payment block of buyer and gateway fields.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * The null default for data means a body without a data key still deserializes, so callers must
 * null-check data before reading it.
 */
data class RpBeforeTransaction(@SerializedName("data") val data: Data? = null): RpBase() {
    /**
     * Every field is nullable, so a key missing from the JSON comes back as null instead of
     * failing deserialization.
     */
    data class Data(@SerializedName("is_free") val isFree: Boolean?,
                    @SerializedName("merchant_uid") val merchantUid: String?,
                    @SerializedName("payment") val payment: Payment?,
                    @SerializedName("reservation_number") val reservationNumber: String?) {
        /**
         * merchant_uid appears both here and in Data, and nothing in these classes keeps the two
         * values equal.
         */
        data class Payment(@SerializedName("amount") val amount: Int?,
                           @SerializedName("buyer_email") val buyerEmail: String?,
                           @SerializedName("buyer_name") val buyerName: String?,
                           @SerializedName("buyer_tel") val buyerTel: String?,
                           @SerializedName("imp_code") val impCode: String?,
                           @SerializedName("merchant_uid") val merchantUid: String?,
                           @SerializedName("name") val name: String?,
                           @SerializedName("notice_url") val noticeUrl: String?,
                           @SerializedName("pay_method") val payMethod: String?,
                           @SerializedName("pg") val pg: String?,
                           @SerializedName("tax_free") val taxFree: Int?)
    }
}
