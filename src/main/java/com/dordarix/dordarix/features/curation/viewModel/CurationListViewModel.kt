/*
 * Holds the observable state for a curation list, namely the items, the title and key of the
 * current curation and a one-shot selected position, and reports curation views to Amplitude.
 */
package com.dordarix.dordarix.features.curation.viewModel

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.CurationItem
import com.google.internal.CurationRepository
import com.google.internal.EventLiveData
import com.google.internal.StateLiveData

class CurationListViewModel(
    val repository: CurationRepository,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
) : BaseViewModel() {
    val curations = StateLiveData<ArrayList<CurationItem>>()
    val curationTitle = StateLiveData<String>()

    val curationPk = StateLiveData<String>()

    val selectedPosition = EventLiveData<Int>()

    /** The products shown ([curations]). */
    val contents = curations
    val error = StateLiveData<String>()
    /** A tapped product to open. */
    val navigation = EventLiveData<CurationItem>()
    /** The curation was (re)loaded. */
    val refresh = EventLiveData<Boolean>()


     /**
      * Sends an amp_view_curation event with the three values as string properties; when the
      * Amplitude client is null, nothing is sent.
      */
     fun trackViewCuration(curationPk: String, curationName: String, position: String) {
        amplitudeAnalyticsUtils.amplitude?.track(
            "amp_view_curation", HashMap<String, String>().apply {
                put("CurationPk", curationPk)
                put("CurationName", curationName)
                put("Position", position)
            })
    }

}
