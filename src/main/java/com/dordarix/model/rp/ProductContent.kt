/*
 * Gson-mapped product record whose properties are each read from the snake_case JSON key named in
 * their annotation. Every property is nullable and defaults to null, so a key missing from the
 * response leaves its property null rather than failing the parse. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor, which Gson can use to
 * create instances.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductContent(
    @SerializedName("company_address")
    val companyAddress: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,

    @SerializedName("content_address")
    val contentAddress: String? = null,
    @SerializedName("content_name")
    val contentName: String? = null,
    @SerializedName("content_recommended_ages")
    val contentRecommendedAges: String? = null,
    @SerializedName("content_recommended_max_age")
    val contentRecommendedMaxAge: Int? = null,
    @SerializedName("content_recommended_min_age")
    val contentRecommendedMinAge: Int? = null,
    @SerializedName("content_thumbnail")
    val contentThumbnail: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("display_level")
    val displayLevel: Int? = null,

    @SerializedName("pk")
    val pk: Int? = null,

    @SerializedName("price")
    val price: Price? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("review")
    val review: Int? = null,

    @SerializedName("star")
    val star: Double? = null,
) : Serializable {
    /**
     * Price must also be Serializable: Java serialization of a ProductContent with a non-null
     * price would otherwise throw NotSerializableException.
     */
    data class Price(
        @SerializedName("discount")
        val discount: Int? = null,
        @SerializedName("original_price")
        val originalPrice: Int? = null,
        @SerializedName("price")
        val price: Int? = null,
    ) : Serializable
}
