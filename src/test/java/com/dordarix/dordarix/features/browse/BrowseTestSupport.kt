package com.dordarix.dordarix.features.browse

import android.os.Looper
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

/** The browse screens' tests: the API stand-in and the app's graph, a signed-in user, waiting for the screen. */
object BrowseTestSupport {
    fun start() {
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
    }

    /** Signs in by phone with the code the stand-in's log (the "SMS") tells. */
    fun login(phone: String = "01012345678") = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val code = Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /** Runs the main looper until [done], while the stand-in answers on its threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
