/*
 * Opens from a notification tap, hands an optional deep link to the injected handler manager, and
 * then closes itself. Both onCreate and onNewIntent run the same handleIntent routine, so every
 * delivery takes one path.
 */
package com.dordarix.dordarix.core.notification.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.internal.NotificationActivityBase
import com.google.internal.NotificationHandlerManager
import com.dordarix.dordarix.NBApplication
import javax.inject.Inject
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity

class NotificationActivity : NotificationActivityBase() {

    @Inject
    lateinit var notificationHandlerManager: NotificationHandlerManager
    /**
     * Holds the link read from the last handled intent. It is null when the extra is absent, and
     * then no handling is requested.
     */
    private var pendingLink: Uri? = null

    private fun handleIntent() {
        pendingLink = intent.getParcelableExtra("pendingLinkUrl")
        // When the flag is false, the splash screen is started first with CLEAR_TOP. The link is
        // handed off afterwards in both cases.
        if (!NBApplication.instance.testServerFlag) {
            val resultIntent = Intent(this, SplashActivity::class.java)
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(resultIntent)
        }
        pendingLink?.let {
            notificationHandlerManager.handle(it)
        }
        // Finishing here keeps this activity out of the back stack once its work is done.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
    }
}
