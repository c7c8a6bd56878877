/*
 * Maps the JSON body of a stay product detail response onto Gson data classes. The outer class
 * holds one nullable Data object, and Data nests lists of facilities, images and themes plus type
 * and vendor records. Each key comes from its @SerializedName, or from the property name where
 * none is given, as with address, images and lat.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Data is nullable, so callers must handle a response with no data.
 */
data class RpStayProductDetail(val data: Data?) : RpBase() {

    /**
     * Facilities arrive twice, as a flat accommodation_facilities list and as titled sections, and
     * both use FacilityInfo. isDisPlay is the only non-nullable flag here.
     */
    data class Data(
        val address: String?,
        @SerializedName("extra_charge_info")
        val extraChargeInfo: String?,
        @SerializedName("check_info")
        val checkInfo: String?,
        val contact: String?,
        @SerializedName("important_notice")
        val importantNotice: String?,
        @SerializedName("accommodation_facilities")
        val facilityInfo: ArrayList<FacilityInfo>?,
        @SerializedName("accommodation_facilities_section")
        val accommodationFacilitiesSection: ArrayList<AccommodationFacilities>?,

        val images: ArrayList<Image>?,
        @SerializedName("is_favorite")
        val isFavorite: Boolean?,
        @SerializedName("is_display")
        val isDisPlay: Boolean,
        val lat: Double?,
        val likes: Int?,
        val lng: Double?,
        val name: String?,
        @SerializedName("notice_info")
        val noticeInfo: String?,
        val id: String?,
        @SerializedName("refund_info")
        val refundInfo: String?,
        @SerializedName("type")
        val type: Type?,
        @SerializedName("accommodation_policy")
        val accommodationPolicy: String?,
        @SerializedName("above_label")
        val aboveLabel: String?,
        @SerializedName("below_label")
        val belowLabel: String?,
        @SerializedName("themes")
        val themes: List<Theme>?,
        @SerializedName("short_address")
        val shortAddress: RpAccommodations.Data.Accommodation.ShortAddress?,
        @SerializedName("vendor")
        val vendor: Vendor?
    ) {
        // Groups facilities under one title. Gson does not enforce Kotlin non-null types, so a
        // missing key can still leave these fields null.
        data class AccommodationFacilities (
            val title: String,
            @SerializedName("facilities")
            val facilityInfoList: ArrayList<FacilityInfo>
        )

        // Each facility carries separate icon strings for dark and light display.
        data class FacilityInfo(
            val name: String,
            @SerializedName("icon_dark")
            val iconDark: String,
            @SerializedName("icon_light")
            val iconLight: String
        )
        data class Image(
            val image: String?,
            val sequence: Int?
        )

        // Theme ids are Int, while Type ids are nullable String.
        data class Theme(
            val id: Int,
            val name: String
        )

        data class Type(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        // Every vendor field is nullable.
        data class Vendor(
            @SerializedName("address")
            val address: String?,
            @SerializedName("biz_number")
            val bizNumber: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("president_name")
            val presidentName: String?
        )
    }
}
