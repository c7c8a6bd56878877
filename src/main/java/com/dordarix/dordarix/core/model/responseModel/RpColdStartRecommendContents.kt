/*
 * Models a cold-start recommendation response: data carries title, subtitle, type and
 * last_modified plus a Contents block whose activity and stay lists reuse RpHomeRanking's detail
 * types. @SerializedName ties each property to its JSON key, and every property is nullable, so a
 * missing key ends up as null.
 */
package com.dordarix.dordarix.core.model.responseModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RpColdStartRecommendContents(
    @SerializedName("data")
    val data: Data? = null
) : RpBase() {

    @Keep
    data class Data(
        @SerializedName("contents")
        val contents: Contents? = null,
        @SerializedName("last_modified")
        val lastModified: Int? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null
    ) : Serializable

    @Keep
    data class Contents(
        @SerializedName("activity")
        val activity: ArrayList<RpHomeRanking.ContentDetail>? = null,
        @SerializedName("stay")
        val stay: ArrayList<RpHomeRanking.StayDetail>? = null
    ) : Serializable

}
