/*
 * Maps a list of locations, each with a name, a districts string and nested sub-locations of the
 * same two fields.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpLocationStay(
    @SerializedName("data")
    val data: List<Data>?
) : RpBase() {

    data class Data(
        @SerializedName("districts")
        val districts: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("sub_locations")
        val subLocations: List<SubLocation>?
    ) {
        /**
         * Neither Data nor SubLocation implements Serializable.
         */
        data class SubLocation(
            @SerializedName("districts")
            val districts: String?,
            @SerializedName("name")
            val name: String?
        )
    }
}
