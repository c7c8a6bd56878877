/*
 * Models a cancel reply whose data holds only an optional category name.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCancelResponse(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    data class Data(
        @SerializedName("category_name") val categoryName: String? = null
    )
}
