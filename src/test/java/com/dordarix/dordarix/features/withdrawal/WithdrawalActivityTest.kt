package com.dordarix.dordarix.features.withdrawal

import android.app.Application
import android.content.DialogInterface
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.withdrawal.screen.container.WithdrawalActivity
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.standin.ApiStandIn
import com.google.firebase.FirebaseApp
import com.google.internal.ActivityWithdrawalBinding
import com.google.internal.AppGraph
import com.google.internal.NBToken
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
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawalActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        AccountTestSupport.start()
        FirebaseApp.initializeApp(AppGraph.application) // as the app's start does; the session's clearing drops the push token
    }

    /** A reason and the consent are needed; once confirmed the account is gone on the server and the session cleared. */
    @Test
    fun withdrawAfterAReasonAndTheConsent() {
        AccountTestSupport.signUp("01071717171", "leaving_user")
        val activity = Robolectric.buildActivity(WithdrawalActivity::class.java).setup().get()
        val b = activity.binding as ActivityWithdrawalBinding
        // The greeting is filled only after the member's profile comes back, so the text check
        // waits for the name to be non-empty.
        AccountTestSupport.await { b.userName.text.isNotEmpty() }
        assertEquals("새회원님, 정말 떠나시나요?", b.userName.text.toString())

        // With no reason and no consent, the tap only raises the reason toast. The reason is
        // checked before the consent.
        b.btnInqSendOtp.performClick()
        assertEquals(activity.getString(R.string.withdrawal_need_reason), ShadowToast.getTextOfLatestToast())
        b.reasons.check(R.id.withdrawal_reason_2)
        // Now a reason is chosen but the consent box is still unchecked, so the toast asks for
        // consent.
        b.btnInqSendOtp.performClick()
        assertEquals(activity.getString(R.string.withdrawal_need_agree), ShadowToast.getTextOfLatestToast())

        b.agree.isChecked = true
        b.btnInqSendOtp.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The withdrawal runs asynchronously, so the test waits until an activity start is queued
        // before reading it.
        AccountTestSupport.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(AppGraph.get(NBToken::class.java).hasToken())
        assertTrue(ApiStandIn.log.any { it.endsWith("withdrew: 원하는 상품이 없어요") })
        // The member is gone: a login code for the phone is refused.
        val ask = runCatching {
            // A login code is asked for the withdrawn number; the test expects the call to throw.
            runBlocking { AppGraph.get(UO0::class.java).b.a().phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = "01071717171" }) }
        }
        assertTrue(ask.isFailure)
    }
}
