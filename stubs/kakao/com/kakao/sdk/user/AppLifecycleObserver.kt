/*
 * Stand-in for the Kakao SDK's process lifecycle observer (com.kakao.sdk:v2-user, not served here): the
 * one instance the app registers with the process lifecycle; it keeps whether the app is in the
 * foreground, which the SDK's sign-in flow reads.
 */
package com.kakao.sdk.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver private constructor() : LifecycleEventObserver {
    @Volatile var isForeground = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> isForeground = true
            Lifecycle.Event.ON_STOP -> isForeground = false
            else -> {}
        }
    }

    companion object {
        @JvmStatic val instance by lazy { AppLifecycleObserver() }
    }
}
