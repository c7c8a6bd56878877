package com.dordarix.model.rp

/** The signed-in user's favourite stays (`GET accommodations/favorite`). */
class RpStayFavorite(val data: Data? = null) : RpBase() {
    class Data(val accommodations: List<RpAccommodations.Data.Accommodation>?)
}
