package com.google.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService

/** Base of the app's push service: its `@Inject` members come from [AppGraph] when it is created. */
abstract class x90 : FirebaseMessagingService() {
    override fun onCreate() {
        AppGraph.inject(this)
        super.onCreate()
    }
}

/** Base of the notification tap screen: its `@Inject` members come from [AppGraph]. */
abstract class NotificationActivityBase : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppGraph.inject(this)
        super.onCreate(savedInstanceState)
    }
}

/**
 * Leads a notification's link to the screen of the app that takes it: the app's own activity that
 * declares the link, opened on top of the started app; a link no screen of the app takes is left.
 */
class NotificationHandlerManager(private val context: Context) {
    fun handle(link: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
