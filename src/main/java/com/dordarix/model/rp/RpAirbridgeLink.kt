/*
 * Holds the Gson-parsed response for a tracking link: a data object with the link details, plus a
 * top-level resultMessage string, without extending RpBase.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpAirbridgeLink(
    @SerializedName("data") val data: Data?,
    @SerializedName("resultMessage") val resultMessage: String?
) {
    /**
     * trackingLink has no SerializedName, so Gson matches it by the property name itself.
     */
    data class Data(
        val trackingLink: TrackingLink
    ) {
        data class TrackingLink(
            @SerializedName("channelType") val channelType: String?,
            @SerializedName("id") val id: Int?,
            @SerializedName("link") val link: Link?,
            @SerializedName("shortId") val shortId: String?,
            @SerializedName("shortUrl") val shortUrl: String?,
            @SerializedName("trackingTemplateId") val trackingTemplateId: String?
        ) {
            data class Link(
                @SerializedName("click") val click: String?
            )
        }
    }
}
