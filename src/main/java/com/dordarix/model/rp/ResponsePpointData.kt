/*
 * Gson maps the "p_point" and "club_point" arrays of a response into two nullable lists of point
 * entries.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResponsePpointData (
    @SerializedName("p_point")
    val pPoint : ArrayList<ResponsePpointDetailData>? = null,
    @SerializedName("club_point")
    val clubPoint : ArrayList<ResponsePpointDetailData>? = null
)
