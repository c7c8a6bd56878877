/*
 * Covers the splash screen two ways. The first test starts the app at SplashActivity through
 * AppStart with ApiStandIn running. It waits for a dialog whose text says the app can't be used on
 * this device, and checks that no further screen was started. The second clears the token and
 * builds SplashViewModel directly, collecting what it emits through an owner that stays resumed.
 * After checkLoginState and an idle main looper, it expects exactly one emission, of type ku1.i.
 */
package com.dordarix.dordarix.features.splash

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dordarix.dordarix.AppStart
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity
import com.dordarix.dordarix.features.splash.viewModel.SplashViewModel
import com.dordarix.standin.ApiStandIn
import com.dordarix.standin.StandInTestSupport
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.ku1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash: its integrity check refuses here and says so; a signed-out user goes on to the home tab. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun closeScreens() = Screens.close()

    @Test
    fun theStartReachesTheSplashVerdict() {
        ApiStandIn.start()
        val splash = AppStart.show(SplashActivity::class.java, Intent())
        // The verdict arrives later, so the test polls until ScreenReader finds a dialog on the
        // splash.
        StandInTestSupport.until { ScreenReader.dialog(splash) != null }
        // orEmpty turns a null dialog into an empty list, so the assert below fails instead of
        // throwing.
        val dialog = ScreenReader.dialog(splash).orEmpty()
        assertTrue(dialog.toString(), dialog.any { it.startsWith("이 기기에서는 앱을 이용할 수 없습니다.") })
        // Once the verdict is shown, the splash has started no other activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aSignedOutUserGoesOnToTheHomeTab() {
        ApiStandIn.start()
        // Clearing the token before the view model is made leaves it with no signed-in user.
        AppGraph.get(NBToken::class.java).clear()
        val viewModel = AppGraph.create(SplashViewModel::class.java)
        val effects = ArrayList<ku1>()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread checks; setting the state to RESUMED
            // at once means the owner stays active for the whole test.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // The second lambda appends each value it is given to effects; the first one does nothing.
        viewModel.d<ku1>(owner, {}, { effects += it })
        viewModel.checkLoginState()
        // Runs whatever checkLoginState posted to the main thread before effects are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Exactly one effect of type ku1.i; the list's text is the assert's message.
        assertTrue(effects.toString(), effects.single() is ku1.i)
    }
}
