/*
 * Holds a points response: the point_logs list, exposed as rpPointData, plus the works flag, both
 * null when absent.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponsPointData : Serializable {
    @SerializedName("point_logs")
    var rpPointData: List<RpPointData>? = null

    @SerializedName("works")
    var works: Boolean? = null
}
