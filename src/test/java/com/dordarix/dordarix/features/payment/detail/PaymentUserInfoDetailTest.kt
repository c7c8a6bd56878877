/*
 * Checks the buyer-details screen's validation and its save, for a user signed in with another
 * phone. An invalid name and email are typed first, each field's own error text is read, and the
 * register button must stay off. Valid values then enable it. Tapping register must finish the
 * screen with RESULT_OK, and the saved name is read back from the API through UO0 to show that it
 * reached the server.
 */
package com.dordarix.dordarix.features.payment.detail

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.detail.userInfo.container.PaymentUserInfoDetailActivity
import com.google.internal.AppGraph
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentUserInfoDetailTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn("01098765432")

    @Test
    fun theBuyersDetailsAreCheckedThenSaved() {
        val screen = Robolectric.buildActivity(PaymentUserInfoDetailActivity::class.java).setup().get()
        val b = screen.binding
        // Each input carries its own errorTv, so the error is looked up inside that field and not
        // by id on the whole screen; requireViewById throws if the field has none.
        fun error(view: android.view.View) = view.requireViewById<TextView>(R.id.errorTv)

        // a malformed address and a name with digits are refused with their messages; register stays off
        b.viewName.setText("지호아빠2")
        b.viewEmail.setText("jiho@example")
        waitUntil { true }
        assertEquals("이름은 한글 또는 영문으로 입력해주세요.", error(b.viewName).text.toString())
        assertEquals("이메일 형식을 확인해주세요.", error(b.viewEmail).text.toString())
        assertFalse(b.registerBtn.isEnabled)

        b.viewName.setText("김지호")
        b.viewEmail.setText("jiho@example.com")
        // The button turns on only after both fields pass, so the case waits for that instead of
        // reading it at once.
        waitUntil { b.registerBtn.isEnabled }
        assertTrue(b.registerBtn.isClickable)
        tap(b.registerBtn)
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // runBlocking calls the suspend getUserInfo directly, so the check reads what the server
        // stored, not what the screen still shows.
        assertEquals("김지호", runBlocking { AppGraph.get(UO0::class.java).b.a().getUserInfo(2) }.data!!.realName)
    }
}
