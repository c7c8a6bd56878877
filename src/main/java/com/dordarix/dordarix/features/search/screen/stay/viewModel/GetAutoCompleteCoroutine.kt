/*
 * Runs an autocomplete lookup for the keyword and check-in/out dates, sending errors to
 * AutoCompleteErrorHandler and results to AutoCompleteResultMapper through the view model.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import com.google.internal.FlowUtils
import com.dordarix.model.dordarixModel.CheckInOutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class GetAutoCompleteCoroutine(
    private val viewModel: StaySearchViewModel,
    private val keyword: String,
    private val checkInOut: CheckInOutModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished mapper call when a newer value arrives, so only the
        // newest result finishes handling.
        FlowUtils.asFlow(AutoCompleteRequestCoroutine(viewModel, keyword, checkInOut))
            .catch(AutoCompleteErrorHandler(viewModel))
            .collectLatest(AutoCompleteResultMapper(viewModel, keyword))
    }
}
