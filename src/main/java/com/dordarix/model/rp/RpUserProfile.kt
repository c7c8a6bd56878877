/*
 * Holds the user's profile as Gson reads it: a nullable DataBean with membership level, consent
 * flags and a district type reused from RpDistrict.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpUserProfile(@SerializedName("data") var data: DataBean? = null) : RpBase() {
    /**
     * Every parameter has a default, so a missing key leaves null or false.
     */
    data class DataBean(
        @SerializedName("level")
        var level: String? = null,

        @SerializedName("marketing_agree")
        var marketing_agree:Boolean = false,

        @SerializedName("email_permission")
        var email_permission:Boolean = false,

        @SerializedName("sms_permission")
        var sms_permission:Boolean = false,

        @SerializedName("event_push_permission")
        var event_push_permission:Boolean = false,

        @SerializedName("district")
        var district:RpDistrict.DistrictBean? = null
    )
}
