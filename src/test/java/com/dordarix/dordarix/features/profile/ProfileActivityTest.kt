/*
 * Signs a new member up through AccountTestSupport, opens ProfileActivity with an intent that
 * names the class by string, and reads its Compose screen through ScreenReader. Each row is tapped
 * with tapCompose, and the next started intent is taken from the activity's shadow, so the rows
 * are checked one after another in queue order. Log-out is checked two ways: the token store must
 * empty, and a SplashActivity start is expected on the application or, failing that, on the
 * activity.
 */
package com.dordarix.dordarix.features.profile

import android.content.Intent
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.district.screen.container.DistrictActivity
import com.dordarix.dordarix.features.profile.screen.container.ProfileActivity
import com.dordarix.dordarix.features.profile.screen.container.ProfileChangeActivity
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity
import com.dordarix.dordarix.features.withdrawal.screen.container.WithdrawalActivity
import com.google.internal.AppGraph
import com.google.internal.NBToken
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

/** The profile as my page's menu opens it (the app's NBApplication boots first: the log-out restarts the app through it). */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = AccountTestSupport.start()

    /** The member's rows from the server; each row opens its screen; log-out clears the session and starts the app again. */
    @Test
    fun theProfileRowsOpenTheirScreens() {
        AccountTestSupport.signUp("01091919191", "profile_rows")
        val intent = Intent().setClassName(AppGraph.application, "com.dordarix.dordarix.features.profile.screen.container.ProfileActivity")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Waits for the member's name from the server to appear before any row is tapped.
        AccountTestSupport.await { "새회원" in ScreenReader.texts(root) }
        // The phone is accepted either with hyphens or as the raw digits.
        assertTrue("010-9191-9191" in ScreenReader.texts(root) || "01091919191" in ScreenReader.texts(root))

        // tapCompose reports whether the text was found and tapped. The start is then awaited with
        // peek and consumed, so each row's intent is read exactly once.
        fun open(row: String): Intent {
            assertTrue(ScreenReader.tapCompose(root, row))
            AccountTestSupport.await { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }
        val name = open("이름")
        assertEquals(ProfileChangeActivity::class.java.name, name.component!!.className)
        // The name row passes the NAME change type in the extra under PROFILE_CHANGE_TYPE_KEY.
        assertEquals(ProfileChangeActivity.ProfileChangeType.NAME, name.getSerializableExtra(ProfileChangeActivity.PROFILE_CHANGE_TYPE_KEY))
        assertEquals(DistrictActivity::class.java.name, open("우리 동네").component!!.className)
        assertEquals(WithdrawalActivity::class.java.name, open("회원 탈퇴").component!!.className)

        assertTrue(ScreenReader.tapCompose(root, "로그아웃"))
        // The token is cleared after the tap, not during it, so the clearing is awaited before the
        // restart is read.
        AccountTestSupport.await { !AppGraph.get(NBToken::class.java).hasToken() }
        assertFalse(AppGraph.get(NBToken::class.java).hasToken())
        // The restart may be started from the application or from the activity, so both shadows
        // are tried in that order.
        val restart = shadowOf(AppGraph.application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
    }
}
