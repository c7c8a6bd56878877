/*
 * Describes one reservation: its content, class date and time, quantity, state and the numbers
 * tied to it.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RpReservationItem : Serializable {

    @SerializedName("children_string")
    var children_string : String? = null

    @SerializedName("content_name")
    var content_name : String? = null

    @Expose
    @SerializedName("class_date")
    var class_date : String? = null

    @Expose
    @SerializedName("class_time")
    var class_time : String? = null

    @Expose
    @SerializedName("available_period")
    var available_period : String? = null

    /**
     * Quantity is nullable, so a missing key gives null rather than 0.
     */
    @SerializedName("quantity")
    var quantity : Int? = null

    @SerializedName("reservation_state")
    var reservation_state : String? = null

    @SerializedName("content_type")
    var content_type : String? = null

    @SerializedName("reservation_number")
    var reservation_number : String? = null

    @SerializedName("review_pk")
    var review_pk : String? = null
}
