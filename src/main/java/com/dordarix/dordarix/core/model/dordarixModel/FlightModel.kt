/*
 * Holds flight booking input: one contact FlightInfo, created by default, and a mutable list of
 * FlightPassengers, each exposing validationCheck that is true only when si8.m accepts every one
 * of its text fields.
 */
package com.dordarix.dordarix.core.model.dordarixModel

import com.google.internal.si8

data class FlightModel(
    var flightInfo: FlightInfo? = FlightInfo(),
    var flightPassengers: ArrayList<FlightPassengers> = ArrayList()
) {
    data class FlightInfo(
        var name: String? = null,
        var email: String? = null,
        var phone: String? = null
    ) {
        fun validationCheck(): Boolean {
            return si8.m(this.name) && si8.m(this.email) && si8.m(this.phone)
        }
    }

    data class FlightPassengers(
        var optionPk: Int,
        var index: Int,
        var name: String? = null,
        var gender: String? = null,
        var birthday: String? = null,
        var nationality: String? = null
    ) {
        fun validationCheck(): Boolean {
            // optionPk and index are not checked; && stops at the first field si8.m rejects.
            return si8.m(this.name) && si8.m(this.gender) && si8.m(this.birthday) && si8.m(this.nationality)
        }
    }
}
