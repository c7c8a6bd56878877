/*
 * Gives Airbridge the deeplink of a tapped Braze push: for the Braze notification trampoline
 * activity it returns the intent's "uri" extra, and for every other activity null.
 */
package com.dordarix.dordarix

import android.app.Activity

import co.ab180.airbridge.AirbridgeLifecycleIntegration

object NotificationUriIntegration : AirbridgeLifecycleIntegration {
    override fun getDataString(activity: Activity): String? {
        return if (activity::class.java.name == "com.braze.push.NotificationTrampolineActivity") {
            activity.intent?.extras?.getString("uri")
        } else null
    }
}
