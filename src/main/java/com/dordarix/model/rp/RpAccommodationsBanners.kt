/*
 * Holds the JSON shape of an accommodations banner response, which Gson fills by matching each
 * SerializedName key. The top-level data carries the stay's guest counts and check-in and
 * check-out values, a display flag and the banner data. The banner data splits into a titled
 * curation banner with its items and a list of top banners, and both kinds of item share the Price
 * and ShortAddress types. Every field is nullable, so a missing key leaves null that callers must
 * handle.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpAccommodationsBanners(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    /**
     * Check-in and check-out stay raw strings, with no date parsing here, and isBannerDisplay is a
     * nullable Boolean, so null is a third state apart from false.
     */
    data class Data(
        @SerializedName("adults")
        val adults: Int?,
        @SerializedName("banner_data")
        val bannerData: BannerData?,
        @SerializedName("check_in")
        val checkIn: String?,
        @SerializedName("check_out")
        val checkOut: String?,
        @SerializedName("children")
        val children: Int?,
        @SerializedName("is_banner_display")
        val isBannerDisplay: Boolean?
    ) {
        /**
         * topBanner may itself be null and may also contain null entries.
         */
        data class BannerData(
            @SerializedName("curation_banner")
            val curationBanner: CurationBanner?,
            @SerializedName("top_banner")
            val topBanner: List<TopBanner?>?
        ) {
            data class CurationBanner(
                @SerializedName("data")
                val data: List<CurationItem?>?,
                @SerializedName("title")
                val title: String?
            ) {
                /**
                 * Has the same fields as TopBanner but is a separate type with its own toString.
                 */
                data class CurationItem(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("images")
                    val images: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("price")
                    val price: Price?,
                    @SerializedName("short_address")
                    val shortAddress: ShortAddress?
                ) {
                    // Printed under the JSON field's name rather than the class name
                    override fun toString(): String =
                        "Data(id=$id, images=$images, name=$name, price=$price, shortAddress=$shortAddress)"
                }
            }
        }

        /**
         * Nothing here checks that discount, original and percent agree with each other.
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

        /**
         * Uses the default data-class toString, unlike CurationItem.
         */
        data class TopBanner(
            @SerializedName("id")
            val id: String?,
            @SerializedName("images")
            val images: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("price")
            val price: Price?,
            @SerializedName("short_address")
            val shortAddress: ShortAddress?
        )
    }
}
