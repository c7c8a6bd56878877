/*
 * Gson response model for a home list: an optional titled list of entries, each carrying a
 * destination type string, destination metadata, logos and ordering fields. Every property is
 * nullable with a null default, so a missing JSON key leaves null instead of failing. DstMeta
 * flattens fields for several destination kinds into one class, and its empty() reports whether
 * every one of them came back null. DstType maps constant names to lowercase strings, but nothing
 * here converts the dstType string into it.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson fills data from the top-level "data" key; an absent key leaves it null.
 */
data class RpHomeJeju(
    @SerializedName("data")
    val data: DataList? = null,
) : ResponseModel() {
    data class DataList(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("list")
        val list: List<Data>? = null,
    )

    /**
     * sequence and display_level are kept exactly as received; this model does no sorting or
     * filtering by them.
     */
    data class Data(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("dst_type")
        val dstType: String? = null,
        @SerializedName("dst_meta")
        val dstMeta: DstMeta? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("logo_dark")
        val logoDark: String? = null,
        @SerializedName("display_level")
        val display_level: String? = null,
        @SerializedName("is_active")
        val is_active: Boolean? = null,
        @SerializedName("sequence")
        val sequence: Int? = null,
        @SerializedName("created_at")
        val created_at: String? = null,
        @SerializedName("pk")
        val pk: Int? = null,
    )

    /**
     * A single flat class covers fields for different destination kinds, so for any one entry most
     * fields are expected to stay null.
     */
    data class DstMeta(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("category_id")
        val category_id: Int? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("pk")
        val pk: Int? = null,
        // event
        @SerializedName("region_related")
        val regionRelated: Boolean? = null,
        @SerializedName("event_name")
        val event_name: String? = null,
        @SerializedName("location")
        val location: Int? = null,
        @SerializedName("event_banner_image")
        val event_banner_image: String? = null,
        @SerializedName("event_thumbnail_image")
        val event_thumbnail_image: String? = null,
        @SerializedName("event_detail_image")
        val event_detail_image: String? = null,
        @SerializedName("link")
        val link: String? = null,
        @SerializedName("is_active")
        val is_active: Boolean? = null,
        @SerializedName("service_type")
        val service_type: String? = null,
        @SerializedName("meta")
        val meta: Mata? = null,
        @SerializedName("element")
        val element: String? = null,
    ){
        // Returns true only when all fifteen fields are null; for example, a payload with just url
        // set gives false. A meta object whose own fields are all null still counts as non-null,
        // and a field added to DstMeta is ignored here unless it is also added to this check.
        fun empty():Boolean{
            return (this.id == null
                    && this.category_id == null
                    && this.url == null
                    && this.pk == null
                    && this.regionRelated == null
                    && this.event_name == null
                    && this.location == null
                    && this.event_banner_image == null
                    && this.event_thumbnail_image == null
                    && this.event_detail_image == null
                    && this.link == null
                    && this.is_active == null
                    && this.service_type == null
                    && this.meta == null
                    && this.element == null
                    )
        }
    }

    /**
     * Sale rate and price arrive as strings and are not parsed into numbers here.
     */
    data class Mata(
        @SerializedName("link_title")
        val link_title: String? = null,
        @SerializedName("link_subtitle")
        val link_subtitle: String? = null,
        @SerializedName("link_image_url")
        val link_image_url: String? = null,
        @SerializedName("title_on_sale")
        val title_on_sale: String? = null,
        @SerializedName("rate_on_sale")
        val rate_on_sale: String? = null,
        @SerializedName("price_on_sale")
        val price_on_sale: String? = null,
    )

    /**
     * Gson reads dstType as a plain String, so it never yields these constants directly; callers
     * must compare against value themselves.
     */
    enum class DstType(val value: String) {
        CATEGORY(value = "category"),
        SUB_CATEGORY(value = "sub_category"),
        DORDARIX_STAY(value = "dordarix_stay"),
        EVENT(value = "event"),
        LOCATION(value = "location"),
    }
}
