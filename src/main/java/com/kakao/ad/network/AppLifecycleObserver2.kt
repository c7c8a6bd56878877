/*
 * The Kakao ad tracker's app lifecycle watcher (missing from the tree): subscribers are told whether
 * the app is started (at least one activity started), at once and at every change.
 */
package com.kakao.ad.network

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities and tells each subscriber true when the count goes from 0 to 1 and
 * false when it returns to 0. For example, A starts (1, true), B starts (2), A stops (1), B stops
 * (0, false). If the context gives no Application, no callbacks are registered, and subscribers
 * only ever get the first false.
 */
class AppLifecycleObserver2 private constructor(application: Application?) {
    private var startedActivities = 0
    /**
     * A copy-on-write list lets a callback cancel its own subscription during notifyAll, because
     * iteration runs over a snapshot.
     */
    private val subscribers = CopyOnWriteArrayList<Pair<Subscription, (Subscription, Boolean) -> Unit>>()

    init {
        application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The post-increment compares the count from before this start.
            override fun onActivityStarted(activity: Activity) { if (startedActivities++ == 0) notifyAll(true) }
            override fun onActivityStopped(activity: Activity) { if (--startedActivities == 0) notifyAll(false) }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun notifyAll(started: Boolean) = subscribers.forEach { (s, onNext) -> onNext(s, started) }

    /**
     * The entry is assigned after the subscription object exists, because cancel and isActive
     * refer to it; the first call gives the current state right away.
     */
    fun subscribe(onNext: (Subscription, Boolean) -> Unit): Subscription {
        lateinit var entry: Pair<Subscription, (Subscription, Boolean) -> Unit>
        val subscription = object : Subscription {
            override fun cancel() { subscribers.remove(entry) }
            override fun isActive() = subscribers.contains(entry)
        }
        entry = subscription to onNext
        // Adding before the first call means a cancel made inside that call removes the entry.
        subscribers.add(entry)
        onNext(subscription, startedActivities > 0)
        return subscription
    }

    companion object {
        fun create(context: Context) = AppLifecycleObserver2(context.applicationContext as? Application)
    }
}
