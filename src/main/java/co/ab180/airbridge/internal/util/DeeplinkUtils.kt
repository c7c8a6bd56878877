/*
 * Deep link helpers of the tracker: whether a link is new since the last one tracked, and the
 * mark an intent gets when the SDK itself opens a link with it (so it is not tracked again).
 */
package co.ab180.airbridge.internal.util

import android.content.Intent

object DeeplinkUtils {
    const val EXTRA_FROM_AIRBRIDGE = "co.ab180.airbridge.deeplink"

    fun shouldTrackDeeplink(lastCheckedDeeplink: String?, deeplink: String?): Boolean =
        !deeplink.isNullOrEmpty() && deeplink != lastCheckedDeeplink

    fun prepareDeeplinkIntent(intent: Intent) {
        intent.putExtra(EXTRA_FROM_AIRBRIDGE, true)
    }
}
