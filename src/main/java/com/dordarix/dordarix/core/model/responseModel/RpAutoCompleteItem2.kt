/*
 * Autocomplete response that extends RpBase, imported as ResponseModel. Its data list holds Data
 * entries, each pairing a name with a pk and a productId (JSON product_id), all non-null Strings.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RpAutoCompleteItem2 (@SerializedName("data") val data:ArrayList<Data>): ResponseModel() {

    data class Data(
        @SerializedName("name")
        val name: String,
        @SerializedName("pk")
        val pk: String,
        @SerializedName("product_id")
        val productId: String,
    )
}
