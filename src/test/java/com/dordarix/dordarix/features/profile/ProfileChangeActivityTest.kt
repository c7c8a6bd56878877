/*
 * Opens ProfileChangeActivity with a ProfileChangeType extra and works its form by resource id:
 * the input, save and error views, plus a request button and a code field for the phone. Each test
 * first signs up a fresh member through AccountTestSupport and waits for the form to be filled
 * from the server. After a successful save it waits for the activity to finish, then reads the
 * stored value back through FN1 with runBlocking. The phone case needs the code sent for the new
 * number, which AccountTestSupport.smsCode supplies.
 */
package com.dordarix.dordarix.features.profile

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.profile.screen.container.ProfileChangeActivity
import com.google.internal.AppGraph
import com.google.internal.FN1
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileChangeActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = AccountTestSupport.start()

    /**
     * Builds the intent with the type under PROFILE_CHANGE_TYPE_KEY and returns the set-up
     * activity.
     */
    private fun open(type: ProfileChangeActivity.ProfileChangeType) = Robolectric.buildActivity(
        ProfileChangeActivity::class.java,
        Intent(AppGraph.application, ProfileChangeActivity::class.java).putExtra(ProfileChangeActivity.PROFILE_CHANGE_TYPE_KEY, type),
    ).setup().get()

    /** The name form shows the current name; digits are refused, a name is saved on the server. */
    @Test
    fun changeTheName() {
        AccountTestSupport.signUp("01061616161", "name_change")
        val activity = open(ProfileChangeActivity.ProfileChangeType.NAME)
        val input = activity.requireViewById<EditText>(R.id.profile_change_input)
        // The input is filled with the member's current name once it loads, so it is awaited
        // before typing.
        AccountTestSupport.await { input.text.toString() == "새회원" }
        assertEquals("이름 수정", activity.requireViewById<TextView>(R.id.profile_change_title).text.toString())
        // A name containing a digit is refused during the click itself: the error is read right
        // away with no wait, and nothing is saved.
        input.setText("새회원2")
        activity.requireViewById<TextView>(R.id.profile_change_save).performClick()
        assertEquals("이름은 한글 또는 영문으로 입력해주세요.", activity.requireViewById<TextView>(R.id.profile_change_error).text.toString())
        // A name written only in Hangul passes; the activity finishing marks the save as done, and
        // the server then holds the new realName.
        input.setText("이하준")
        activity.requireViewById<TextView>(R.id.profile_change_save).performClick()
        AccountTestSupport.await { activity.isFinishing }
        assertEquals("이하준", runBlocking { AppGraph.get(FN1::class.java).a().data!!.realName })
    }

    /** The phone form: a wrong code is refused, the texted one changes the number. */
    @Test
    fun changeThePhoneWithItsCode() {
        AccountTestSupport.signUp("01062626262", "phone_change")
        val activity = open(ProfileChangeActivity.ProfileChangeType.PHONE_AUTHORIZATION)
        val input = activity.requireViewById<EditText>(R.id.profile_change_input)
        // Waits for the input to hold the current number before it is replaced with the new one.
        AccountTestSupport.await { input.text.isNotEmpty() }
        input.setText("01077778888")
        activity.requireViewById<TextView>(R.id.profile_change_request).performClick()
        val error = activity.requireViewById<TextView>(R.id.profile_change_error)
        // After the code request, the error view shows some message, used here only as the sign
        // that the request came back.
        AccountTestSupport.await { error.text.isNotEmpty() }
        val code = activity.requireViewById<EditText>(R.id.profile_change_code)
        // A six-digit wrong code is refused with the mismatch message, and the activity stays
        // open.
        code.setText("000000")
        activity.requireViewById<TextView>(R.id.profile_change_save).performClick()
        AccountTestSupport.await { error.text.toString() == "인증번호가 일치하지 않습니다." }
        // With the code sent to the new number, the save finishes the activity, and the stored
        // userPhone becomes that number.
        code.setText(AccountTestSupport.smsCode("01077778888"))
        activity.requireViewById<TextView>(R.id.profile_change_save).performClick()
        AccountTestSupport.await { activity.isFinishing }
        assertEquals("01077778888", runBlocking { AppGraph.get(FN1::class.java).a().data!!.userPhone })
    }
}
