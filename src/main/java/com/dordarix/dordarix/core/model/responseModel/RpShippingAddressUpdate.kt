/*
 * Gson response model for a shipping-address update: the JSON "data" object is read into an
 * immutable nested record of the saved address, while the fields shared by all responses come from
 * RpBase.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpShippingAddressUpdate(
    @SerializedName("data")
    val data: ShippingAddressResponse
) : RpBase() {

    /**
     * All fields are non-null Kotlin types, but Gson fills them by reflection, so a missing key
     * can still leave null in a String field.
     */
    data class ShippingAddressResponse(
        @SerializedName("pk")
        val addressPk: Int,

        @SerializedName("address_one")
        val addressOne: String,

        @SerializedName("address_two")
        val addressTwo: String,

        @SerializedName("postal_code")
        val postalCode: String,

        @SerializedName("receiver_name")
        val receiverName: String,

        @SerializedName("receiver_phone")
        val receiverPhone: String,

        @SerializedName("is_default")
        val isDefault: Boolean
    )
}
