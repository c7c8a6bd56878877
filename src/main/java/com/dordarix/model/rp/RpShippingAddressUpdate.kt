package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * 배송지 수정 응답 데이터
 */
data class RpShippingAddressUpdate(
    @SerializedName("data")
    val data: ShippingAddressResponse
) : RpBase() {

    /**
     * 배송지 데이터 객체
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
