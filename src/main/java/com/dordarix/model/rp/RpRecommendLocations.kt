/*
 * Gson fills this response model from JSON: data is a nullable list of locations, each an Int id
 * and name.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpRecommendLocations(
    @SerializedName("data")
    val `data`: List<Data>?
) : RpBase() {
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )
}
