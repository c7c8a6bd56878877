/*
 * Maps an account lookup's JSON body onto nested Gson data classes: "data" becomes an
 * AccountResponse, whose "user_profile" holds a district, which holds address components and a
 * geometry with a coordinate pair.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so callers must handle a body whose "data" key is absent or null.
 */
data class RpFindAccount(
    @SerializedName("data")
    val data: AccountResponse?
) : ResponseModel() {

    data class AccountResponse(
        @SerializedName("pk")
        val userPk: Int,

        @SerializedName("username")
        val userName: String,

        @SerializedName("realname")
        val realName: String,

        @SerializedName("user_email")
        val userEmail: String,

        @SerializedName("user_phone")
        val userPhone: String,

        @SerializedName("user_profile")
        val userProfile: UserProfileResponse
    )

    /**
     * Only the three permission flags declare a Kotlin default of false; level and district have
     * none.
     */
    data class UserProfileResponse(
        @SerializedName("level")
        val level: String,

        @SerializedName("marketing_agree")
        val marketingAgree: Boolean = false,

        @SerializedName("email_permission")
        val emilPermission: Boolean = false,

        @SerializedName("event_push_permission")
        val eventPushPermission: Boolean = false,

        @SerializedName("district")
        val district: DistrictResponse
    )

    data class DistrictResponse(
        @SerializedName("pk")
        val districtPk: Int,

        @SerializedName("formatted_address")
        val formattedAddress: String,

        @SerializedName("address_components")
        val addressComponents: List<AddressComponentResponse>,

        @SerializedName("geometry")
        val geometry: GeometryResponse
    )

    /**
     * Each element of the "address_components" array becomes one entry, pairing a name with its
     * type string.
     */
    data class AddressComponentResponse(
        @SerializedName("name")
        val name: String,

        @SerializedName("type")
        val type: String
    )

    data class GeometryResponse(
        @SerializedName("location")
        val location: LocationResponse
    )

    /**
     * Longitude is read from "lon", or from "lng" when the payload uses that key, so {"lat": 37.5,
     * "lng": 127.0} sets longitude to 127.0.
     */
    data class LocationResponse(
        @SerializedName("lat")
        val latitude: Double,

        @SerializedName("lon", alternate = ["lng"])
        val longitude: Double
    )
}
