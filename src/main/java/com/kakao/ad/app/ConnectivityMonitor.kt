/*
 * The Kakao ad tracker's network watcher (missing from the tree): the carrier name, the active
 * network type, and subscriptions told when the network comes up or goes down.
 */
package com.kakao.ad.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.kakao.ad.network.Subscription

object ConnectivityMonitor {
    private val context get() = AdContext.instance.context

    @JvmStatic fun carrier(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    @Suppress("DEPRECATION")
    @JvmStatic fun networkType(): Int? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
            ?.takeIf { it.isConnected }?.type

    /** Tells [onChange] at once and at every connectivity change whether a network is up. */
    fun subscribe(onChange: (Subscription, Boolean) -> Unit): Subscription {
        lateinit var subscription: Subscription
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) = onChange(subscription, networkType() != null)
        }
        subscription = object : Subscription {
            private var active = true
            override fun cancel() {
                if (active) context.unregisterReceiver(receiver)
                active = false
            }
            override fun isActive() = active
        }
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        onChange(subscription, networkType() != null)
        return subscription
    }
}
