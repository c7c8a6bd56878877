/*
 * Approves the launch of every deferred deeplink Airbridge delivers, whatever its URI.
 */
package com.dordarix.dordarix

import android.net.Uri

import co.ab180.airbridge.OnDeferredDeeplinkReceiveListener

object DeferredDeeplinkListener : OnDeferredDeeplinkReceiveListener {
    override fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean {
        return true
    }
}
