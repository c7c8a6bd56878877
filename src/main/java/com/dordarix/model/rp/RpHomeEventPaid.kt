/*
 * Models a paid-events JSON response for Gson to fill: the top object wraps a data object holding
 * a list of events, each with image URLs, a name, a link and optional link metadata. Every
 * property is nullable and defaults to null, so absent keys stay null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpHomeEventPaid(

	@field:SerializedName("data")
	val data: Data? = null
): RpBase() {

	/**
	 * Both the list and each of its entries may be null, so callers must check both.
	 */
	data class Data(

		@field:SerializedName("paid_events")
		val paidEvents: List<PaidEvent?>? = null
	): Serializable {

		data class PaidEvent(

			@field:SerializedName("event_banner_image")
			val eventBannerImage: String? = null,

			@field:SerializedName("event_detail_image")
			val eventDetailImage: String? = null,

			@field:SerializedName("event_name")
			val eventName: String? = null,

			@field:SerializedName("event_thumbnail_image")
			val eventThumbnailImage: String? = null,

			@field:SerializedName("is_active")
			val isActive: Boolean? = null,

			@field:SerializedName("link")
			val link: String? = null,

			@field:SerializedName("meta")
			val meta: Meta? = null,

			@field:SerializedName("pk")
			val pk: Int? = null,

			@field:SerializedName("service_type")
			val serviceType: String? = null
		): Serializable {

			/**
			 * Meta is null whenever the event JSON omits its meta key.
			 */
			data class Meta(

				@field:SerializedName("link_image_url")
				val linkImageUrl: String? = null,

				@field:SerializedName("link_subtitle")
				val linkSubtitle: String? = null,

				@field:SerializedName("link_title")
				val linkTitle: String? = null
			): Serializable
		}
	}
}
