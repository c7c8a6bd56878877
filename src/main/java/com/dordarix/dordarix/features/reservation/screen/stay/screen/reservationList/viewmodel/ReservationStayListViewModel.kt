/*
 * A stay-list view model whose state is a Yd1 read from e.c and which handles no events.
 * countReservations counts zd1.Reservation entries only when the state holds an ne1.c result.
 * loadTab sets the state's b flag and hands an ae1 job to wm1.h on the view model scope.
 */
package com.dordarix.dordarix.features.reservation.screen.stay.screen.reservationList.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.internal.Hd2
import com.google.internal.Jz1
import com.google.internal.Td1
import com.google.internal.Uu1
import com.google.internal.Yd1
import com.google.internal.ae1
import com.google.internal.EventLi as li
import com.google.internal.ne1
import com.google.internal.wm1
import com.google.internal.zd1

class ReservationStayListViewModel(
    private val reservationRepository: Hd2,
) : li<Td1>() {

    override fun b(): Uu1 = Yd1(0)

    // 처리할 이벤트 없음
    override fun c(event: Td1) {}

    fun countReservations() : Int {
        var count : Int = 0
        // Any other ne1 case returns 0. For example, three Reservation entries among five give 3.
        if ((e.c.value as Yd1).a is ne1.c) {
            val stayList = ((e.c.value as Yd1).a as ne1.c.h).a
            count = stayList.filter { it -> it.a() == zd1.Reservation }.size
        }
        return count
    }

    fun loadTab(
        index: Int,
        tabDefine: Jz1,
        refresh: String?,
        force: Boolean,
    ) {
        // Once b is set, repeat calls return early unless force is true.
        if ((e.c.value as Yd1).b && !force) {
            return
        }
        (e.c.value as Yd1).b = true
        wm1.h(
            viewModelScope,
            null,
            null,
            ae1(this, index, tabDefine, force, refresh),
            3,
        )
    }
}
