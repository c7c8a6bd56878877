/*
 * Feeds RemoteMessage objects straight into NBFirebaseMessagingService and checks what reaches the
 * system NotificationManager through its Robolectric shadow. setUp initialises AppGraph and
 * configures Braze on the plain Application before any service is built. Each service() call then
 * creates a fresh service. None of the tests asserts right after onMessageReceived: the first
 * polls the main looper until a notification appears, and the second sleeps and then idles once.
 */
package com.dordarix.dordarix.core.notification.service

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.google.firebase.messaging.RemoteMessage
import com.google.internal.AppGraph
import com.google.internal.SharedPreferenceManager
import com.dordarix.standin.StandInTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NBFirebaseMessagingServiceTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppGraph.init(app)
        // Braze is configured here, before service() runs, so the configuration already exists
        // when onMessageReceived is called.
        Braze.configure(app, BrazeConfig.Builder().setApiKey("placeholder-key").build())
    }

    private fun service() = Robolectric.buildService(NBFirebaseMessagingService::class.java).create().get()

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushMessageIsShownAsANotification() {
        service().onMessageReceived(RemoteMessage.Builder("sender@gcm")
            .setData(mapOf("_ab" to "true", "t" to "Summer camp", "a" to "Two seats left", "uri" to "https://dordarix.example/contents/12"))
            .build())
        // Polls in 100 ms idles of the main looper until at least one notification exists. The
        // next line then requires exactly one, so a duplicate post fails.
        StandInTestSupport.until({ ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }) { notifications().isNotEmpty() }
        assertEquals(1, notifications().size)
        assertEquals("Summer camp", shadowOf(notifications()[0]).contentTitle)
    }

    @Test
    fun uninstallTrackingAndEmptyMessagesShowNothing() {
        // This message carries the same _ab and t entries that let the first test's message show,
        // plus af-uinstall-tracking, and it must show nothing. The next call sends a message with
        // no data at all.
        service().onMessageReceived(RemoteMessage.Builder("sender@gcm").setData(mapOf("af-uinstall-tracking" to "1", "_ab" to "true", "t" to "x")).build())
        service().onMessageReceived(RemoteMessage.Builder("sender@gcm").build())
        // With no notification to wait for, the test sleeps and then idles once, so a late post
        // still lands before the empty check.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenIsRemembered() {
        service().onNewToken("token-1")
        // The token's effect is checked only through the fcm_flag boolean, whose default of false
        // makes a missing key fail.
        assertTrue(AppGraph.get(SharedPreferenceManager::class.java).preferences.getBoolean("fcm_flag", false))
    }
}
