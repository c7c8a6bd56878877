/*
 * Holds the JSON "data" object, whose "districts" array is read as RpDistrict.DistrictBean
 * entries.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpDistrictList(
    @SerializedName("data")
    var data: DataBean? = null
) : RpBase() {

    data class DataBean(
        @SerializedName("districts")
        var districts: ArrayList<RpDistrict.DistrictBean>? = null
    )
}
