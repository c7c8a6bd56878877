/*
 * Holds a list of section entries mapped by Gson from JSON keys. Each entry carries a type, order,
 * active flag, light and dark image variants, a target and display texts. An entry can also carry
 * an optional nested ExtraData with a readiness flag and message.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson uses it, keys missing from the JSON keep their default null.
 */
data class RpHomeSection(
    @SerializedName("data")
    val data: ArrayList<Data>? = null
):RpBase(){
    data class Data(
        @SerializedName("section_type")
        val sectionType: String? = null,
        @SerializedName("sequence")
        val sequence: Int? = null,
        @SerializedName("is_active")
        val isActive: Boolean? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("image_light")
        val imageLight: String? = null,
        @SerializedName("image_dark")
        val imageDark: String? = null,
        @SerializedName("target")
        val target: String? = null,
        @SerializedName("extra_data")
        val extraData: ExtraData? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("sub_title")
        val subTitle: String? = null,
        @SerializedName("action_title")
        val actionTitle: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null
    ): Serializable



    /**
     * It implements Serializable because Data holds it, and a non-serializable field would make
     * Java serialization of Data fail. A missing is_ready key leaves isReady false.
     */
    data class ExtraData(
        @SerializedName("is_ready")
        val isReady: Boolean=false,
        @SerializedName("ready_message")
        val readyMessage: String? = null
    ) : Serializable

}
