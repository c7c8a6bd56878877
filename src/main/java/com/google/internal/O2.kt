package com.google.internal

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.dordarix.dordarix.R

/** Window and transition helpers of the app's screens. */
object O2 {
    /**
     * While [lifecycle] is started, [shown] runs when the keyboard comes up over [activity] and
     * [hidden] when it goes down.
     */
    fun a(activity: Activity, owner: androidx.lifecycle.LifecycleOwner, lifecycle: androidx.lifecycle.Lifecycle, shown: () -> Unit, hidden: () -> Unit) {
        val root = activity.window.decorView
        var open = false
        val listener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
            val now = androidx.core.view.ViewCompat.getRootWindowInsets(root)?.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime()) == true
            if (now != open) {
                open = now
                if (now) shown() else hidden()
            }
        }
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onStart(o: androidx.lifecycle.LifecycleOwner) = root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            override fun onStop(o: androidx.lifecycle.LifecycleOwner) = root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        })
    }

    /** White status bar with dark icons, the app's default. */
    fun d(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        e(activity, false)
    }

    /** Status bar icons: light ones over a dark screen ([dark]), dark ones otherwise. */
    fun e(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !dark
    }

    /** The closing transition of a screen that slid in. */
    fun f(activity: Activity) {
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
    }

    /** The opening transition: the new screen slides in from the right. */
    fun g(activity: Activity) {
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
    }
}
