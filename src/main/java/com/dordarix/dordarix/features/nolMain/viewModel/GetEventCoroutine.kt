/*
 * Fetches events of the given type as a flow and posts a non-empty result to a LiveData state
 * chosen by that type. A thrown error and an empty event list both pass yP0.d(errorChild) to e.
 */
package com.dordarix.dordarix.features.nolMain.viewModel

import com.google.internal.BM1
import com.google.internal.UO0
import com.google.internal.dW0
import com.google.internal.yP0
import com.google.internal.yb0
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainHomeViewModel.GetEventCoroutine(
    type: String,
    errorChild: Int,
) {
    BM1.b {
        (homeRepository.b as UO0).b.a().getEvent(4,type,"events")
    }.catch {
        BM1.c(it).let {
            e(yP0.d(errorChild))
            e(yP0.k(it.a))
        }
    }.collectLatest {
        if (!it.data?.events.isNullOrEmpty()) {
            // A type matching none of the four codes is dropped without notice. Both banner codes
            // post to hotTrendState, wrapped in dW0 with their own yb0 value.
            when(type){ yb0.MAIN_TIP.code  -> eventsState.postValue(it) ;
                 yb0.MAIN_MAIN_BANNER.code -> labEventsState.postValue(it) ;
                yb0.MAIN_BANNER2.code -> hotTrendState.postValue(dW0(it, yb0.MAIN_BANNER2)) ;
                yb0.MAIN_BANNER3.code -> hotTrendState.postValue(dW0(it, yb0.MAIN_BANNER3)) ;
             }
        } else {
            e(yP0.d(errorChild))
        }
    }
}
