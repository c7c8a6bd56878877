/*
 * Gson fills this response model from JSON: data is a nullable list pairing a name with a keyword.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpRecoKeyword(
    @SerializedName("data")
    val `data`: ArrayList<Data>?
) : RpBase() {
    data class Data(
        @SerializedName("name")
        val name: String?,
        @SerializedName("keyword")
        val keyword: String?
    )
}
