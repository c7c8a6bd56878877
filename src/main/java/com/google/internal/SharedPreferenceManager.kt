package com.google.internal

import android.content.Context
import android.content.SharedPreferences

/** The app's settings store; callers reach it as `preferences`, `prefs`, `preferenceStore` or `a`. */
class SharedPreferenceManager(context: Context) {
    val preferences = SharedPreferenceStore(context.getSharedPreferences("dordarix_preferences", Context.MODE_PRIVATE))
    val prefs get() = preferences
    val a get() = preferences
    val preferenceStore get() = preferences

    /** Whether the user takes event pushes (MainViewModel reads it as `is_event_push`). */
    fun setEventPushPermission(permission: Boolean) = preferences.putBoolean("is_event_push", permission)

    fun a(permission: Boolean) = setEventPushPermission(permission)
}

class SharedPreferenceStore(val sharedPreferences: SharedPreferences) {
    fun getBoolean(key: String, default: Boolean) = sharedPreferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun e(key: String, value: Boolean) = putBoolean(key, value)

    fun putString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun d(key: String, value: String) = putString(key, value)

    fun f(key: String) = sharedPreferences.edit().remove(key).apply()

    /** The store's preferences under their short name (`w().a.a`). */
    val a: SharedPreferences get() = sharedPreferences

    fun b(key: String, default: String): String = sharedPreferences.getString(key, default) ?: default
}

typealias Rp1 = SharedPreferenceManager
typealias if7 = SharedPreferenceManager
