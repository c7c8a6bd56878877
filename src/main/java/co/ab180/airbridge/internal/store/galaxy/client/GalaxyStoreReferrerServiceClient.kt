/*
 * Galaxy Store install referrer. Galaxy Store hands its referrer only to Samsung's install-referrer
 * library, which is not served here, so no referrer is read (there is none).
 */
package co.ab180.airbridge.internal.store.galaxy.client

import android.content.Context
import co.ab180.airbridge.internal.service.client.ServiceClient

class GalaxyStoreReferrerResponse(val installReferrer: String?, val referrerClickTimestamp: Long, val installBeginTimestamp: Long)

class GalaxyStoreReferrerServiceClient(@Suppress("unused") private val context: Context) : ServiceClient<GalaxyStoreReferrerResponse> {
    override suspend fun execute(): GalaxyStoreReferrerResponse? = null

    override fun close() {}
}
