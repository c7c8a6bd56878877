/*
 * Gson response model whose data field holds a Tags object wrapping a list of tag-name entries;
 * each JSON key is bound through SerializedName.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class RpTagModel(@SerializedName("data") val data: Tags? = null) : RpBase() {
    data class TagName(@SerializedName("tag_name") val tagsName: String? = null) : Serializable

    data class Tags(@SerializedName("tags") val tags: ArrayList<TagName>? = null) : Serializable
}
