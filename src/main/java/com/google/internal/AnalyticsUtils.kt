package com.google.internal

import com.braze.Braze

/** Braze: the app's events go to the Braze SDK once the start has configured it. */
class BrazeAnalyticsUtils {
    var braze: Braze? = null

    fun logEvent(name: String) {
        braze?.logCustomEvent(name)
    }
}

/** Amplitude: the app's events go to the Amplitude client that the start creates. */
class AmplitudeAnalyticsUtils {
    var amplitude: AmplitudeClient? = null

    fun logEvent(name: String) {
        amplitude?.track(name)
    }

    fun logEventWithProperties(name: String, properties: Map<String, Any>) {
        amplitude?.track(name, properties)
    }
}
