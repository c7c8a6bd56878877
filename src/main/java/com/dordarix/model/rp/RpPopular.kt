/*
 * Models a popular-keyword response carrying its own code and message. Data holds a nullable list
 * of nullable Keyword items, each with a document count, the key text and a MinHits wrapper nested
 * one object deeper.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpPopular(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?
) {
    data class Data(
        @SerializedName("keywords")
        val keywords: List<Keyword?>?
    ) {
        data class Keyword(
            @SerializedName("doc_count")
            val docCount: Int?,
            @SerializedName("key")
            val key: String?,
            @SerializedName("min_hits")
            val minHits: MinHits?
        ) {
            data class MinHits(
                @SerializedName("value")
                val value: Int?
            )
        }
    }
}
