/*
 * Handles location events: one kind loads sub-districts in a viewModelScope coroutine, the other
 * logs a district click to analytics with its display name and then passes the selection on
 * through e.
 */
package com.dordarix.dordarix.features.location.stay.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.DA0
import com.google.internal.GA0
import com.google.internal.Uu1
import com.google.internal.e6
import com.google.internal.hA0
import com.google.internal.UntypedLi as li
import com.google.internal.qT
import com.google.internal.sA0
import com.google.internal.tA0
import kotlinx.coroutines.launch

class LocationViewModel (
    private val locationStayRepository: DA0,
    private val amplitudeAnalyticsUtils: e6,
) : li() {

    override fun b(): Uu1 {
        return tA0(GA0.a)
    }

    override fun c(event: qT) {
        // The cast throws ClassCastException for any event that is not an hA0.
        val handleEvent = event as hA0
        when (handleEvent) {
            is hA0.a -> {
                viewModelScope.launch {
                    loadSubDistricts(handleEvent)
                }
            }

            is hA0.b -> {
                // Prefers a.d, then falls back to a.b when a or d is null.
                var display = handleEvent.a?.d ?: handleEvent.a?.b ?: ""
                val params = HashMap<String, String>()
                params["District"] = display
                // If amplitudeAnalyticsUtils.a is null the log is skipped, yet e still runs.
                amplitudeAnalyticsUtils.a?.n("amp_click_search_district", params)

                e(sA0.a(handleEvent.a))
            }

            else -> {}
        }
    }

}
