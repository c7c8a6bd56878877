/*
 * Holds one point history entry read by Gson; every field is nullable and starts null, so any key
 * missing from the response stays null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RpPointData : Serializable {
    @SerializedName("pk")
    var pk: Int? = null
    @SerializedName("reason")
    var reason: String? = null
    @SerializedName("amount")
    var amount: Int? = null
    @SerializedName("content_name")
    var content_name: String? = null
    @SerializedName("expired_at")
    var expired_at: String? = null
    @SerializedName("created_at")
    var created_at: String? = null
}
