/*
 * Dispatches the tracker's seeds: each becomes an event request body (the event, the device, the
 * user, and for installs the store install referrers), is queued in the event store and then sent,
 * oldest first, to the attribution server's events API. An event leaves the queue once the server
 * took it (or refused it as malformed, 4xx); when sending fails otherwise (no server configured, no
 * network, server error) it stays queued for the next flush. reset stops the sending under way.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.api.RequestFactory
import co.ab180.airbridge.internal.coroutine.CodedException
import co.ab180.airbridge.internal.coroutine.NonFiniteNumberAdapterFactory
import co.ab180.airbridge.internal.coroutine.StringUtils
import co.ab180.airbridge.internal.coroutine.TaskRunner
import co.ab180.airbridge.internal.data.database.EventStore
import co.ab180.airbridge.internal.data.database.StoredEvent
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.payload.PayloadMapper
import co.ab180.airbridge.internal.referrer.InstallReferrerClient
import co.ab180.airbridge.internal.signature.SignatureHelper
import co.ab180.dependencies.com.google.gson.GsonBuilder
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Job
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class EventSenderImpl : SeedDispatcher {
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val eventStore by KoinJavaComponent.inject<EventStore>(EventStore::class.java)
    private val deviceInfo by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)
    private val store by KoinJavaComponent.inject<AirbridgeStore>(AirbridgeStore::class.java)
    private val referrers by KoinJavaComponent.inject<InstallReferrerClient>(InstallReferrerClient::class.java)
    private val requestFactory by KoinJavaComponent.inject<RequestFactory>(RequestFactory::class.java)
    private val clock by KoinJavaComponent.inject<ClockProvider>(ClockProvider::class.java)
    private val api by lazy { requestFactory.apiService(config) }
    private val gson = GsonBuilder().registerTypeAdapterFactory(NonFiniteNumberAdapterFactory.INSTANCE).create()
    private val runner = TaskRunner("event-sender")
    /**
     * Running transmit jobs, so reset can cancel them; each job takes itself out when it
     * completes, whether it finished, failed or was cancelled.
     */
    private val sending = ConcurrentHashMap.newKeySet<Job>()

    override suspend fun sendSeed(seed: Seed) {
        // A seed with no event type is queued and sent as UNDEFINED.
        val type = seed.eventType ?: SessionEventType.UNDEFINED
        // The body is serialized once; that same string is queued, signed with the seed's creation
        // time and later sent unchanged, so the signature covers exactly what goes out.
        val body = gson.toJson(requestBody(seed, type))
        try {
            // The queue is bounded by the configured maximum count and size.
            eventStore.add(
                StoredEvent(seed.eventUUID ?: UUID.randomUUID().toString(), seed.createdTimeMillis, type.code(), body,
                    SignatureHelper.INSTANCE.sign(body, seed.createdTimeMillis)),
                config.eventMaximumBufferCount, config.eventMaximumBufferSize
            )
        } catch (e: Exception) {
            // An event that cannot be queued is only logged; nothing is flushed for it.
            Logger.w("Event ${type.name} could not be queued: $e")
            return
        }
        // Each queued event starts a flush, which also sends anything left from earlier failures.
        flush()
    }

    override fun flush() {
        // Each call launches its own transmit job on the runner.
        val job = runner.launch { transmit() }
        sending += job
        job.invokeOnCompletion { sending -= job }
    }

    override fun reset() {
        // Cancels the sending under way; events not yet removed stay queued for a later flush.
        sending.forEach { it.cancel() }
    }

    override fun close() = runner.close()

    private suspend fun transmit() {
        while (true) {
            // Takes the queue 20 at a time, oldest first, and keeps going until it is empty.
            val queued = eventStore.oldest(BATCH)
            if (queued.isEmpty()) return
            for (event in queued) {
                try {
                    api.trackEvent(event.type, event.createdAt, clock.currentTimeMillis(), event.body, event.signature)
                } catch (e: CodedException) {
                    // 429 and any status outside 400..499 end this flush with the event kept;
                    // other 4xx fall through to removal. Example: 400 is dropped, while 429 and
                    // 503 stay queued.
                    if (e.code !in 400..499 || e.code == 429) return
                    Logger.w("Event ${event.uuid} refused by the server (${e.code}), dropped")
                } catch (e: Exception) {
                    Logger.d("Events stay queued (${eventStore.count()}): $e")
                    // Any other failure, such as no network, ends the flush; this event and all
                    // after it stay queued.
                    return
                }
                // Reached after the server took the event or refused it as malformed; the transmit
                // clock is updated for each removed event.
                eventStore.remove(event.uuid)
                store.updateEventTransmitIntervalTimestamp(clock.currentTimeMillis())
            }
        }
    }

    private suspend fun requestBody(seed: Seed, type: SessionEventType): Map<String, Any?> {
        // Both install types mark the device payload as an install.
        val install = type == SessionEventType.ORGANIC_INSTALL || type == SessionEventType.DEEPLINK_INSTALL
        // The time-zone offset is in minutes at the seed's creation time, daylight saving
        // included. Example: UTC+9 gives 32 400 000 ms / 60 000 = 540.
        val device = PayloadMapper.buildRequestPayload(
            deviceInfo, config.token, null, store.getDeviceId(), install, deviceInfo.getUserId(), deviceInfo.getUserId() != null,
            deviceInfo.getPushToken(), TimeZone.getDefault().getOffset(seed.createdTimeMillis) / 60_000,
            config.isLocationCollectionEnabled, emptyMap()
        )
        // An empty alias map is sent as null; install referrers are gathered only when the seed
        // asks for them.
        return mapOf(
            "requestTimestamp" to clock.currentTimeMillis(),
            "sdkVersion" to StringUtils.VersionInfo.getVersion(),
            "platform" to config.platform,
            "eventUUID" to seed.eventUUID,
            "eventTimestamp" to seed.createdTimeMillis,
            "source" to seed.triggerType?.value,
            "device" to device,
            "user" to mapOf(
                "externalUserID" to deviceInfo.getUserId(),
                "externalUserPhone" to deviceInfo.getUserPhone(),
                "alias" to deviceInfo.getUserAlias().ifEmpty { null },
                "attribution" to PayloadMapper.buildAttributionPayload(deviceInfo, false),
            ),
            "eventData" to mapOf(
                "goal" to seed.goalData,
                "deeplink" to seed.deeplink,
                "referrer" to seed.referrer,
                "pushToken" to seed.pushToken,
                "installReferrers" to if (seed.chkInstallReferrer) installReferrers() else null,
            ),
        )
    }

    /**
     * Each store's referrer appears only when its client returned one; the rest are filtered out,
     * so the map can be empty.
     */
    private suspend fun installReferrers(): Map<String, Any?> = mapOf(
        "google" to referrers.getGoogleReferrer()?.let { PayloadMapper.buildAppPayload(it) },
        "huawei" to referrers.getHuaweiReferrer()?.let { PayloadMapper.buildDevicePayload(it) },
        "galaxyStore" to referrers.getGalaxyStoreReferrer()?.let { PayloadMapper.buildNetworkPayload(it) },
        "oneStore" to referrers.getOneStoreReferrer()?.let { PayloadMapper.buildUserPayload(it) },
        "meta" to referrers.getMetaReferrer(config.facebookId)?.let { PayloadMapper.buildSessionPayload(it) },
    ).filterValues { it != null }

    private companion object {
        const val BATCH = 20
    }
}
