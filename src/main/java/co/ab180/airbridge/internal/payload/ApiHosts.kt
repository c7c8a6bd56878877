/*
 * The servers the SDK talks to: the attribution server (events, deferred deep links, attribution
 * results, tracking links) and the SDK log server. Settings, empty until the app's start points
 * them somewhere; while empty every request fails and events stay queued.
 */
package co.ab180.airbridge.internal.payload

import java.io.IOException

object ApiHosts {
    @JvmStatic @Volatile var core: String? = null
    @JvmStatic @Volatile var log: String? = null

    internal fun core(): String = core ?: throw IOException("No Airbridge server is configured")
    internal fun log(): String = log ?: throw IOException("No Airbridge log server is configured")
}
