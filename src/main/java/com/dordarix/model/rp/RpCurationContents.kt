/*
 * Holds a Gson-parsed response listing ProductContent entries under data.contents; either level
 * can be null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCurationContents(
    @SerializedName("data")
    val data: Data? = null
) : RpBase() {
    data class Data(
        @SerializedName("contents")
        val contents: List<ProductContent>? = null
    )
}
