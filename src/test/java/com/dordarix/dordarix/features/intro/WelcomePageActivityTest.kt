/*
 * Follows one phone number through sign-up, withdrawal and a second sign-up, then opens the
 * welcome page that the second sign-up starts. AccountTestSupport.signUp makes the first account.
 * The account is withdrawn through the API that the app graph holds, and its token is cleared so
 * the login screen starts signed out. The second sign-up goes through the LoginFragment's views,
 * with a wait on the message text between steps. A welcome image with no click listener is the
 * check that no coupon is offered.
 */
package com.dordarix.dordarix.features.intro

import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.intro.welcome.screen.WelcomePageActivity
import com.dordarix.dordarix.features.login.screen.LoginActivity
import com.dordarix.model.rq.requestOldModel.RqLeaveMemberShip
import com.google.internal.AppGraph
import com.google.internal.FN1
import com.google.internal.LoginFragment
import com.google.internal.NBToken
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class WelcomePageActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = AccountTestSupport.start()

    /** A withdrawn member who signs up again is welcomed without the new member's coupon; back closes the page. */
    @Test
    fun aRejoiningMemberIsWelcomedWithoutTheCoupon() {
        AccountTestSupport.signUp("01081818181", "first_time")
        // me.pk is passed to the withdrawal call on the next line.
        val me = runBlocking { AppGraph.get(FN1::class.java).a().data!! }
        runBlocking { AppGraph.get(UO0::class.java).b.a().leaveMemberShip(2, me.pk.toString(), RqLeaveMemberShip("다른 계정이 있어요")) }
        // Clearing the token makes the login screen below start with nobody signed in.
        AppGraph.get(NBToken::class.java).clear()

        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("isStartForResult", true)).setup().get()
        // single() fails if the login screen holds more than one fragment.
        val b = (login.supportFragmentManager.fragments.single() as LoginFragment).binding
        b.phone.setText("01081818181")
        b.requestCode.performClick()
        // A code request for this withdrawn number shows the sign-up section, and the test waits
        // for it to become visible.
        AccountTestSupport.await { b.signUp.visibility == android.view.View.VISIBLE }
        b.terms.performClick()
        b.signUpCode.performClick()
        AccountTestSupport.await { b.message.text.toString() == "인증번호가 발송되었습니다." }
        // smsCode gives the code issued to the number, so the check passes without a real SMS.
        b.code.setText(AccountTestSupport.smsCode("01081818181"))
        b.checkCode.performClick()
        AccountTestSupport.await { b.message.text.toString() == "인증되었습니다." }
        b.username.setText("second_time")
        b.join.performClick()
        // Finishing the login screen is the sign that the join call has returned.
        AccountTestSupport.await { login.isFinishing }

        // The Intent that the login screen started is reused to build the welcome page, so the
        // page gets the same extras.
        val page = Robolectric.buildActivity(WelcomePageActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertFalse(page.binding.welcomeImage.hasOnClickListeners())
        page.binding.welcomeImage.performClick()
        assertNull(shadowOf(page).nextStartedActivity)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        // The username shows that the signed-in account is the second one.
        assertEquals("second_time", runBlocking { AppGraph.get(FN1::class.java).a().data!!.username })
    }
}
