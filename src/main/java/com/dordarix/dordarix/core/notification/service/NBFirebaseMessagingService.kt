/*
 * Handles Firebase pushes: messages whose data has the "af-uinstall-tracking" key are dropped,
 * other messages with non-empty data go to Braze's handler, and a token refresh only sets
 * "fcm_flag" to true through the injected manager.
 */
package com.dordarix.dordarix.core.notification.service

import android.database.sqlite.SQLiteException
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.internal.Rp1
import com.google.internal.x90
import javax.inject.Inject

class NBFirebaseMessagingService : x90() {

    @Inject
    lateinit var sharedPreferenceManager: Rp1

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        when {
            // The empty branch means these messages never reach Braze.
            remoteMessage.data.containsKey("af-uinstall-tracking") -> {}

            else -> {
                if (remoteMessage.data.isNotEmpty()) {
                    try {
                        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
                    } catch (e: SQLiteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token value itself is not stored.
        sharedPreferenceManager.a.e("fcm_flag", true)
    }
}
