/*
 * Holds a curation response parsed by Gson: the top-level data object carries one curation's text,
 * image, tag and priority fields under their snake_case JSON keys.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpCuration(
    @SerializedName("data")
    val data: Data? = null
) : RpBase() {
    /**
     * Every property is nullable with a null default, so a key missing from the JSON leaves that
     * property null instead of failing the parse.
     */
    data class Data(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("detail_image")
        val detailImage: String? = null,
        @SerializedName("pk")
        val pk: Int? = null,
        @SerializedName("priority")
        val priority: Int? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("tag_color")
        val tagColor: String? = null,
        @SerializedName("thumbnail_image")
        val thumbnailImage: String? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
