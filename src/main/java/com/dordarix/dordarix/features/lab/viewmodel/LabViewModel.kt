/*
 * Lab view model holding a mutable counter, an analytics helper and two RpEvents streams, each
 * stream a private field behind a getter.
 */
package com.dordarix.dordarix.features.lab.viewmodel

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.EventLiveData
import com.google.internal.LabRepository
import com.dordarix.model.rp.RpEvents

class LabViewModel(
	private val labRepository : LabRepository?,
	amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
) : BaseViewModel() {

	/**
	 * Public and mutable, so any holder of this view model can change it.
	 */
	var count = 0
	val analytics = amplitudeAnalyticsUtils

	private val _rpEvents = EventLiveData<RpEvents>()
	val rpEvents get() = _rpEvents

	private val _pendingRpEvents = EventLiveData<RpEvents>()
	val pendingRpEvents get() = _pendingRpEvents

}
