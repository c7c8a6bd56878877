package com.dordarix.dordarix.features.payment

import android.os.Looper
import com.dordarix.standin.StandInTestSupport
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The API stand-in, the app's graph and a signed-in user, as the payment screens' tests need them. */
object PaymentTestSupport : StandInTestSupport(fresh = false) {
    fun signIn(phone: String = "01012345678") {
        start()
        login(phone)
    }

    /** Runs the main looper until [done] (the stand-in answers on other threads). */
    fun waitUntil(done: () -> Boolean) = waitFor("the screen", done)

    /** A tap as a user makes it, a moment after the one before (the app ignores double taps). */
    fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
