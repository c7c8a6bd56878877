/*
 * Maps a profile-change response whose optional data holds the real name, phone and username as
 * mutable nullable strings that default to null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpChangeProfile(
    @SerializedName("data")
    val data: DataBean? = null
) : RpBase() {

    class DataBean {
        @SerializedName("realname")
        var realname: String? = null

        @SerializedName("user_phone")
        var user_phone: String? = null

        @SerializedName("username")
        var username: String? = null
    }
}
