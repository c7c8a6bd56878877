/*
 * Holds the state for one curation's detail screen: the curation, its contents, contents loaded
 * later, a one-shot position event and a page counter.
 */
package com.dordarix.dordarix.features.curation.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.CurationDetailRepository
import com.google.internal.EventLiveData
import com.google.internal.StateLiveData
import com.dordarix.model.rp.RpCuration
import com.dordarix.model.rp.RpCurationContents

class CurationViewModel (
    val repository: CurationDetailRepository
) : BaseViewModel() {

    var page = 0

    val curation = StateLiveData<RpCuration>()
    val contents = StateLiveData<RpCurationContents>()
    val moreContents = StateLiveData<RpCurationContents>()
    val position = EventLiveData<Int>()
    /**
     * positionState refers to the same EventLiveData object as position, so observers of either
     * see the same events.
     */
    val positionState = position

    var curationPk = 0
    /** No page follows the last one loaded. */
    var isLast = false
    val error = StateLiveData<String>()
    val loading = StateLiveData<Boolean>()
    /** The curation's head arrived. */
    val refresh = EventLiveData<Boolean>()
}
