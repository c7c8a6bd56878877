package com.dordarix.dordarix.features.coupon

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import com.dordarix.dordarix.R
import com.dordarix.standin.StandInTestSupport
import org.robolectric.RuntimeEnvironment

/** The coupon, point and web view tests: a fresh API stand-in and graph, a signed-in user, waiting for the screen. */
object CouponsTestSupport : StandInTestSupport(fresh = true) {
    override fun start() {
        super.start()
        // as the app's start (NBApplication.initAirbridge) does; the web views hand their pages to it
        val app = RuntimeEnvironment.getApplication()
        Airbridge.init(app, AirbridgeConfig.Builder(app.getString(R.string.airbridge_app_name), app.getString(R.string.airbridge_sdk_token))
            .setAutoStartTrackingEnabled(false).build())
    }
}
