package com.dordarix.dordarix.core.model.requestModel

import com.google.gson.annotations.SerializedName

/**
 * {
"receiver_name": "string",
"receiver_phone": "string",
"postal_code": "string",
"address_one": "string",
"address_two": "string",
"is_default": true
}
 */
data class RqShippingAddress(
    @SerializedName("address_one") val addressOne: String,
    @SerializedName("address_two") val addressTwo: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("receiver_name") val receiverName: String,
    @SerializedName("receiver_phone") val receiverPhone: String,
    @SerializedName("is_default") val isDefault: Boolean,
)
