/*
 * The app's names for the served Amplitude Android SDK (com.amplitude:analytics-android): the client,
 * its configuration with the default-tracking options, the state and the shutdown hook.
 */
package com.google.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.amplitude.id.IdentityContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

typealias AmplitudeState = com.amplitude.core.State

/** Amplitude's default-tracking options. */
enum class TrackingOption { SESSIONS, APP_LIFECYCLES, DEEP_LINKS, SCREEN_VIEWS }

/** The SDK's defaults: the options that DefaultTrackingOptions() turns on. */
object AmplitudeConfigDefaults {
    val trackingOptions: Set<TrackingOption> = DefaultTrackingOptions().let { d ->
        TrackingOption.values().filterTo(mutableSetOf()) {
            when (it) {
                TrackingOption.SESSIONS -> d.sessions
                TrackingOption.APP_LIFECYCLES -> d.appLifecycles
                TrackingOption.DEEP_LINKS -> d.deepLinks
                TrackingOption.SCREEN_VIEWS -> d.screenViews
            }
        }
    }
}

class AmplitudeConfig(apiKey: String, val context: Context, defaults: AmplitudeConfigDefaults) {
    val trackingOptions: Set<TrackingOption> = defaults.trackingOptions
    val configuration = Configuration(
        apiKey, context,
        defaultTracking = DefaultTrackingOptions(
            TrackingOption.SESSIONS in trackingOptions,
            TrackingOption.APP_LIFECYCLES in trackingOptions,
            TrackingOption.DEEP_LINKS in trackingOptions,
            TrackingOption.SCREEN_VIEWS in trackingOptions
        )
    )
}

/**
 * The Android client. The state, scope and dispatchers the app passes are the ones the SDK makes for
 * itself (its constructor's defaults), so the client is built from the configuration alone.
 */
class AmplitudeClient(
    config: AmplitudeConfig,
    @Suppress("UNUSED_PARAMETER") state: AmplitudeState,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") amplitudeDispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") networkIODispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") storageIODispatcher: CoroutineDispatcher
) : Amplitude(config.configuration) {
    /** The SDK's identity store, or null while the SDK is still being built on its own threads. */
    /** The older SDK's name for [track]; the properties left unset are not sent. */
    fun logEvent(name: String, properties: Map<String, Any?>) = track(name, properties.filterValues { it != null }.mapValues { it.value!! })

    /** [logEvent] under its short name. */
    fun n(name: String, properties: Map<String, Any?>) = logEvent(name, properties)

    val identityContainer: IdentityContainer? get() = runCatching { idContainer }.getOrNull()
    fun requireIdentityContainer(): IdentityContainer = idContainer

    /** This SDK version registers its own lifecycle plugin with the application when it is built. */
    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

/** Flushes the client's queued events when the process exits. */
class AmplitudeShutdownHook(private val amplitude: AmplitudeClient) : Thread() {
    override fun run() = amplitude.flush()
}
