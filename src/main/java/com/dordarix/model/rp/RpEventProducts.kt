/*
 * Response model whose JSON key data maps, through Gson, to a nullable string.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

data class RpEventProducts(@SerializedName("data") var data: String? = null) : RpBase()
