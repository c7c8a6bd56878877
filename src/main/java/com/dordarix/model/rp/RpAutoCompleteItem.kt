/*
 * Gson model for an autocomplete response whose data lists names, each paired with an integer pk.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpAutoCompleteItem(@SerializedName("data") val data : ArrayList<Data>) : RpBase() {
    data class  Data(
        @SerializedName("name") val name : String,
        @SerializedName("pk") val pk : Int
    )
}
