package com.dordarix.standin

import android.os.Looper
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The screens' tests' set-up: the API stand-in ([fresh]: restarted from its seed) with the app's graph
 * and network, signed out; signing in; waiting for a screen (up to [BOUND] ms: room for a slow first run).
 */
open class StandInTestSupport(private val fresh: Boolean) {
    open fun start() {
        if (fresh) ApiStandIn.stop()
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
        // the app's buttons take one tap at a time, counted from the device's start
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    /** The last code the stand-in "texted" to [phone] (its log). */
    fun smsCode(phone: String) =
        Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]

    /** Signs in by phone with the stand-in's code: 01012345678 is haneul_mom, 01098765432 jiho_dad. */
    fun login(phone: String = "01012345678") = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = smsCode(phone) })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /** One round of the main looper. */
    open fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], while the stand-in answers on its threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        if (!until(::idle, done)) fail("timed out waiting for $what")
    }

    /** Runs the main looper until [done] holds or [BOUND] ms pass; the test's own checks follow. */
    fun await(done: () -> Boolean) {
        until(::idle, done)
        idle()
    }

    /** Lays out [view] on a phone-sized screen so that lists make their rows. */
    fun layout(view: android.view.View) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1080, 1920)
    }

    companion object {
        /** How long a wait gives the app's answer to reach the screen before it fails. */
        const val BOUND = 30_000L

        /** Runs [idle] until [done] holds, and says whether it did within [BOUND] ms. */
        fun until(idle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + BOUND
            while (System.currentTimeMillis() < end) {
                idle()
                if (done()) return true
                Thread.sleep(10)
            }
            return false
        }
    }
}
