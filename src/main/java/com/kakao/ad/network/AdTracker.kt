/*
 * Builds tracking payloads for app events and passes them to an EventSender. On the first started
 * lifecycle signal it stops observing and sends an install event if the stored flag is unset, then
 * a launch event. If the referrer has not been checked yet, it also starts a referrer fetch. track
 * looks up the ad id asynchronously and fills a Tracker with the track id, app identity, SDK info,
 * device and network state, the event name and the stored referrer, then hands it to the sender.
 * Purchase results go through the billing helper and then the same path.
 */
package com.kakao.ad.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.kakao.ad.app.AdContext
import com.kakao.ad.app.PrefsStore
import com.kakao.ad.app.ConnectivityMonitor
import com.kakao.ad.billing.BillingManager
import com.kakao.ad.common.json.AppInstall
import com.kakao.ad.common.json.AppLaunch
import com.kakao.ad.common.json.Device
import com.kakao.ad.common.json.Event
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Page
import com.kakao.ad.common.json.Sdk
import com.kakao.ad.common.json.Site
import com.kakao.ad.common.json.Tracker

class AdTracker(private val trackId: String) {

    /**
     * The flags are stored as strings: true writes "Y" and false writes null, so any value other
     * than "Y" reads as false.
     */
    companion object InstallPrefs {
        var installed: Boolean
            get() = "Y" == PrefsStore.instance.getString("kakao-ad-tracker-installed", null)
            set(value) {
                PrefsStore.instance.putString("kakao-ad-tracker-installed", if (value) "Y" else null)
            }

        /**
         * Stays null until a fetch callback runs, and is written even when the callback delivers
         * null.
         */
        var referrer: String?
            get() = PrefsStore.instance.getString("kakao-ad-tracker-install-referrer", null)
            set(value) {
                PrefsStore.instance.putString("kakao-ad-tracker-install-referrer", value)
            }

        var referrerChecked: Boolean
            get() = "Y" == PrefsStore.instance.getString("kakao-ad-tracker-install-referrer-checked", null)
            set(value) {
                PrefsStore.instance.putString("kakao-ad-tracker-install-referrer-checked", if (value) "Y" else null)
            }
    }

    private val context: Context
        get() = AdContext.instance.context

    /**
     * Holds the package name and becomes the payload's site identifier.
     */
    private val deviceId: String = AdContext.instance.packageName
    /**
     * A null or blank version name is sent as UNKNOWN.
     */
    private val appVersion: String = AdContext.instance.versionName.let { if (it.isNullOrBlank()) "UNKNOWN" else it }

    private val sender = EventSender()

    init {
        // The first started signal cancels the observer, so launch is sent at most once per
        // AdTracker instance. Install is sent at most once across instances because of the stored
        // flag.
        AdContext.instance.observeLifecycle { observer, started ->
            if (!started) {
                return@observeLifecycle
            }

            observer.cancel()

            if (!installed) {
                // The flag is set before forwarding, so a later start never sends a second install
                // event, even if this one is lost.
                installed = true
                forward(AppInstall())
            }

            forward(AppLaunch())

            // referrerChecked is set only inside the fetch callback. When the service is
            // unavailable, not ready or fails, the fetch is tried again on a later instance's
            // first start.
            if (!referrerChecked) {
                InstallReferrerFetcher.fetch { referrer ->
                    InstallPrefs.referrer = referrer
                    InstallPrefs.referrerChecked = true
                }
            }
        }
    }

    private fun forward(event: Event) {
        track(event)
    }

    fun track(event: Event) {
        context.let { context ->
            AdIdManager.INSTANCE.fetchAdIdInfo(context) { adId, limitAdTracking ->
                val tracker = Tracker()

                tracker.track_id = trackId

                val site = Site()
                site.identifier = deviceId
                site.app_version = appVersion
                tracker.site = site

                val sdk = Sdk()
                sdk.type = "AA"
                sdk.version = "0.3.10"
                tracker.sdk = sdk

                val device = Device()

                // With limited ad tracking the ad id is cleared and dnt is Y; otherwise dnt is N.
                if (limitAdTracking) {
                    tracker.ad_id = null
                    device.dnt = "Y"
                } else {
                    tracker.ad_id = adId ?: "00000000-0000-0000-0000-000000000000"
                    device.dnt = "N"
                }

                // A null or blank carrier name is sent as UNKNOWN.
                device.carrier = ConnectivityMonitor.carrier().let { if (it.isNullOrBlank()) "UNKNOWN" else it }
                // network type codes follow ConnectivityManager's TYPE_* values
                device.network = when (ConnectivityMonitor.networkType()) {
                    ConnectivityManager.TYPE_WIFI -> "WIFI"
                    ConnectivityManager.TYPE_MOBILE -> "3G"
                    null -> "OFFLINE"
                    else -> "UNKNOWN"
                }
                tracker.device = device

                // The event code is the event's simple class name; for example, an AppLaunch event
                // is sent as AppLaunch.
                tracker.event_code = event::class.java.simpleName
                tracker.params = event

                val referrer = InstallPrefs.referrer
                // The page section is attached only when a non-blank referrer is stored, so events
                // built before the referrer fetch finishes carry none.
                if (!referrer.isNullOrBlank()) {
                    val page = Page()
                    page.ref_url = referrer
                    tracker.page = page
                }

                // Runs inside the ad-id callback, so the event is queued only once that lookup has
                // called back.
                sender.track(tracker)
            }
        }
    }

    /**
     * forward runs only when the billing helper invokes its callback with a parsed purchase.
     */
    fun trackInAppPurchase(resultData: Intent) {
        BillingManager.purchaseFromIntent(context, resultData) { inAppPurchase ->
            forward(inAppPurchase)
        }
    }

    /**
     * Same as trackInAppPurchase, but takes the purchase result as a string instead of an Intent.
     */
    fun trackInAppPurchaseData(resultData: String) {
        BillingManager.purchase(context, resultData) { inAppPurchase ->
            forward(inAppPurchase)
        }
    }
}
