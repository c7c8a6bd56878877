/*
 * Gson response model for cold-start recommendations: data carries title, subtitle, type, a
 * numeric last-modified value and Contents. Contents splits items into activity and stay lists,
 * reusing the RpHomeRanking ContentDetail and StayDetail types.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpColdStartRecommendContents(
    @SerializedName("data")
    val data: RpColdStartRecommendContents.Data? = null
): RpBase(){

    data class Data(
        @SerializedName("contents")
        val contents: RpColdStartRecommendContents.Contents? = null,
        @SerializedName("last_modified")
        val lastModified: Int? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null
    ):Serializable

    /**
     * Both lists are nullable and default to null, so an absent key reads as null rather than
     * empty.
     */
    data class Contents(
        @SerializedName("activity")
        val activity: ArrayList<RpHomeRanking.ContentDetail>? = null,
        @SerializedName("stay")
        val stay: ArrayList<RpHomeRanking.StayDetail>? = null
    ):Serializable
}
