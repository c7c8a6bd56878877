/*
 * Turns a failure in the stay auto-complete flow into a StaySearchEffect.ShowError carrying the
 * ErrorMessageMapper message and sends it through the view model. Its function type matches the
 * action of a Flow catch operator, but it emits nothing into the collector.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import com.google.internal.ErrorMessageMapper
import com.google.internal.StaySearchEffect
import com.dordarix.model.rp.RpAutoComplete
import kotlinx.coroutines.flow.FlowCollector

// 숙소 검색 자동완성 에러 처리
class AutoCompleteErrorHandler(
    private val viewModel: StaySearchViewModel,
) : suspend (FlowCollector<RpAutoComplete>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RpAutoComplete>, error: Throwable) {
        val errorModel = StaySearchEffect.ShowError(
            error = ErrorMessageMapper.map(error = error).message,
        )
        viewModel.sendEffect(errorModel)
    }
}
