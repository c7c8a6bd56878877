/*
 * Turns app lifecycle transitions and public API calls into Seed records and hands them to the
 * injected SeedDispatcher from coroutines on a TaskRunner. startTracking registers a
 * LifecycleObserver and subscribes handleLifecycleChanges to State, which sends LAUNCHED,
 * IN_FOREGROUND, STOPPED and EXPIRED to the launch, foreground, transmit and session-end paths.
 * Those paths read and update the injected AirbridgeStore to pick an event type, such as install
 * or reopen, before tracking it. The AtomicBoolean flags started, closed and inBackground gate the
 * public calls: trackEvent and setReferrer do nothing before startTracking, and resumeSession
 * flushes only while not closed and not in background.
 */
package co.ab180.airbridge.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.AppLifecycle.State
import co.ab180.airbridge.internal.coroutine.TaskRunner
import co.ab180.airbridge.internal.log.Logger
import co.ab180.airbridge.internal.payload.PayloadMapper
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.model.Source
import co.ab180.airbridge.internal.referrer.EventRepository
import co.ab180.airbridge.internal.util.DeeplinkUtils
import co.ab180.dependencies.org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class TrackerImpl : TrackingManager, LifecycleObserver.Listener {

    /**
     * These are resolved lazily through inject, but config is read during construction because
     * trackInSessionLifecycle's initializer uses it.
     */
    private val config by inject(AirbridgeConfig::class.java)
    private val context by inject(Context::class.java)
    private val sessionHandler by inject(SeedDispatcher::class.java)
    private val sessionManager by inject(AirbridgeStore::class.java)
    private val eventRepository by inject(EventRepository::class.java)
    private val trackerRunner = TaskRunner("tracker-runner")
    private val lifecycleObserver = LifecycleObserver()
    /**
     * Set only by resume and read only by resumeSession; nothing here sets it back to false.
     */
    private val closed = AtomicBoolean(false)

    private val started = AtomicBoolean(false)
    /**
     * Starts true, so resumeSession does nothing until a LAUNCHED or IN_FOREGROUND transition
     * clears it.
     */
    private val inBackground = AtomicBoolean(true)
    /**
     * Decides whether ORGANIC_REOPEN and plain FOREGROUND produce a Seed or only a dispatcher
     * flush; setTrackingEnabled overwrites it at runtime.
     */
    private var trackInSessionLifecycle: Boolean = config.isTrackInSessionLifeCycleEventEnabled

    /**
     * Every Seed, from lifecycle paths and public calls alike, is sent from a coroutine on
     * trackerRunner rather than on the caller's thread.
     */
    private fun trackEvent(event: Seed) = trackerRunner.launch {
        sessionHandler.sendSeed(event)
    }

    private suspend fun handleLifecycleChanges(
        state: State,
        lastCheckedDeeplink: String?,
        deeplink: String?,
        referrer: String?,
        timestamp: Long
    ) {
        when (state) {
            State.LAUNCHED ->
                onAppLaunched(lastCheckedDeeplink, deeplink, referrer, timestamp)
            State.IN_FOREGROUND ->
                onAppInForegrounded(lastCheckedDeeplink, deeplink, referrer, timestamp)
            State.STOPPED ->
                transmitEvents(timestamp)
            State.EXPIRED ->
                endSession()
        }
    }

    private fun registerPushTokenListener() {
        // The first lambda is true while tracking has not started; each delivered token becomes a
        // REGISTER_PUSH_TOKEN Seed stamped with the current time.
        sessionManager.observeDeviceToken({ !started.get() }) { pushToken ->
            trackEvent(
                Seed(
                    eventType = SessionEventType.REGISTER_PUSH_TOKEN,
                    createdTimeMillis = System.currentTimeMillis(),
                    triggerType = Source.SDK,
                    pushToken = pushToken
                )
            )
        }
    }

    private fun endSession() {
        sessionHandler.reset()
        inBackground.set(true)
    }

    /**
     * Runs on the main dispatcher and does nothing when no listener is configured.
     */
    private fun notifyDeferredDeeplinkDetermined() = GlobalScope.launch(Dispatchers.Main) {
        config.onDeferredDeeplinkDetermineListener
            ?.onLaunchDeterminedDeferredDeeplink()
    }

    private fun registerLifecycleListener() {
        lifecycleObserver.register(context, this)
        // The suspend handler is passed by reference, so each State transition reaches
        // handleLifecycleChanges with its deeplink, referrer and timestamp.
        State.observe(this::handleLifecycleChanges)
    }

    private fun unregisterLifecycleListener() {
        State.unobserve()
        lifecycleObserver.unregister(context)
    }

    /**
     * Delegates to resume, which is what unregisters the observers and sets closed.
     */
    override fun close() {
        resume()
    }

    /**
     * Registers the observers without setting started, so trackEvent and setReferrer stay gated.
     */
    override fun pause() {
        registerLifecycleListener()
    }

    override fun resumeSession() {
        if (!closed.get() && !inBackground.get()) {
            sessionHandler.flush()
        }
    }

    override fun resume() {
        unregisterLifecycleListener()
        closed.set(true)
        started.set(false)
        inBackground.set(true)
    }

    override fun startTracking() {
        // getAndSet makes repeat calls no-ops; once resume clears started, a later call registers
        // again.
        if (started.getAndSet(true)) return
        registerLifecycleListener()
    }

    override fun flush() {
        sessionManager.clearCache()
    }

    override fun flushQueue() {
        sessionHandler.reset()
    }

    override fun isEnabled(): Boolean = started.get()

    override fun setDeviceId(uuid: String) {
        // registerPushTokenListener is handed over as the callback for the store to invoke.
        sessionManager.registerPushToken(uuid, this::registerPushTokenListener)
    }

    private fun processDeferredDeeplink(deeplink: String) = GlobalScope.launch(Dispatchers.Main) {
        val listener = config.onDeferredDeeplinkReceiveListener

        // The listener sees the resolved form of the link, but the Intent below uses the raw
        // deeplink; with no listener the link is always launched.
        if (listener == null || listener.shouldLaunchReceivedDeferredDeeplink(
                Uri.parse(eventRepository.resolveDeeplink(deeplink))
            )
        ) {
            try {
                val uri = Uri.parse(deeplink)
                val intent =
                    Intent(Intent.ACTION_VIEW, uri)
                        .apply {
                            // Android requires NEW_TASK when starting an activity from a
                            // non-Activity context such as the injected Context.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                DeeplinkUtils.prepareDeeplinkIntent(intent)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.w("Deferred deeplink data has been received but could not find any available activity that handle `$deeplink` link")
            }
        }
    }

    override fun setCurrentUser(
        id: String?,
        email: String?,
        phoneNumber: String?,
        userType: Map<String, String>?,
        params: Map<String, Any?>?
    ) {
        sessionManager.saveUserAttributes(id, email, phoneNumber, userType, params)
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        trackInSessionLifecycle = enabled
    }

    override fun setReferrer(deeplink: String) {
        // Dropped silently before startTracking, like the public trackEvent.
        if (!started.get()) return
        trackEvent(
            Seed(
                eventType = SessionEventType.INTERNAL_PLACEMENT_DEEPLINK_MOVE,
                createdTimeMillis = System.currentTimeMillis(),
                triggerType = Source.SDK,
                deeplink = deeplink
            )
        )
    }

    /**
     * Unlike the lifecycle paths, this stamps the Seed with the current time; goalData stays null
     * when event is null.
     */
    override fun trackEvent(eventType: SessionEventType, source: Source, event: Event?) {
        if (!started.get()) return
        trackEvent(
            Seed(
                eventType = eventType,
                createdTimeMillis = System.currentTimeMillis(),
                triggerType = source,
                goalData = event?.let { PayloadMapper.buildEventPayload(event) }
            )
        )
    }

    private suspend fun onAppLaunched(
        lastCheckedDeeplink: String?,
        deeplink: String?,
        referrer: String?,
        timestamp: Long
    ) {
        inBackground.set(false)
        // Done before the expiry check and event-type choice on every launch.
        sessionManager.updateEventTransmitIntervalTimestamp(0)

        val isSessionExpired = sessionManager.isExpired(timestamp)
        // Order matters: isReady wins over expiry, so a store that is ready and expired still
        // yields ORGANIC_INSTALL.
        var eventType = when {
            sessionManager.isReady() -> SessionEventType.ORGANIC_INSTALL
            isSessionExpired -> SessionEventType.ORGANIC_OPEN
            else -> SessionEventType.ORGANIC_REOPEN
        }

        if (DeeplinkUtils.shouldTrackDeeplink(lastCheckedDeeplink, deeplink)) {
            // The store may replace the type, for example with DEEPLINK_INSTALL, which then takes
            // the install path below.
            eventType = sessionManager.saveSessionEvent(eventType, deeplink)
        }

        // Installs always produce a Seed; ORGANIC_REOPEN is tracked only when
        // trackInSessionLifecycle is on and otherwise just flushes; every other type is always
        // tracked.
        if (eventType == SessionEventType.ORGANIC_INSTALL || eventType == SessionEventType.DEEPLINK_INSTALL) {
            processAppInstalledEvent(eventType, timestamp, deeplink, referrer)
        } else if (eventType == SessionEventType.ORGANIC_REOPEN) {
            if (trackInSessionLifecycle) {
                trackInternalEvent(eventType, timestamp, deeplink, referrer)
            } else {
                sessionHandler.flush()
            }
        } else {
            trackInternalEvent(eventType, timestamp, deeplink, referrer)
        }

        registerPushTokenListener()
        notifyDeferredDeeplinkDetermined()

        // Called last, after the push token listener and deferred deeplink notification have been
        // started.
        sessionManager.close()
    }

    private suspend fun transmitEvents(timestamp: Long) {
        // When background transmission is off the dispatcher is reset and flushing stops until the
        // app is back in the foreground.
        if (config.isTransmitEventOnBackgroundEnabled) {
            inBackground.set(false)
        } else {
            sessionHandler.reset()
            inBackground.set(true)
        }

        sessionManager.loadLongValue(timestamp)
    }

    private suspend fun processAppInstalledEvent(
        eventType: SessionEventType,
        timestamp: Long,
        deeplink: String?,
        referrer: String?
    ) {
        var sessionEventType = eventType
        var eventDeeplink = deeplink

        // Only ORGANIC_INSTALL consults the stored value, and eventDeeplink is replaced even when
        // that value is null, dropping the passed deeplink; a non-empty value upgrades the event
        // to DEEPLINK_INSTALL and launches it.
        if (eventType == SessionEventType.ORGANIC_INSTALL) {
            val deferredDeeplink = sessionManager.loadStringValue()
            eventDeeplink = deferredDeeplink
            if (!deferredDeeplink.isNullOrEmpty()) {
                sessionEventType = SessionEventType.DEEPLINK_INSTALL
                processDeferredDeeplink(deferredDeeplink)
            }
        }
        // Install Seeds alone carry the device id as eventUUID and set chkInstallReferrer.
        trackEvent(
            Seed(
                eventType = sessionEventType,
                eventUUID = sessionManager.getDeviceId(),
                createdTimeMillis = timestamp,
                triggerType = Source.SDK,
                deeplink = eventDeeplink,
                referrer = referrer,
                chkInstallReferrer = true
            )
        )
    }

    private suspend fun onAppInForegrounded(
        lastCheckedDeeplink: String?,
        deeplink: String?,
        referrer: String?,
        timestamp: Long
    ) {
        inBackground.set(false)

        val isSessionExpired = sessionManager.isExpired(timestamp)
        var eventType: SessionEventType = if (isSessionExpired) {
            SessionEventType.FOREGROUND_WITH_SESSION_EXPIRED
        } else {
            SessionEventType.FOREGROUND
        }

        sessionManager.loadSessionState()

        if (DeeplinkUtils.shouldTrackDeeplink(lastCheckedDeeplink, deeplink)) {
            eventType = sessionManager.saveSessionEvent(eventType, deeplink)
        }

        // FOREGROUND with tracking off only flushes; FOREGROUND_WITH_SESSION_EXPIRED or any type
        // returned by saveSessionEvent is always tracked.
        if (eventType != SessionEventType.FOREGROUND || trackInSessionLifecycle) {
            trackEvent(
                Seed(
                    eventType = eventType,
                    createdTimeMillis = timestamp,
                    triggerType = Source.SDK,
                    deeplink = deeplink,
                    referrer = referrer
                )
            )
        } else {
            sessionHandler.flush()
        }
    }

    /**
     * Uses the lifecycle timestamp rather than the current time, so Seeds keep the moment of the
     * transition.
     */
    private fun trackInternalEvent(
        eventType: SessionEventType,
        timestamp: Long,
        deeplink: String?,
        referrer: String?
    ) {
        trackEvent(
            Seed(
                eventType = eventType,
                createdTimeMillis = timestamp,
                triggerType = Source.SDK,
                deeplink = deeplink,
                referrer = referrer
            )
        )
    }
}
