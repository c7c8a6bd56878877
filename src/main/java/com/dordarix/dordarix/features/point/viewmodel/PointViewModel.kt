package com.dordarix.dordarix.features.point.viewmodel

import com.google.internal.GK0
import com.google.internal.Ki
import com.google.internal.S11
import com.google.internal.U11
import com.google.internal.bR0
import com.google.internal.jC1
import com.google.internal.wm1

class PointViewModel(val pointRepository: bR0) : Ki() {

    val _pointState = GK0<S11>()

    init {
        _pointState.postValue(S11.c.a)
        wm1.h(jC1.l(this), null, null, U11(this, 0, null), 3)
    }
}
