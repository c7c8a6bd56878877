/*
 * Wraps the reservations array, and because its items are Serializable too, the whole list can be
 * Java-serialized.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RpReservationList : Serializable {

    @SerializedName("reservations")
    var reservations : ArrayList<RpReservationItem>? = null

}
