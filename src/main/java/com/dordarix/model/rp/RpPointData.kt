/*
 * Models one point-history entry read by Gson. Every field is a nullable var defaulting to null,
 * so absent keys stay null and entries remain editable.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpPointData(
    @SerializedName(value = "pk")
    var pk: Int? = null,

    @SerializedName(value = "amount")
    var amount: Int? = null,

    @SerializedName(value = "reason")
    var reason: String? = null,

    @SerializedName(value = "created_at")
    var created_at: String? = null,

    @SerializedName(value = "expired_at")
    var expired_at: String? = null,

    @SerializedName(value = "content_name")
    var content_name: String? = null

            ): Serializable
