/*
 * Gson model for keyword suggestions, each carrying a key and a document count.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpAutoCompleteKeyword(@SerializedName("data") val data : ArrayList<Data>) : RpBase() {
    data class  Data(
        @SerializedName("key") val key : String,
        @SerializedName("doc_count") val docCount : Int,
        @SerializedName("maxScore") val max_score: MaxScore
    )

    /**
     * The JSON maxScore key fills the max_score property with this single Double wrapper.
     */
    data class MaxScore(
        val value: Double
    )
}
