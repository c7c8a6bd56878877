/*
 * Holds an immutable response whose data carries a title, a subtitle typed Any? and a list of
 * curations. Each curation has a pk, a priority and a thumbnail URL. Every field defaults to null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel
import com.google.gson.annotations.SerializedName

data class RpHomeCurations(
    @SerializedName("data")
    val data: Data? = null
) : ResponseModel() {
    data class Data(
        @SerializedName("curations")
        val curations: List<Curation?>? = null,
        @SerializedName("subtitle")
        val subtitle: Any? = null,
        @SerializedName("title")
        val title: String? = null
    ) {
        /**
         * Both the list and its elements are nullable, so consumers must skip null entries.
         */
        data class Curation(
            @SerializedName("pk")
            val pk: Int? = null,
            @SerializedName("priority")
            val priority: Int? = null,
            @SerializedName("thumbnail_image")
            val thumbnailImage: String? = null
        )
    }
}
