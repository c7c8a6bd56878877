/*
 * Gson model of a login response: a nested data object holds access and refresh strings, an expiry
 * number, an active flag and a partner value.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpLogin(
    @SerializedName("data")
    val data: Data? = null

) : RpBase() {
    data class Data(
        @SerializedName("access")
        val access: String? = null,
        @SerializedName("expired_at")
        val expiredAt: Long = 0,
        @SerializedName("is_active")
        val isActive: Boolean? = null,
        @SerializedName("refresh")
        val refresh: String? = null,
        @SerializedName("partner")
        val partner: String? = null
    )
}
