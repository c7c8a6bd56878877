/*
 * Sign-up response whose data holds access and refresh tokens, the token expiry time and whether
 * the account is rejoining; isRejoin defaults to false.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpSignUp(
    @SerializedName("data")
    var data: DataBean? = null
) : RpBase() {
    data class DataBean(
            @SerializedName("access")
            var access: String? = null,

            @SerializedName("expired_at")
            var expired_at: Long? = null,

            @SerializedName("refresh")
            var refresh: String? = null,

            @SerializedName("is_rejoin")
            val isRejoin: Boolean = false,
    )
}
