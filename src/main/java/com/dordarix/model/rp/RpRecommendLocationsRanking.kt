/*
 * Gives Gson the shape of a response whose data is a list of entries, each with an id, name,
 * images, labels, likes, coordinates, a price and a short address. JSON keys are matched through
 * @SerializedName, so snake-case keys such as short_address and above_label map to camel-case
 * properties.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpRecommendLocationsRanking(
    @SerializedName("data")
    val data: List<Data>?
):RpBase() {
    /**
     * Every field is nullable, so a key missing from the JSON leaves null and callers must check
     * each one.
     */
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("images")
        val images: String?,
        @SerializedName("labels")
        val labels: ArrayList<ProductContentV2.Label>?,
        @SerializedName("likes")
        val likes: Int?,
        @SerializedName("location")
        val location: Location?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: Price?,
        @SerializedName("short_address")
        val shortAddress: ShortAddress?,
        @SerializedName("above_label")
        val aboveLabel: String?,
        @SerializedName("below_label")
        val belowLabel: String?
    ) {
        data class Location(
            @SerializedName("lat")
            val lat: Double?,
            @SerializedName("lon")
            val lon: Double?
        )

        /**
         * Holds three integer amounts as sent; nothing here derives one from another.
         */
        data class Price(
            @SerializedName("discount")
            val discount: Int?,
            @SerializedName("original")
            val original: Int?,
            @SerializedName("percent")
            val percent: Int?
        )

        data class ShortAddress(
            @SerializedName("gugun")
            val gugun: String?,
            @SerializedName("sido")
            val sido: String?
        )
    }
}
