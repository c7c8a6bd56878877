package com.dordarix.model.rq

import com.google.gson.annotations.SerializedName

/**
 * 배송지 정보 요청 모델
 */
data class RqShippingAddress(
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
