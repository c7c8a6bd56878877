/*
 * Holds a list of section entries, each giving a title, section and direction type, and a target,
 * all read by Gson from their JSON keys.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable directly rather than extending RpBase.
 */
class RpHomeSectionStay(
    @SerializedName("data")
    val data: ArrayList<Data>? = null
) : Serializable {

    data class Data(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("section_type")
        val sectionType: String? = null,
        @SerializedName("direction_type")
        val directionType: String? = null,
        @SerializedName("target")
        val target: String? = null,
    ) : Serializable
}
