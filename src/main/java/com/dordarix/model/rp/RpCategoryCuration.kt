/*
 * Gson maps a curation response to a title plus a list of curated items, each with optional
 * images, price and short address. Most properties have no @SerializedName, so their JSON keys
 * must match the Kotlin property names exactly. Only thumb_main, thumb_horizontal and
 * short_address are mapped to their snake_case keys.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCategoryCuration(
    val data: Data?,
) : RpBase() {

    data class Data(
        val title: String,
        val contents: List<Curation>?,
    )

    /**
     * Curation is nested in the response class, not in Data, although Data.contents holds it.
     */
    data class Curation (
        val pk: Int?,
        val name: String?,
        val likes: Int?,
        val images: Image?,
        val price: Price?,
        @SerializedName("short_address")
        val shortAddress: Address?

    ) {
        data class Image(
            @SerializedName("thumb_main")
            val thumbMain: String,
            @SerializedName("thumb_horizontal")
            val thumbHorizontal: String
        )
        data class Address(
            val sido: String?,
            val gugun: String?
        )

        /**
         * Every price figure is nullable, so each one may be missing on its own.
         */
        data class Price(
            val original: Int?,
            val discount: Int?,
            val percent:  Int?
        )

    }
}
