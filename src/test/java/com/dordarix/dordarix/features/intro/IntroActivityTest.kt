/*
 * Runs the intro for a signed-out user after AccountTestSupport.start(). The login button starts
 * the login screen for a result, with isStartForResult set. Robolectric's receiveResult then feeds
 * a chosen result code back: OK starts the main screen and finishes the intro, while CANCELED
 * leaves the intro open. The browse button goes to the main screen without signing in.
 */
package com.dordarix.dordarix.features.intro

import android.app.Activity
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.intro.screen.container.IntroActivity
import com.dordarix.dordarix.features.login.screen.LoginActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.google.internal.ui2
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

/** The intro for a signed-out user (the app's NBApplication boots first). */
@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = AccountTestSupport.start()

    /** The intro's first page leads to the login (for a result: signed in, on to the home) or to browsing the home. */
    @Test
    fun theIntroLeadsToLoginOrBrowsing() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The first page appears after asynchronous setup, so the test waits for its login button
        // to exist.
        AccountTestSupport.await { intro.findViewById<TextView>(R.id.intro_login) != null }
        // Only ui2.LOGIN_PHONE is on the back stack, which is why back on this page closes the
        // intro in the other test.
        assertEquals(listOf(ui2.LOGIN_PHONE), intro.getBackStack().toList())

        intro.requireViewById<TextView>(R.id.intro_login).performClick()
        // The record of a start for a result keeps the request code, which receiveResult needs to
        // route the result back.
        val login = shadowOf(intro).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertTrue(login.intent.getBooleanExtra("isStartForResult", false))
        // OK with no data Intent is enough to move the intro on.
        shadowOf(intro).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)

        // A new intro is built, because the first one has finished.
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        again.requireViewById<TextView>(R.id.intro_browse).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** A cancelled login keeps the intro; back on its first page closes it. */
    @Test
    fun aCancelledLoginStaysOnTheIntro() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.requireViewById<TextView>(R.id.intro_login).performClick()
        val login = shadowOf(intro).nextStartedActivityForResult
        shadowOf(intro).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertFalse(intro.isFinishing)
        // With only the first page on the back stack, back finishes the activity rather than
        // popping a page.
        intro.onBackPressedDispatcher.onBackPressed()
        assertTrue(intro.isFinishing)
    }
}
