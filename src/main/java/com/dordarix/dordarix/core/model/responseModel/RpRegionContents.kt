/*
 * Wraps the region contents list, read from data.contents, with each level left null when its key
 * is absent.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpRegionContents(
        @SerializedName("data")
        val data: Data? = null
): RpBase() {

    data class Data(
        @SerializedName("contents")
        val contents: List<ProductContentV2>? = null
    ): Serializable

}
