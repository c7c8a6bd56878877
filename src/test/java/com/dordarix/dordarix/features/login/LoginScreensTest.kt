/*
 * Drives the login screen under Robolectric through phone login, phone sign-up, Kakao sign-in and
 * a malformed number. Each test opens LoginActivity through open(), types into the binding's
 * fields and clicks its buttons. Outcomes are read from the fragment's message text, the
 * activity's result and the NBToken state. Outcomes are not immediate, so each click is followed
 * by an AccountTestSupport.await on the message or on isFinishing. AccountTestSupport.start() runs
 * before each test and Screens.close() after it.
 */
package com.dordarix.dordarix.features.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.features.intro.welcome.screen.WelcomePageActivity
import com.dordarix.dordarix.features.login.screen.LoginActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.login.screen.RegistrationFailedActivity
import com.google.internal.AppGraph
import com.google.internal.FN1
import com.google.internal.FragmentLoginBinding
import com.google.internal.KakaoManager
import com.google.internal.LoginFragment
import com.google.internal.NBToken
import com.kakao.sdk.user.UserApiClient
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
class LoginScreensTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * Fetched from AppGraph on every read rather than once at construction, which happens before
     * setUp runs. Tests use it to check that a refusal leaves no token and to sign out by clearing
     * it.
     */
    private val token get() = AppGraph.get(NBToken::class.java)

    @Before
    fun setUp() = AccountTestSupport.start()

    /**
     * Starts LoginActivity with isStartForResult set, and the phone test later expects a finish
     * with RESULT_OK. The activity must host exactly one fragment and it must be a LoginFragment,
     * or single() or the cast throws.
     */
    private fun open(): Pair<LoginActivity, FragmentLoginBinding> {
        val intent = Intent(AppGraph.application, LoginActivity::class.java).putExtra("isStartForResult", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as LoginFragment
        return activity to fragment.binding
    }

    /**
     * The one message line shows both progress and errors, so every wait and assertion compares
     * against it.
     */
    private fun FragmentLoginBinding.text() = message.text.toString()

    /** A member asks a code, a wrong one is refused, the texted one signs in and the screen returns OK. */
    @Test
    fun loginByPhoneWithTheTextedCode() {
        val (activity, b) = open()
        b.phone.setText("010-1234-5678")
        b.requestCode.performClick()
        // The code field is used only after the sent-code message appears.
        AccountTestSupport.await { b.text() == "인증번호를 보냈어요." }
        b.code.setText("000000")
        b.login.performClick()
        // Waits for any message other than the sent-code one, so the assertion below sees the
        // reply to the wrong code and not the earlier text.
        AccountTestSupport.await { b.text().isNotEmpty() && b.text() != "인증번호를 보냈어요." }
        assertEquals("인증번호가 일치하지 않습니다.", b.text())
        // A refused code must leave no token behind.
        assertFalse(token.hasToken())

        // smsCode is asked for the digits-only number, though the field above held dashes.
        b.code.setText(AccountTestSupport.smsCode("01012345678"))
        b.login.performClick()
        AccountTestSupport.await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Once signed in, the username in the data read through FN1 must be the account tied to
        // this number.
        assertEquals("haneul_mom", runBlocking { AppGraph.get(FN1::class.java).a().data!!.username })
    }

    /** A new phone signs up: terms first, a checked code, an id that is taken fails to the failure screen, a free one welcomes. */
    @Test
    fun signUpWithTermsAndACheckedCode() {
        val (activity, b) = open()
        b.phone.setText("01033332222")
        b.requestCode.performClick()
        // An unknown number brings up the sign-up section. Joining before the terms are ticked is
        // refused at once, with no wait.
        AccountTestSupport.await { b.signUp.visibility == android.view.View.VISIBLE }
        b.join.performClick()
        assertEquals("필수 약관에 동의해주세요.", b.text())

        b.terms.performClick()
        // The sign-up code has its own button and its own sent message, and the code is confirmed
        // separately with checkCode.
        b.signUpCode.performClick()
        AccountTestSupport.await { b.text() == "인증번호가 발송되었습니다." }
        b.code.setText(AccountTestSupport.smsCode("01033332222"))
        b.checkCode.performClick()
        AccountTestSupport.await { b.text() == "인증되었습니다." }

        // This id is expected to be taken, so the join shows a message and starts the failure
        // screen as the next activity.
        b.username.setText("haneul_mom")
        b.realname.setText("최다온")
        b.join.performClick()
        AccountTestSupport.await { b.text() == "이미 사용 중인 아이디입니다." }
        val failure = shadowOf(activity).nextStartedActivity
        assertEquals(LoginFragment.REGISTRATION_FAILED, failure.component!!.className)
        // The started intent is built into a real activity to read its text and to check that its
        // confirm button closes it.
        val failed = Robolectric.buildActivity(RegistrationFailedActivity::class.java, failure).setup().get()
        assertTrue("회원가입에 실패했어요" in ScreenReader.texts(failed.window.decorView))
        assertTrue(ScreenReader.tapCompose(failed.window.decorView, "확인"))
        assertTrue(failed.isFinishing)

        // Only the id changes. The checked code and the names stay from before, so this retry
        // joins and the login screen finishes.
        b.username.setText("daon_home")
        b.join.performClick()
        AccountTestSupport.await { activity.isFinishing }
        val welcome = shadowOf(activity).nextStartedActivity
        assertEquals(LoginFragment.WELCOME_PAGE, welcome.component!!.className)
        assertTrue(welcome.getStringExtra("welcomeImage")!!.contains("light"))
        // The real name typed at sign-up must come back in the data read through FN1.
        assertEquals("최다온", runBlocking { AppGraph.get(FN1::class.java).a().data!!.realName })

        // A first member's welcome: the coupon image opens the coupon book, the main button the home.
        val page = Robolectric.buildActivity(WelcomePageActivity::class.java, welcome).setup().get()
        page.binding.welcomeImage.performClick()
        assertEquals("com.dordarix.dordarix.features.coupon.couponBook.screen.container.CouponBookActivity", shadowOf(page).nextStartedActivity.component!!.className)
        page.binding.primaryButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** Kakao: an unlinked Kakao account is refused; once linked from the profile it signs in; unlinked again. */
    @Test
    fun kakaoSignInAfterTheAccountIsLinked() {
        // Sets the account that UserApiClient.instance reports for this test. It is set back to
        // null at the end so later tests see none.
        UserApiClient.instance.account = 5550001L
        val (first, b) = open()
        b.kakao.performClick()
        AccountTestSupport.await { b.text().startsWith("연결된 계정이 없습니다") }
        assertFalse(token.hasToken())
        // The refused screen is finished by hand so the next open() starts a fresh one.
        first.finish()

        AccountTestSupport.login("01055554444")
        // A plain activity hosts toggleLink, which is given the signed-in user's data and reports
        // its outcome as a message to the callback.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var said = ""
        AppGraph.get(KakaoManager::class.java).toggleLink(host, runBlocking { AppGraph.get(FN1::class.java).a() }) { said = it }
        AccountTestSupport.await { said.isNotEmpty() }
        assertEquals("카카오 계정이 연결되었습니다.", said)
        // Clearing the token signs out, so the next Kakao tap must find the account through the
        // link alone.
        token.clear()

        val (activity, again) = open()
        again.kakao.performClick()
        AccountTestSupport.await { activity.isFinishing }
        val me = runBlocking { AppGraph.get(FN1::class.java).a() }
        assertEquals("sleepy_bear", me.data!!.username)
        // The signed-in account must be the linked one, with its kakao flag set.
        assertTrue(me.data!!.social!!.kakao)

        said = ""
        // toggleLink is called again with the now-linked user, and this time it removes the link.
        AppGraph.get(KakaoManager::class.java).toggleLink(host, me) { said = it }
        AccountTestSupport.await { said.isNotEmpty() }
        assertEquals("카카오 계정 연결이 해제되었습니다.", said)
        UserApiClient.instance.account = null
    }

    /** A malformed phone number is refused by the server, and its message is shown. */
    @Test
    fun aMalformedPhoneNumberShowsTheServersMessage() {
        val (_, b) = open()
        b.phone.setText("0101234")
        b.requestCode.performClick()
        // Waits for any message at all, because a refusal shows no sent-code text first.
        AccountTestSupport.await { b.text().isNotEmpty() }
        assertEquals("휴대폰 번호를 확인해주세요.", b.text())
    }
}
