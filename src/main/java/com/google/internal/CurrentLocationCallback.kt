package com.google.internal

import android.location.Location
import com.dordarix.dordarix.features.district.screen.container.DistrictFragment

/** The district screen's "current location" tap: searches the districts near where the device is. */
class CurrentLocationCallback(
    private val fragment: DistrictFragment,
    private val helper: LocationHelper,
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        if (!fragment.isAdded) return
        fragment.binding.vm?.searchNearby(location.latitude, location.longitude)
    }
}
