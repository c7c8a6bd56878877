/*
 * ONE store install referrer. ONE store hands its referrer only to its own SDK, which is not served
 * here, so every request is answered with no referrer.
 */
package co.ab180.airbridge.internal.store.onestore.client

import android.content.Context

class OneStoreReferrerResult(val installReferrer: String?, val clickTimestamp: Long)

class OneStoreReferrerClient(@Suppress("unused") private val context: Context) {
    fun requestReferrer(callback: (OneStoreReferrerResult) -> Unit) = callback(OneStoreReferrerResult(null, 0L))

    fun close() {}
}
