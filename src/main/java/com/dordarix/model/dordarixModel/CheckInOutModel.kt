/*
 * Holds check-in and check-out dates and guest lists, and turns them into display text. It is
 * Serializable, so it can be passed along whole.
 */
package com.dordarix.model.dordarixModel

import com.dordarix.model.entity.PeopleCountModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CheckInOutModel(
    var checkIn: Date? = null,
    var checkOut: Date? = null,
    var peopleCountModel: PeopleCountModel = PeopleCountModel(
        adult = arrayListOf<PeopleCountModel.Adult>().apply {
            /**
             * The default party is two adults and no children.
             */
            repeat(2) {
                this.add(PeopleCountModel.Adult)
            }
        },
        child = arrayListOf<PeopleCountModel.Child>())
) : Serializable {

    // Returns an empty string unless both dates are set, otherwise e.g. "M.d(E)~M.d(E)" with
    // Korean weekday names.
    fun dateText() = if(checkIn!=null && checkOut!=null) {
        "${SimpleDateFormat("M.d(E)", Locale.KOREA).format(checkIn)}~${SimpleDateFormat("M.d(E)",Locale.KOREA).format(checkOut)}"
    } else {
        ""
    }

    fun visitorText() = "성인${peopleCountModel.adult.size}, 아동${peopleCountModel.child.size}"
}
