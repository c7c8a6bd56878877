package com.dordarix.dordarix.features.account

import android.os.Looper
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneAuthCheck
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.model.rq.RqSignUp
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The account tests' set-up: the API stand-in with the app's graph and network, signed out. */
object AccountTestSupport {
    fun start() {
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    /** The last code the stand-in "texted" to [phone]. */
    fun smsCode(phone: String) =
        Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]

    /** Signs in by phone with the code the stand-in's log tells. */
    fun login(phone: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = smsCode(phone) })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /** Signs a new member up with [phone] and signs them in. */
    fun signUp(phone: String, username: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.SIGNUP.value; phone_number = phone })
        api.phoneAuthCheck(2, RqPhoneAuthCheck().apply { phone_number = phone; verification_number = smsCode(phone) })
        val rp = api.signUpEmail(2, RqSignUp().apply { this.username = username; realname = "새회원"; user_phone = phone })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expired_at ?: 0, rp.data?.refresh)
    }

    /** Runs the main looper until [done] holds (calls finish on other threads). */
    /** Lets the calls under way finish for a moment. */
    fun settle() {
        val t = System.currentTimeMillis() + 700
        await { System.currentTimeMillis() > t }
    }

    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
