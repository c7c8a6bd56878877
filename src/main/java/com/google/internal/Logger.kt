/*
 * Sends the app's error messages to Android's log under one fixed tag.
 */
package com.google.internal

import android.util.Log

/** The app's log. */
object Logger {
    private const val TAG = "Dordarix"

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun error(message: String) = e(message)
}
