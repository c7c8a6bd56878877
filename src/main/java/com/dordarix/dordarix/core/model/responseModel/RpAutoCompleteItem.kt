/*
 * Gson maps an autocomplete list whose items each carry a name and an integer pk.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Kotlin's non-null types are not enforced by Gson, so an absent key can still arrive as null.
 */
data class RpAutoCompleteItem(
    @SerializedName("data")
    val data: ArrayList<Data>
) : RpBase() {
    data class Data(
        @SerializedName("name")
        val name: String,
        @SerializedName("pk")
        val pk: Int
    )
}
