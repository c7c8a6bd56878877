/*
 * Maps a reservation status response whose optional data object carries the id, state and cancel
 * reason; that object is Serializable, so Java serialization can write it.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpReservationsStatus(
    @SerializedName("data") val data: Data?
) : RpBase() {
    data class Data(
        @SerializedName("id") val id: Int?,
        @SerializedName("reservation_state") val reservationState: String?,
        @SerializedName("cancel_reason") val cancelReason: String?
    ) : Serializable
}
