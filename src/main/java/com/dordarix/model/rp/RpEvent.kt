/*
 * Maps a JSON "event" object onto nullable fields named after its keys, so any key missing from
 * the payload stays null. Event carries image URLs, a name, flags, start and end strings, an id, a
 * service type and a nested Meta. Meta decides whether its link preview has an image, subtitle and
 * title.
 */
package com.dordarix.model.rp

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class RpEvent(
    @SerializedName("event")
    val event: Event? = null
) {

    data class Event(
        @SerializedName("event_banner_image")
        val event_banner_image: String? = null,

        @SerializedName("event_detail_image")
        val event_detail_image: String? = null,

        @SerializedName("event_name")
        var event_name: String? = null,

        @SerializedName("event_thumbnail_image")
        val event_thumbnail_image: String? = null,

        @SerializedName("is_active")
        val is_active: Boolean? = null,

        @SerializedName("link")
        val link: String? = null,

        @SerializedName("is_tracking")
        val is_tracking: Boolean? = null,

        @SerializedName("started_at")
        val started_at: String? = null,

        @SerializedName("ended_at")
        val ended_at: String? = null,

        @SerializedName("meta")
        val meta: Meta? = null,

        @SerializedName("pk")
        val pk : Int? = null,

        @SerializedName("service_type")
        val service_type : String? = null,
    ) {

        data class Meta(
            @SerializedName("link_image_url")
            val link_image_url: String? = null,
            @SerializedName("link_subtitle")
            val link_subtitle: String? = null,
            @SerializedName("link_title")
            val link_title: String? = null
        ) {
            /**
             * True only when all three link fields are non-null and non-empty, because
             * TextUtils.isEmpty treats null and "" alike. A title of " " still passes.
             */
            fun checkValidation(): Boolean {
                return !TextUtils.isEmpty(link_image_url) && !TextUtils.isEmpty(link_subtitle) && !TextUtils.isEmpty(link_title)
            }
        }
    }
}
