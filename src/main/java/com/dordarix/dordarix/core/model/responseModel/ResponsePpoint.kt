/*
 * Wraps one ResponsePpointData under the data key, which is null when that key is missing.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponsePpoint(
    @SerializedName("data")
    val data: ResponsePpointData? = null
) : Serializable
