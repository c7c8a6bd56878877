/*
 * Watches the application's activities for the tracker: the first resumed activity is the launch,
 * a resume after all activities stopped is a return to the foreground, the last stop sends the app
 * to the background, where the session expires after the configured timeout. The listener is
 * told of every resume (to send what is queued) and of the last activity's end.
 */
package co.ab180.airbridge.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.AppLifecycle.State
import co.ab180.airbridge.internal.util.DeeplinkUtils
import co.ab180.dependencies.org.koin.java.KoinJavaComponent

class LifecycleObserver {
    interface Listener {
        fun resumeSession()
        fun flushQueue()
    }

    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    /**
     * Runs the session-expiry timer on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fires only if no activity resumes within the timeout after the app went to the background.
     */
    private val expire = Runnable { State.emit(State.EXPIRED, null, null) }
    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    @Synchronized
    fun register(context: Context, listener: Listener) {
        // A second register is ignored until unregister clears the callbacks.
        if (callbacks != null) return
        val application = context.applicationContext as Application
        callbacks = object : Application.ActivityLifecycleCallbacks {
            private var launched = false
            private var background = false
            private var started = 0
            private var created = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                created++
            }

            override fun onActivityStarted(activity: Activity) {
                started++
            }

            override fun onActivityResumed(activity: Activity) {
                // Any resume cancels a pending expiry, so returning within the timeout keeps the
                // session.
                handler.removeCallbacks(expire)
                val intent = activity.intent
                // No deep link when the intent carries the EXTRA_FROM_AIRBRIDGE flag; otherwise
                // the integration's data string, falling back to the intent's.
                val deeplink = if (intent?.getBooleanExtra(DeeplinkUtils.EXTRA_FROM_AIRBRIDGE, false) == true) null
                    else Airbridge.lifecycleIntegration?.getDataString(activity) ?: intent?.dataString
                val referrer = activity.referrer?.toString()
                // Only the first resume emits LAUNCHED, and a resume after the background emits
                // IN_FOREGROUND; switching between activities emits nothing but still resumes the
                // session.
                when {
                    !launched -> { launched = true; State.emit(State.LAUNCHED, deeplink, referrer) }
                    background -> State.emit(State.IN_FOREGROUND, deeplink, referrer)
                }
                background = false
                listener.resumeSession()
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Example: A starts (1), B starts (2), A stops (1), B stops (0) emits STOPPED
                // once. The background flag blocks repeats, and resetting to zero drops negative
                // counts from activities started before registration.
                if (--started <= 0 && launched && !background) {
                    started = 0
                    background = true
                    State.emit(State.STOPPED, null, null)
                    handler.postDelayed(expire, config.sessionTimeoutMillis)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // When the created count reaches zero, the queue is flushed; the count is clamped
                // at zero for the same reason as started.
                if (--created <= 0) {
                    created = 0
                    listener.flushQueue()
                }
            }
        }.also { application.registerActivityLifecycleCallbacks(it) }
    }

    @Synchronized
    fun unregister(context: Context) {
        // Cancels a pending expiry; a later register builds new callbacks with fresh counters.
        handler.removeCallbacks(expire)
        callbacks?.let { (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(it) }
        callbacks = null
    }
}
