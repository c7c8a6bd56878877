package com.dordarix.dordarix.features.point.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BM1
import com.google.internal.Ki
import com.google.internal.PointDpResult
import com.google.internal.S11
import com.google.internal.U11
import com.google.internal.bR0
import com.google.internal.wm1
import com.dordarix.model.rq.RqRegisterCoupon
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch

class PointViewModel(val pointRepository: bR0) : Ki() {

    val _pointState = MutableLiveData<S11>()

    init {
        _pointState.postValue(S11.c.a)
        wm1.h(viewModelScope, null, null, U11(this, 0, null), 3)
    }

    val pointState: LiveData<S11> get() = _pointState

    /** What the last point code registered in the dialog came to; null while none is. */
    val dpState = MutableLiveData<PointDpResult?>()

    private var page: Job? = null

    /** Reads the history's next page, unless one is being read. */
    fun fetchNextPage() {
        val state = _pointState.value as? S11.b ?: return
        if (page?.isActive == true) return
        page = wm1.h(viewModelScope, null, null, U11(this, state.c + 1, null), 3)
    }

    fun clearDpState() {
        dpState.value = null
    }

    /** Registers the point code [code]; once registered, the balance and history are read again. */
    fun registerDp(code: String) {
        wm1.h(viewModelScope, null, null, {
            BM1.b { pointRepository.b.b.a().registerCouponPost(2, RqRegisterCoupon().apply { coupon_code = code }) }
                .catch { dpState.postValue(PointDpResult(false, BM1.c(it).a)) }
                .collect {
                    dpState.postValue(PointDpResult(true, it.message))
                    U11(this@PointViewModel, 0, null).invoke(this)
                }
        })
    }
}
