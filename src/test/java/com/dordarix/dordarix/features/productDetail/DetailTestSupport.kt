package com.dordarix.dordarix.features.productDetail

import android.os.Looper
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.BM1
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The detail tests' set-up: the API stand-in and the app's graph and network, signed out. */
object DetailTestSupport {
    fun start() {
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
        // the app's buttons take one tap at a time, counted from the device's start
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    /** Signs in by phone with the code that only the stand-in's log (the "SMS") tells. */
    fun login(phone: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val code = Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /** The message the app shows for a failed call. */
    fun failure(block: suspend () -> Any?): String? = runBlocking { runCatching { block() }.exceptionOrNull()?.let { BM1.c(it).a } }

    /** Runs the main looper until [done] holds (the view models' calls finish on other threads). */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
