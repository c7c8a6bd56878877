/*
 * Holds a point summary; because every parameter has a default, missing amounts read 0 and a
 * missing works reads null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpPointTitle(
    @SerializedName(value = "works")
    val works: Boolean? = null,

    @SerializedName(value = "point_amount")
    val point_amount: Int = 0,

    @SerializedName(value = "expiration_amount")
    val expiration_amount: Int = 0
) : Serializable
