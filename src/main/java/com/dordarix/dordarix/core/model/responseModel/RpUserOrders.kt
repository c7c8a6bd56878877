/*
 * Gson-parsed response model for a list of a user's inventory orders. The @SerializedName
 * annotations map the JSON's snake_case keys onto camelCase properties. Each list entry becomes a
 * Data, which can carry two optional nested title/message blocks.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpUserOrders(
    val data: List<Data>
): RpBase() {
    /**
     * One order entry. The additionalInfo and availablePeriod blocks are nullable, so either may
     * be absent, while the other fields are declared non-null.
     */
    data class Data(
        @SerializedName("additional_info"  ) val additionalInfo  : AdditionalInfo?,
        @SerializedName("available_period" ) val availablePeriod : AvailablePeriod?,
        @SerializedName("created_at"       ) val createdAt       : String,
        @SerializedName("dday"             ) val dDay            : String,
        @SerializedName("inventory_image"  ) val inventoryImage  : String,
        @SerializedName("inventory_name"   ) val inventoryName   : String,
        @SerializedName("inventory_order_number") val inventoryOrderNumber: String,
        @SerializedName("inventory_order_pk") val inventoryOrderPk: Int,
        @SerializedName("inventory_type") val inventoryType: String,
        @SerializedName("is_checkin") val isCheckIn: Boolean,
        @SerializedName("is_pending") val isPending: Boolean,
        @SerializedName("order_start"      ) val orderStart      : String,
        @SerializedName("is_partial_useable") val isPartialUseable: Boolean = false
    ) {
        /**
         * Has the same title/message shape as AvailablePeriod, and both fields are nullable.
         */
        data class AdditionalInfo(
            val message: String?,
            val title  : String?
        )
        data class AvailablePeriod(

            val message: String?,
            val title  : String?
        )
    }

}
