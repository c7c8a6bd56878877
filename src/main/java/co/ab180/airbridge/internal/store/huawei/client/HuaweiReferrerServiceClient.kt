/*
 * Reads the Huawei install referrer from HMS Core's channel-info service (IPPSChannelInfoService,
 * whose getChannelInfo answers {"channelInfo", "clickTimestamp", "installTimestamp"}, times in
 * milliseconds). Without HMS Core there is none.
 */
package co.ab180.airbridge.internal.store.huawei.client

import android.content.Context
import android.content.Intent
import android.os.IBinder
import co.ab180.airbridge.internal.ipc.binder.ServiceProxy
import co.ab180.airbridge.internal.service.client.ServiceClient
import co.ab180.airbridge.internal.service.client.isInstalled
import co.ab180.airbridge.internal.service.client.withBoundService
import org.json.JSONObject

/**
 * Each timestamp is null when its key is missing from the reply, not 0.
 */
class HuaweiReferrerResponse(val installReferrer: String?, val clickTimestamp: Long?, val installBeginTimestamp: Long?)

class HuaweiReferrerServiceClient(private val context: Context) : ServiceClient<HuaweiReferrerResponse> {
    override suspend fun execute(): HuaweiReferrerResponse? {
        // Without the HMS package nothing is bound and the result is null.
        if (!isInstalled(context, HMS_PACKAGE)) return null
        // Pinned to the HMS package, so only that app's service can answer this action.
        val intent = Intent("com.huawei.android.hms.CHANNEL_SERVICE").setPackage(HMS_PACKAGE)
        // The transaction runs inside withBoundService, so the service is unbound once the reply
        // is read. A null reply gives null. A missing or empty "channelInfo" comes back from
        // optString as "" and becomes null.
        return withBoundService(context, intent, 3_000L) { binder -> ChannelInfoService(binder).channelInfo() }
            ?.let { JSONObject(it) }
            ?.let { json ->
                HuaweiReferrerResponse(
                    json.optString("channelInfo").ifEmpty { null },
                    json.optLong("clickTimestamp").takeIf { json.has("clickTimestamp") },
                    json.optLong("installTimestamp").takeIf { json.has("installTimestamp") },
                )
            }
    }

    override fun close() {}

    private class ChannelInfoService(remote: IBinder) : ServiceProxy(remote, "com.huawei.android.hms.ppskit.IPPSChannelInfoService") {
        /**
         * Sends transaction 1 and reads one string from the reply. The reply parcel is recycled
         * once it is read.
         */
        fun channelInfo(): String? = transact(1, obtainData()).let { reply -> reply.readString().also { reply.recycle() } }
    }

    private companion object {
        const val HMS_PACKAGE = "com.huawei.hwid"
    }
}
