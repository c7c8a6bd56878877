/*
 * Models a Gson-parsed news-section response: an optional title and list of entries, each with an
 * optional badge, with snake_case keys bound to camelCase properties.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpNewsSection(val data: Data) : RpBase(){
    data class Data(val result:ArrayList<Result>?, val title:String?) {
        data class Result(val sequence : Int?,
                          @SerializedName("is_active")
                          val isActive : Boolean?,
                          val title : String?,
                          val badge : Badge?,
                          val link : String?)
        /**
         * Declared beside Result rather than inside it, and referenced from Result's badge
         * property.
         */
        data class Badge(@SerializedName("badge_type")
                         val badgeType : Int?,
                         @SerializedName("badge_image")
                         val badgeImage : String?)
    }
}
