/*
 * Response model that Gson fills from JSON, nesting an event list under "data" and per-event link
 * and sale details under "meta". Each field is nullable with a null default, so a missing key
 * leaves the property null instead of failing.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase
import com.google.gson.annotations.SerializedName

data class RpHomeEventOnSale(
    @SerializedName("data") val data: Data? = null,
) : RpBase() {
    data class Data(
        @SerializedName("events") val events: List<Event>? = null,
    ) {
        /**
         * The two image fields typed Any? take whatever JSON type arrives, such as a string, map,
         * list or Double, so callers must check the type.
         */
        data class Event(
            @SerializedName("event_banner_image") val eventBannerImage: String? = null,
            @SerializedName("event_detail_image") val eventDetailImage: Any? = null,
            @SerializedName("event_name") val eventName: String? = null,
            @SerializedName("event_thumbnail_image") val eventThumbnailImage: Any? = null,
            @SerializedName("is_active") val isActive: Boolean? = null,
            @SerializedName("link") val link: String? = null,
            @SerializedName("meta") val meta: Meta? = null,
            @SerializedName("pk") val pk: Int? = null,
            @SerializedName("service_type") val serviceType: String? = null
        ) {
            /**
             * Sale price and rate stay strings here; callers parse them if they need numbers.
             */
            data class Meta(
                @SerializedName("link_image_url") val linkImageUrl: String? = null,
                @SerializedName("link_subtitle") val linkSubtitle: String? = null,
                @SerializedName("link_title") val linkTitle: String? = null,
                @SerializedName("price_on_sale") val priceOnSale: String? = null,
                @SerializedName("rate_on_sale") val rateOnSale: String? = null,
                @SerializedName("title_on_sale") val titleOnSale: String? = null,
            )
        }
    }
}
