/*
 * Gson-mapped point summary that holds a nullable works flag plus point and expiration amounts,
 * both defaulting to 0.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponsPointTitle(
    @SerializedName("works") val works: Boolean? = null,
    @SerializedName("point_amount") val point_amount: Int = 0,
    @SerializedName("expiration_amount") val expiration_amount: Int = 0
):Serializable
