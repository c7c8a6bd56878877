package com.google.internal

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.dordarix.dordarix.R

/** Window and transition helpers of the app's screens. */
object O2 {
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
