package com.google.internal

import android.content.Context
import android.content.pm.ApplicationInfo

/** Settings of the installed app; [e] tells whether it is a debuggable build. */
class AppSettings(private val context: Context) {
    val e: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
