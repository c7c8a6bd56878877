/*
 * Holds one membership point entry that Gson fills from snake_case JSON keys.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent "usable" key stays true and an absent "point" stays
 * 0.
 */
data class ResponsePpointDetailData (
    @SerializedName("membership_name")
    val membershipName: String? = null,
    @SerializedName("contract_number")
    val contractNumber: String? = null,
    @SerializedName("customer_number")
    val customerNumber: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("usable")
    val usable: Boolean = true,
    @SerializedName("point")
    val point: Int? = 0
)
