/*
 * Collects booker contact details and a list of passengers. Each part has its own validationCheck,
 * which passes only when every checked string field is non-null and non-empty. Passenger optionPk
 * and index are required, but they are not checked.
 */
package com.dordarix.model.dordarixModel

data class FlightModel(
    var flightInfo : FlightInfo? = FlightInfo(),
    var flightPassengers : ArrayList<FlightPassengers> = arrayListOf()
) {

    data class FlightInfo(
        var name : String? = null,
        var email : String? = null,
        var phone : String? = null
    ) {
        fun validationCheck() : Boolean {
            return name.isNotNullEmpty() && email.isNotNullEmpty() && phone.isNotNullEmpty()
        }
    }

    data class FlightPassengers(
        var optionPk : Int,
        var index : Int,
        var name : String? = null,
        var gender : String? = null,
        var birthday : String? = null,
        var nationality : String? = null
    ) {
        fun validationCheck() : Boolean {
            // Whitespace-only values still pass, since isNotNullEmpty only tests length.
            return name.isNotNullEmpty() && gender.isNotNullEmpty() && birthday.isNotNullEmpty() && nationality.isNotNullEmpty()
        }
    }
}
