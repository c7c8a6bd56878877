package com.google.internal

import android.content.Context
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * Decides what happens to Braze's in-app messages: they show while the app has a screen of its
 * own in front, and wait otherwise.
 */
class CustomInAppMessageListener(
    context: Context,
    private val brazeUtils: BrazeInAppMessageManager
) : IInAppMessageManagerListener {
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation =
        if (brazeUtils.activity != null) InAppMessageOperation.DISPLAY_NOW else InAppMessageOperation.DISPLAY_LATER
}
