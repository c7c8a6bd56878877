/*
 * Gson reads a single anonymous-user flag nested under data.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase
import com.google.gson.annotations.SerializedName

data class RpAllowAnonymousUser(
    @SerializedName("data") val data: AllowAnonymousUser
) : RpBase() {


    data class AllowAnonymousUser(
        @SerializedName("allow_anonymous_user")
        val allow_anonymous_user: Boolean

    )
}
