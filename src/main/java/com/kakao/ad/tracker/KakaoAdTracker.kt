/*
 * The Kakao ad tracker's entry point (missing from the tree): init with the app's track id starts the
 * SDK and its event tracker; send hands an event to it. collectorUrl and crashReportUrl are the
 * settings that say where events and crash reports go (null: nowhere, they stay queued on disk).
 */
package com.kakao.ad.tracker

import android.content.Context
import com.kakao.ad.app.SdkInitializer
import com.kakao.ad.common.json.Event
import com.kakao.ad.network.AdTracker as EventTracker

object KakaoAdTracker {
    private var tracker: EventTracker? = null

    @JvmStatic var collectorUrl: String? = null
    @JvmStatic var crashReportUrl: String? = null

    @JvmStatic fun isInitialized() = tracker != null

    @JvmStatic fun init(context: Context, trackId: String) {
        if (isInitialized()) return
        SdkInitializer.instance.initialize(context)
        tracker = EventTracker(trackId)
    }

    @JvmStatic fun send(event: Event) {
        tracker?.track(event)
    }
}

fun send(event: Event) = KakaoAdTracker.send(event)
