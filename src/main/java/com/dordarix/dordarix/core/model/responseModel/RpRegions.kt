/*
 * Models a region list response read from data.regions, where each region carries a key and two
 * names.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpRegions(
        @SerializedName("data")
        val data: Data? = null
): RpBase() {


    data class Data(
        @SerializedName("regions")
        val regions: ArrayList<Region>? = null
    ) {

        /**
         * Gson maps the pk, full_name and short_name keys to these fields, and any of them may be
         * null.
         */
        data class Region(
            @SerializedName("pk")
            val pk: Int? = null,
            @SerializedName("full_name")
            val fullName: String? = null,
            @SerializedName("short_name")
            val shortName: String? = null
        )
    }

}
