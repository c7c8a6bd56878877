/*
 * Gson-read response holding the works flag and the point_logs entries as a list.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponsPointData : Serializable {


    @SerializedName("works")
    var works: Boolean? = null

    @SerializedName("point_logs")
    var rpPointData: List<RpPointData>? = null

}
