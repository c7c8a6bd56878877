package com.google.internal

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dordarix.dordarix.R

/**
 * A screen that needs the user signed in: it says so, opens the sign-in screen where the app has
 * one, and runs [onLoggedIn] once when the screen comes back signed in.
 */
object LoginRequest {
    private const val LOGIN_SCREEN = "com.dordarix.dordarix.features.login.screen.LoginActivity"
    private val pending = HashMap<ComponentActivity, DefaultLifecycleObserver>()

    fun request(activity: ComponentActivity, onLoggedIn: () -> kotlin.Unit) {
        ToastHelper.show(activity, activity.getString(R.string.favorite_login_required))
        val token = AppGraph.get(NBToken::class.java)
        pending.remove(activity)?.let { activity.lifecycle.removeObserver(it) }
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (token.isLoggedIn()) {
                    activity.lifecycle.removeObserver(this)
                    pending.remove(activity)
                    onLoggedIn()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                activity.lifecycle.removeObserver(this)
                pending.remove(activity)
            }
        }
        pending[activity] = observer
        activity.lifecycle.addObserver(observer)
        val login = Intent().setClassName(activity, LOGIN_SCREEN)
        if (login.resolveActivity(activity.packageManager) != null) activity.startActivity(login)
    }
}
