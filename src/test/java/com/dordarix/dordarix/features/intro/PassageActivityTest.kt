package com.dordarix.dordarix.features.intro

import android.content.Intent
import android.os.Looper
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.intro.screen.passing.screen.PassageActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.google.internal.AppGraph
import com.google.internal.SharedPreferenceManager
import com.google.internal.g65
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
import java.time.Duration

/** The passage (the app's NBApplication boots first, as on a device). */
@RunWith(RobolectricTestRunner::class)
class PassageActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = AccountTestSupport.start()

    private fun passage(type: PassageActivity.StartType) = Robolectric.buildActivity(
        PassageActivity::class.java, Intent().putExtra("START_TYPE", type)
    ).setup().get()

    /** A member's passage reads the profile (event pushes kept from the server) and after a second ends on the home. */
    @Test
    fun thePassageEndsOnTheHome() {
        AccountTestSupport.login("01098765432") // a member who takes no event pushes
        val settings = AppGraph.get(SharedPreferenceManager::class.java).preferences
        settings.putBoolean("is_event_push", true)
        val activity = passage(PassageActivity.StartType.SPLASH)
        AccountTestSupport.await { AppGraph.get(g65::class.java).info != null }
        AccountTestSupport.await { !settings.getBoolean("is_event_push", true) }
        assertFalse(settings.getBoolean("is_event_push", true))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra("index", -1))
        assertTrue(activity.isFinishing)
    }

    /** Started from the main screen, the passage hands back OK instead. */
    @Test
    fun fromTheMainScreenThePassageReturns() {
        val activity = passage(PassageActivity.StartType.MAIN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
