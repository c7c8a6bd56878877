package com.dordarix.dordarix.features.payment

import android.os.Looper
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The API stand-in, the app's graph and a signed-in user, as the payment screens' tests need them. */
object PaymentTestSupport {
    fun signIn(phone: String = "01012345678") {
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        val api = AppGraph.get(UO0::class.java).b.a()
        val token = AppGraph.get(NBToken::class.java)
        runBlocking {
            api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
            val code = Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]
            val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
            token.d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
        }
    }

    /** Runs the main looper until [done] (the stand-in answers on other threads). */
    fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** A tap as a user makes it, a moment after the one before (the app ignores double taps). */
    fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
