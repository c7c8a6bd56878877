package com.dordarix.dordarix.features.coupon

import android.os.Looper
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import com.dordarix.dordarix.R
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The coupon, point and web view tests: a fresh API stand-in and graph, a signed-in user, waiting for the screen. */
object CouponsTestSupport {
    /** Starts the stand-in and the graph; returns the stand-in's address. */
    fun start(): String {
        ApiStandIn.stop()
        val url = ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
        // as the app's start (NBApplication.initAirbridge) does; the web views hand their pages to it
        val app = RuntimeEnvironment.getApplication()
        Airbridge.init(app, AirbridgeConfig.Builder(app.getString(R.string.airbridge_app_name), app.getString(R.string.airbridge_sdk_token))
            .setAutoStartTrackingEnabled(false).build())
        return url
    }

    /** Signs in by phone with the code the stand-in's log (the "SMS") tells: 01012345678 is haneul_mom, 01098765432 jiho_dad. */
    fun login(phone: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val code = Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /** Runs the main looper until [done], while the stand-in answers on its threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Lays out [view] on a phone-sized screen so that lists make their rows. */
    fun layout(view: android.view.View) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1080, 1920)
    }
}
