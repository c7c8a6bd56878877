/*
 * Receives push callbacks. A token refresh only sets a preference flag, and incoming data messages
 * are filtered before Braze handles them.
 */
package com.dordarix.dordarix.core.notification.service

import android.database.sqlite.SQLiteException
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.internal.DordarixFirebaseMessagingServiceBase
import com.google.internal.SharedPreferenceManager
import javax.inject.Inject

class DordarixFirebaseMessagingService : DordarixFirebaseMessagingServiceBase() {
    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Called when this application's Firebase Cloud Messaging (FCM) token is refreshed.
     */
    override fun onNewToken(token: String) {
        // The token value itself is not stored. Only the "fcm_flag" boolean records that a refresh
        // happened.
        sharedPreferenceManager.preferences.putBoolean("fcm_flag", true)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        // Skip uninstall-tracking and empty messages
        if (!remoteMessageData.containsKey("af-uinstall-tracking") && !remoteMessageData.isEmpty()) {
            try {
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        }
    }
}
