/*
 * Describes a JSON response that Gson maps into nested data classes. The top-level object holds an
 * optional data block, and that block holds two lists of the same event type: current events and
 * past events. Each event can carry optional sale metadata and an analytics pair. Every field
 * except the analytics pair is nullable, so readers must handle null for any of them.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class RpEvents(
    @SerializedName("data")
    val `data`: Data?
) : RpBase() {
    /**
     * Both lists use the same Event type, so current and past events are parsed the same way.
     * Either list may be null as well as empty.
     */
    data class Data(
        @SerializedName("events")
        val events: ArrayList<Event>?,
        @SerializedName("past_events")
        val pastEvents: ArrayList<Event>?
    ) : Serializable {
        /**
         * Start and end times stay as raw strings and are not parsed here. The image and video
         * fields are independent, so one being present says nothing about the others.
         */
        data class Event(
            @SerializedName("ended_at")
            val endedAt: String?,
            @SerializedName("event_banner_image")
            val eventBannerImage: String?,
            @SerializedName("event_banner_video")
            val eventBannerVideo: String?,
            @SerializedName("event_detail_image")
            val eventDetailImage: String?,
            @SerializedName("event_banner_big_image")
            val eventBannerBigImage: String?,
            @SerializedName("event_name")
            val eventName: String?,
            @SerializedName("event_thumbnail_image")
            val eventThumbnailImage: String?,
            @SerializedName("event_type")
            val eventType: Int?,
            @SerializedName("inventory_id")
            val inventoryId: String?,
            @SerializedName("is_active")
            val isActive: Boolean?,
            @SerializedName("is_ota")
            val isOta: Boolean?,
            @SerializedName("is_tracking")
            val isTracking: Boolean?,
            @SerializedName("is_video")
            val isVideo: Boolean?,
            @SerializedName("link")
            val link: String?,
            @SerializedName("meta")
            val meta: Meta?,
            @SerializedName("pk")
            val pk: Int?,
            @SerializedName("service_type")
            val serviceType: String?,
            @SerializedName("started_at")
            val startedAt: String?,
            @SerializedName("sub_title")
            val subTitle: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("landing_type")
            val landingType: String?,
            @SerializedName("inventory_type")
            val inventoryType: String?,
            @SerializedName("analytics")
            val analytics: Analytics?
        ) : Serializable {
            // The sale price and rate are kept as strings, so any numeric use needs parsing by the
            // caller.
            data class Meta(
                @SerializedName("link_image_url")
                val linkImageUrl: String?,
                @SerializedName("link_subtitle")
                val linkSubtitle: String?,
                @SerializedName("link_title")
                val linkTitle: String?,
                @SerializedName("price_on_sale")
                val priceOnSale: String?,
                @SerializedName("rate_on_sale")
                val rateOnSale: String?,
                @SerializedName("title_on_sale")
                val titleOnSale: String?
            ) : Serializable

            // These properties have no @SerializedName, so Gson matches them by their own names.
            // Renaming pk or name changes the JSON keys that are read.
            data class Analytics(
                val pk: String,
                val name: String
            ) : Serializable
        }
    }
}
