package com.dordarix.dordarix.features.map.stay.screen.viewModel

import com.google.internal.DX
import com.google.internal.GM1
import com.google.internal.Uu1
import com.google.internal.jI1
import com.google.internal.li
import com.google.internal.qT
import com.google.internal.rw1
import com.google.internal.u1
import com.google.internal.uE0
import com.naver.maps.map.overlay.Marker
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import java.util.Calendar

class MapStayActivityViewModel(private val stateHolder: u1) :
    li<qT, Uu1>() {

    var mapConfig = DX(0)
    var initialized = false
    val markers = arrayListOf<Marker>()
    var searchFilter = rw1(checkInOutModel = CheckInOutModel(
        checkIn = (jI1.d().b as Calendar).time,
        checkOut = (jI1.d().c as Calendar).time,
        People = PeopleCountModel(
            ArrayList<PeopleCountModel.Adult>().apply {
                for (i in 0 until 2) {
                    add(PeopleCountModel.Adult)
                }
            },
            ArrayList<PeopleCountModel.Child>()
        )
    ))

    override fun b(): Uu1 = uE0(GM1.a(null))

    override fun c(event: qT) {}
}
