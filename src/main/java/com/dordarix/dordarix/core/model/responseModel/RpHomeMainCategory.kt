/*
 * Gson-mapped response for the home screen's main categories. It holds a nullable list of Data
 * items, each with a name, light and dark logos, and a destination type plus DstMeta details.
 * Every field defaults to null, so a missing JSON key leaves it null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel
import com.google.gson.annotations.SerializedName

data class RpHomeMainCategory(
	@SerializedName("data") val data: List<Data>? = null
) : ResponseModel() {
	data class Data(
		@SerializedName("pk") val pk: Int? = null,
		@SerializedName("dst_meta") val dstMeta: DstMeta? = null,
		@SerializedName("dst_type") val dstType: String? = null,
		@SerializedName("logo") val logo: String? = null,
		@SerializedName("logo_dark") val logoDark: String? = null,
		@SerializedName("name") val name: String? = null
	)

	data class DstMeta(
		@SerializedName("category_id") val categoryId: Int? = null,
		@SerializedName("id") val id: Int? = null,
		@SerializedName("region_related") val regionRelated: Boolean? = null,
		@SerializedName("url") val stayUrl: String? = null,
		@SerializedName("is_ready") val isReady: Boolean? = null,
		@SerializedName("ready_message") val readyMessage: String? = null
	)

	/**
	 * These are the known dst_type strings. Data.dstType keeps the raw string, so an unlisted
	 * value still deserializes.
	 */
	enum class DstType(val value: String) {
		CATEGORY("category"),
		SUB_CATEGORY("sub_category"),
		DORDARIX_STORE("dordarix_store"),
		DORDARIX_STAY("dordarix_stay")
	}
}
