/*
 * Drives NotificationActivity the way a notification tap would. tap() builds the activity with a
 * parsed link in the pendingLinkUrl extra, and the tests read what it started through its
 * Robolectric shadow. The first test expects SplashActivity to start with FLAG_ACTIVITY_CLEAR_TOP
 * and the activity to be finishing. The second sets the application's testServerFlag and expects
 * nothing to start.
 */
package com.dordarix.dordarix.core.notification.handler

import android.content.Intent
import android.net.Uri
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notification's tap (the app's NBApplication boots first, as on a device). */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * setup() takes the activity through create, start and resume, so anything it starts or
     * finishes on launch is already recorded when tap returns.
     */
    private fun tap(link: String) = Robolectric.buildActivity(
        NotificationActivity::class.java, Intent().putExtra("pendingLinkUrl", Uri.parse(link))
    ).setup().get()

    @Test
    fun aTapStartsTheAppAndLeavesALinkNoScreenTakes() {
        val activity = tap("https://dordarix.example/contents/12")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // nextStartedActivity takes one intent off the recorded queue each call, so null here
        // means exactly one activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onTheTestServerTheAppIsNotStartedAgain() {
        NBApplication.instance.testServerFlag = true
        // testServerFlag lives on the shared NBApplication instance, so the finally block resets
        // it even when the assertion fails and it cannot carry into another test.
        try {
            assertNull(shadowOf(tap("https://dordarix.example/contents/12")).nextStartedActivity)
        } finally {
            NBApplication.instance.testServerFlag = false
        }
    }
}
