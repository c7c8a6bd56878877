/*
 * Signs in with a number that AccountTestSupport treats as a dormant user, opens the dormancy
 * screen and taps its other-account button. The test then checks three results of that one tap:
 * the stored token is cleared, the login screen is started, and the dormancy screen finishes.
 * Screens.close() runs after the test, so no screen stays open for the next one.
 */
package com.dordarix.dordarix.features.dormancy

import android.app.Application
import android.view.View
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.dormancy.screen.container.DormancyActivity
import com.dordarix.dordarix.features.login.screen.LoginActivity
import com.google.internal.AppGraph
import com.google.internal.NBToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DormancyActivityTest {
    @After
    fun closeScreens() = Screens.close()

    /** The dormant user is told so; "another account" signs out to the login screen. */
    @Test
    fun dormantUserMayLogInWithAnotherAccount() {
        AccountTestSupport.start()
        AccountTestSupport.login("01055554444")
        val activity = Robolectric.buildActivity(DormancyActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.anotherAccountLogin).performClick()
        // Signing out happens asynchronously, so the token is checked only after the screen has
        // started to finish.
        AccountTestSupport.await { activity.isFinishing }
        assertFalse(AppGraph.get(NBToken::class.java).hasToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
