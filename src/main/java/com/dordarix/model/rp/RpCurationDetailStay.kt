/*
 * Gson data model for one curation stay response, made of nested data classes whose nullable
 * properties are each bound to a JSON key by @SerializedName. Gson matches the key strings, not
 * the Kotlin names, so a key such as check_in lands in checkIn. The root wraps a Data object
 * holding a title and a Result. The Result pairs the guest counts and check-in/check-out strings
 * with a list of accommodations, each of which nests district, location, price, short address and
 * stats objects. Every property is nullable, so an absent key or a JSON null is read as null and
 * callers must check before use.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root response type; it extends RpBase and adds only the data payload, which is null when the key
 * is missing.
 */
data class RpCurationDetailStay(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    data class Data(
        @SerializedName("title")
        val title: String?,
        @SerializedName("result")
        val result: Result?
    ) : Serializable {
        /**
         * Holds the query-like values (adults, children, checkIn, checkOut) beside the
         * accommodation list; the dates stay raw strings and are not parsed here.
         */
        data class Result(
            @SerializedName("accommodations")
            val accommodations: List<Accommodation>?,
            @SerializedName("adults")
            val adults: Int?,
            @SerializedName("check_in")
            val checkIn: String?,
            @SerializedName("check_out")
            val checkOut: String?,
            @SerializedName("children")
            val children: Int?
        ) : Serializable {
            /**
             * One listed stay. Because facilities and tag are typed List<Any?>, Gson fills them
             * with untyped values such as maps, strings or doubles, so readers must cast each
             * element. District entries may themselves be null. Images is a single string, not a
             * list. Labels reuse the ProductContentV2.Label type.
             */
            data class Accommodation(
                @SerializedName("address")
                val address: String?,
                @SerializedName("combined")
                val combined: String?,
                @SerializedName("created_at")
                val createdAt: String?,
                @SerializedName("district")
                val district: List<District?>?,
                @SerializedName("facilities")
                val facilities: List<Any?>?,
                @SerializedName("id")
                val id: String?,
                @SerializedName("images")
                val images: String?,
                @SerializedName("is_can_coupon")
                val isCanCoupon: Boolean?,
                @SerializedName("labels")
                val labels: ArrayList<ProductContentV2.Label>?,
                @SerializedName("likes")
                val likes: Int?,
                @SerializedName("location")
                val location: Location?,
                @SerializedName("max_check_out")
                val maxCheckOut: String?,
                @SerializedName("max_guest_count")
                val maxGuestCount: Int?,
                @SerializedName("min_check_in")
                val minCheckIn: String?,
                @SerializedName("min_guest_count")
                val minGuestCount: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("order_group")
                val orderGroup: Int?,
                @SerializedName("price")
                val price: Price?,
                @SerializedName("short_address")
                val shortAddress: ShortAddress?,
                @SerializedName("stats")
                val stats: Stats?,
                @SerializedName("tag")
                val tag: List<Any?>?,
                @SerializedName("type")
                val type: String?,
                @SerializedName("above_label")
                val aboveLabel: String?,
                @SerializedName("below_label")
                val belowLabel: String?
            ) : Serializable {
                data class District(
                    @SerializedName("district_id")
                    val districtId: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("type")
                    val type: String?
                ) : Serializable

                // Coordinates as doubles; either may be null independently.
                data class Location(
                    @SerializedName("lat")
                    val lat: Double?,
                    @SerializedName("lon")
                    val lon: Double?
                ) : Serializable

                // Three integer amounts read as given; no relation between them is computed or
                // checked here.
                data class Price(
                    @SerializedName("discount")
                    val discount: Int?,
                    @SerializedName("original")
                    val original: Int?,
                    @SerializedName("percent")
                    val percent: Int?
                ) : Serializable

                data class ShortAddress(
                    @SerializedName("gugun")
                    val gugun: String?,
                    @SerializedName("sido")
                    val sido: String?
                ) : Serializable

                // Priority is an integer and stars a double, so fractional ratings survive
                // parsing.
                data class Stats(
                    @SerializedName("priority")
                    val priority: Int?,
                    @SerializedName("stars")
                    val stars: Double?
                ) : Serializable
            }
        }
    }
}
