/*
 * Pairs optional light and dark image strings, which Gson reads from the JSON keys "light" and
 * "dark".
 */
package com.dordarix.model.dordarixModel

import com.google.gson.annotations.SerializedName

data class ImageModel(
    @SerializedName("light")
    val light:String?=null,

    @SerializedName("dark")
    val dark:String?=null,
)
