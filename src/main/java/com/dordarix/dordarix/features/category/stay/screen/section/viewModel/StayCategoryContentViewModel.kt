/*
 * Keeps the stay list section's state, which starts from b() as a BB built from DM1.a(null) and an
 * rw1 whose c is a fresh CheckInOutModel. Events given to c are ignored. updateFilter replaces the
 * l field of the rw1 held in that value.
 */
package com.dordarix.dordarix.features.category.stay.screen.section.viewModel

import com.google.internal.BB
import com.google.internal.DM1
import com.google.internal.DX
import com.google.internal.Pl
import com.google.internal.Uu1
import com.google.internal.StateFirstLi as li
import com.google.internal.qT
import com.google.internal.rw1
import com.google.internal.u1
import com.dordarix.model.dordarixModel.CheckInOutModel

class StayCategoryContentViewModel(
    private val contentSource: u1,
    private val brazeAnalyticsUtils: Pl,
) : li<rw1, qT>() {
    override fun b(): Uu1 {
        return BB(
            DM1.a(null),
            rw1(
                 c = CheckInOutModel()
            )
        )
    }

    override fun c(event: qT) {
    }

    fun updateFilter(filterModel: DX) {
        // The cast assumes the current value of e_3.c is still a BB like the one b() builds; any
        // other value throws ClassCastException here.
        val state = (e_3.c.value as BB).b
        // store a deep copy so the state does not share its lists with the caller
        state.l = DX(
            ArrayList(filterModel.b.map { DX.a.a(it) }),
            DX.b(
                ArrayList(filterModel.c.d.map { DX.a.a(it) }),
                filterModel.c.b,
                filterModel.c.c
            ),
            ArrayList(filterModel.d.map { DX.a.a(it) }),
            ArrayList(filterModel.e_3.map { DX.a.a(it) })
        )
    }

}
