/*
 * Holds a content type and a list of ranked entries, each with name, image, type string, optional
 * link, a stay flag and an optional price or percent.
 */
package com.dordarix.dordarix.core.model.uiModel

import com.google.internal.ContentItemType

data class TopRankModel(
    val contentItemType: ContentItemType,
    val models: ArrayList<Model>
) {
    data class Model(
        val pk: Any?,
        val name: String,
        val price: Price,
        val image: String,
        val type: String,
        val url: String? = null,
        val isStay: Boolean,
    ) {

        /**
         * True only for an exact, case-sensitive match with "OTA".
         */
        fun isOTA(): Boolean {
            return type == "OTA"
        }

        data class Price(
            val price: Int? = null,
            val percent: Int? = null
        )
    }
}
