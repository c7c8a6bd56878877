package com.dordarix.dordarix.features.category.stay.viewModel

import com.google.internal.AZ1
import com.google.internal.DA0
import com.google.internal.Hv1
import com.google.internal.J5
import com.google.internal.Uu1
import com.google.internal.e6
import com.google.internal.hw1
import com.google.internal.jI1
import com.google.internal.li
import com.google.internal.qT
import com.google.internal.qw1
import com.google.internal.rw1
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel

class CategoryStayViewModel(
    private val stayRepository: AZ1,
    private val stayDetailRepository: DA0,
    private val stayFilterManager: qw1,
    private val amplitudeAnalyticsUtils: e6,
    private val airBridgeAnalyticsUtils: J5
) : li<hw1, qT>() {

    val searchState = rw1(c = CheckInOutModel(checkIn = jI1.d().b.time,
        checkOut = jI1.d().c.time, PeopleCountModel(arrayListOf(PeopleCountModel.Adult,PeopleCountModel.Adult), arrayListOf())))
    var isUpdated = false
    private var selectedCount = 0
    private var roomItems = arrayListOf<rw1.b>()

    override fun b(): Uu1 {
        return hw1()
    }

    override fun c(event: qT) {
        event as Hv1
    }

    fun syncCheckInOut() {
        // sync from stayFilterManager
        searchState.c.apply {
            this.checkIn = stayFilterManager.a.checkIn
            this.checkOut = stayFilterManager.a.checkOut
            this.peopleCountModel = stayFilterManager.a.peopleCountModel
        }
    }

}
