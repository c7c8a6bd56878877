/*
 * Holds a favorite play list response as a list of content entries, each with nested category and
 * price records, read from JSON by Gson. Properties without an annotation map to the JSON key of
 * the same name, so renaming one changes which key it reads.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpFavoritePlayList(val contents: ArrayList<Content>) : ResponseOldModel(){
    /**
     * Both nested types are Serializable too, so a whole entry can go through Java serialization;
     * only the last three fields are nullable.
     */
    data class Content(
        val VIP_discount: Boolean,
        val category: List<Category>,
        val company_name: String,
        val content_address: String,
        val content_name: String,
        val content_recommended_ages: String,
        val content_thumbnail: String,
        val content_type: String,
        val created_at: String,
        val curation_comment: String,
        val display_level: Int,
        val lowest_price_tag: Boolean,
        val pk: Int,
        val price: Price,
        val review: Int,
        val star: Double,
        @SerializedName("likes")
        val likes: Int? = null,
        @SerializedName("short_address")
        val shortAddress: ProductContentV2.ShortAddress? = null,
        @SerializedName("labels")
        val labels: ArrayList<ProductContentV2.Label>? = null
    ) : Serializable {
        data class Category(
            val category_name: String,
            val logo: String,
            val logo_dark: String,
            val pk: Int
        ) : Serializable

        data class Price(
            val discount: Int,
            val original_price: Int,
            val price: Int
        ) : Serializable
    }
}
