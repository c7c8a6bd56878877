/*
 * Gson maps an autocomplete response's "data" object into two lists, accommodations and districts,
 * with each item read from snake_case JSON keys. Every field is nullable, so callers must handle
 * an absent key or list as null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

/** 자동완성 응답 (data: accommodations, district) */
data class RpAutoComplete(
    @SerializedName("data") val data: Data?,
) : RpBase() {

    /**
     * An absent key leaves its list null, while an empty JSON array gives an empty list.
     */
    data class Data(
        @SerializedName("accommodations") val accommodations: List<Accommodation>?,
        @SerializedName("district") val district: List<District>?,
    ) {

        /**
         * The "type" and "accommodation_type" keys are mapped to separate properties.
         */
        data class Accommodation(
            @SerializedName("id") val id: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("sub_name") val subName: String?,
            @SerializedName("accommodation_type") val accommodationType: String?,
            @SerializedName("sido") val sido: String?,
            @SerializedName("gugun") val gugun: String?,
            @SerializedName("type") val type: String?,
        )

        /**
         * Districts are identified by "district_id", not "id".
         */
        data class District(
            @SerializedName("district_id") val districtId: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("type") val type: String?,
        )
    }
}
