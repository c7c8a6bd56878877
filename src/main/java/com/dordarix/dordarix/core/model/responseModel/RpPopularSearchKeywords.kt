/*
 * Gson response model for popular search keywords, nesting a data object, then a keywords list,
 * then each keyword's key, count and min_hits object.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpPopularSearchKeywords(

    @SerializedName("data")
    val data: Data?
) : RpBase() {

    data class Data(

        @SerializedName("keywords")
        val keywords: ArrayList<Keywords>?
    ) {

        data class Keywords(

            @SerializedName("key")
            val key: String?,

            @SerializedName("doc_count")
            val docCount: Int?,

            @SerializedName("min_hits")
            val minHits: MinHits?
        ) {

            /**
             * Wraps the single numeric value found inside the min_hits JSON object, left null by
             * Gson when the key is absent.
             */
            data class MinHits(

                @SerializedName("value")
                val value: Double?
            )
        }
    }
}
