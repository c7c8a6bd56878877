/*
 * Starts the app process by fixing build settings and then setting up Kakao login, Facebook,
 * Firebase, Amplitude, Airbridge, Braze, the Kakao ad tracker and the Naver map client in a fixed
 * order inside onCreate. The Amplitude and Braze device IDs are set as Airbridge aliases before
 * tracking is started by hand, so both are in place when tracking begins. The class also watches
 * activity lifecycles to remember the last resumed BaseActivity. Its companion offers a static
 * application context, string lookup, version name and toast helpers.
 */
package com.dordarix.dordarix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.AppPreference
import com.google.internal.BaseActivity
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.BuildConfigObject
import com.google.internal.CustomInAppMessageManagerListener
import com.google.internal.NetworkManager
import com.google.internal.SharedPreferenceManager
import com.google.internal.dh6
import com.google.internal.dt1
import com.google.internal.l71
import com.google.internal.n01
import com.google.internal.ns3
import com.google.internal.showToast
import com.google.internal.showToastMessage
import com.google.internal.uj4
import com.google.internal.yd
import com.google.internal.zm1
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.naver.maps.map.NaverMapSdk

import dagger.hilt.android.HiltAndroidApp

import java.util.HashSet
import java.util.regex.Pattern

import javax.inject.Inject

@HiltAndroidApp
class DordarixApplication : Application(), Application.ActivityLifecycleCallbacks, uj4 {

    @Inject
    lateinit var amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
    @Inject
    lateinit var brazeAnalyticsUtils: BrazeAnalyticsUtils
    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    @Inject
    lateinit var preference: AppPreference
    /**
     * Set to each BaseActivity as it resumes, so it holds the most recently resumed one. Other
     * activity types leave it unchanged, and it stays null until the first such resume.
     */
    var currentActivity: BaseActivity<*>? = null

    companion object AppUtils {

        /**
         * Both are set at the start of onCreate. Reading them before that throws
         * UninitializedPropertyAccessException, as with any unset lateinit property.
         */
        lateinit var instance: DordarixApplication
        lateinit var dordarixApplicationContext: Context

        fun getString(resource: Int) = dordarixApplicationContext.getString(resource)
        /**
         * Returns the installed package's versionName. It gives an empty string when the package
         * lookup fails or versionName is null, because the fallback runs the pattern over an empty
         * string.
         */
        fun getVersionName() = try {
            dordarixApplicationContext.packageManager.getPackageInfo(dordarixApplicationContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } ?: Pattern.compile("_test").matcher("").replaceAll("")

        fun showToast(resource: Int) {
            dordarixApplicationContext.showToast(resource)
        }
        fun showToastMessage(message: String) {
            dordarixApplicationContext.showToastMessage(message)
        }
    }

    private val lazyProvider = l71.a(dt1.c)
    @Inject
    lateinit var networkManager: NetworkManager

    private var testServerFlag = false

    override fun onCreate() {
        // Forces the light theme app-wide before anything else in startup runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Hilt injects the @Inject fields during super.onCreate, so preference,
        // amplitudeAnalyticsUtils and the other injected fields may only be used after this call.
        super.onCreate()

        DordarixApplication.instance = this
        dordarixApplicationContext = this
        this.registerActivityLifecycleCallbacks(this)

        val app_version = "4.16.3"

        // Fills the shared build settings with fixed values. Because isStg is false, every init
        // call below picks the non-dev resources, for example R.string.com_braze_api_key rather
        // than the _dev key.
        val buildConfig = BuildConfigObject.getInstance().apply {
            isDebug = false
            this.app_version = app_version
            baseUrl = "https://api.service.example/"
            couponBaseUrl = "https://stay-api.service.example/"
            isStg = false
            cdn = "https://cdn.service.example/"
        }

        // kakaoLogin
        val kakaoAppKey = getString(R.string.kakao_app_key)
        // The scheme is the app key followed by "kakao", so a key "abc" gives "abckakao".
        val customScheme = kakaoAppKey + "kakao"
        val serverHosts = ServerHosts() // default

        // The default server hosts, the default approval type and the context built from the key
        // and scheme are stored in ns3 fields here.
        ns3.b = serverHosts

        val approvalType = ApprovalType() // default
        val identifier = SdkIdentifier()
        val kakaoLoginApplicationContext = ApplicationContextInfo(this, kakaoAppKey, customScheme, ns3.a.KOTLIN, identifier)
        ns3.c = false
        ns3.d = approvalType
        ns3.a = kakaoLoginApplicationContext
        ns3.e = false

        // facebook analytic
        AppEventsLogger.activateApp(this)

        // Runs only after the companion context is set and injection has filled preference.
        preference.init(DordarixApplication.dordarixApplicationContext)

        if (buildConfig.isDebug) {
            Stetho.initializeWithDefaults(this)
        }

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        // initialize sdk

        initAmplitude(buildConfig.isStg)
        // Initialize Airbridge
        initAirbridge(buildConfig.isStg)

        BrazeLogger.setLogLevel(Log.VERBOSE)
        val listeners: MutableSet<Class<*>> = HashSet()
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)
        // Initialize Braze.
        initBraze(buildConfig.isStg)

        // Once Braze is configured, the in-app message manager gets a custom listener built from
        // this application and the manager itself.
        BrazeInAppMessageManager.getInstance().apply {
            setCustomInAppMessageManagerListener(
                CustomInAppMessageManagerListener(
                    this@DordarixApplication,
                    this
                )
            )
        }
        // Register BrazeActivityLifecycleCallbackListener.
        this.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(listeners))

        // Amplitude device id, only when the Amplitude client holds one
        val amplitude = amplitudeAnalyticsUtils.amplitude
        // Stays null when the client is missing or its l member is null. The alias call below then
        // sends an empty string instead.
        val amplitudeCustomId = if (amplitude != null && amplitude.l != null) amplitude.g().a.b().b else null
        val brazeCustomId = Braze.getInstance(this).deviceId

        Airbridge.setDeviceAlias("amplitude_device_id", amplitudeCustomId ?: "")
        Airbridge.setDeviceAlias("braze_device_id", brazeCustomId)

        // initAirbridge turned automatic tracking off, so tracking starts only here, after both
        // device aliases are set.
        Airbridge.startTracking()

        // facebook send event
        if (sharedPreferenceManager.getFirstOpen()) {
            // The flag is cleared right after the event, so the activated-app event is logged once
            // while the flag is true and skipped on later launches.
            AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
            sharedPreferenceManager.setFirstOpen(false)
        }

        // The guard skips setup if the tracker is already initialised. The dev tracking ID is used
        // only when isStg is true.
        if (!KakaoAdTracker.isInitialized()) {
            KakaoAdTracker.init(this.applicationContext, if (buildConfig.isStg) this.getString(R.string.kakao_ad_track_id_dev) else this.getString(R.string.kakao_ad_track_id))
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        naverMapSdk()

        dh6.j.g.a(this)

    }

    /**
     * Resolves the resource IDs into the API key, endpoint, sender ID and push flags. It passes
     * the small icon by resource name rather than by ID and turns off screen wake for pushes.
     * brazeAnalyticsUtils receives the Braze instance only after configure has run.
     */
    private fun initBraze(isStg: Boolean) {
        val env = if (isStg) R.string.com_braze_api_key_dev else R.string.com_braze_api_key
        val brazeEndPoint = R.string.com_braze_custom_endpoint
        val firebaseSenderId = R.string.firebase_send_id
        val isFirebaseCloudMessagingRegistrationEnabled =
            R.bool.com_braze_firebase_cloud_messaging_registration_enabled
        val isHandlePushDeepLinksAutomatically =
            R.bool.com_braze_handle_push_deep_links_automatically

        val customSmallIconId: Int = R.drawable.com_braze_push_small_notification_icon
        val customSmallIcon: String =
            resources.getResourceName(customSmallIconId)

        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(getString(env))
            .setCustomEndpoint(getString(brazeEndPoint))
            .setFirebaseCloudMessagingSenderIdKey(getString(firebaseSenderId))
            .setIsFirebaseCloudMessagingRegistrationEnabled(
                resources.getBoolean(isFirebaseCloudMessagingRegistrationEnabled)
            )
            .setHandlePushDeepLinksAutomatically(
                resources.getBoolean(isHandlePushDeepLinksAutomatically)
            )
            .setSmallNotificationIcon(customSmallIcon)
            .setIsPushWakeScreenForNotificationEnabled(false)
            .build()

        // Initialize the Braze SDK.
        Braze.disableSdk(this)
        Braze.enableSdk(this)
        Braze.configure(this, brazeConfig)

        // Set the brazeAnalyticsUtils instance to the braze singleton.
        val braze = Braze.getInstance(DordarixApplication.dordarixApplicationContext)
        brazeAnalyticsUtils.braze = braze
    }

    /**
     * Picks the dev or production app name and token by stg. It turns off automatic tracking so
     * onCreate can set device aliases first, and it attaches this package's deferred-deeplink
     * listener and push-URI integration.
     */
    private fun initAirbridge(stg: Boolean) {
        val airbridgeAppName = if (stg) R.string.airbridge_app_name_dev else R.string.airbridge_app_name
        val airbridgeSdkToken = if (stg) R.string.airbridge_sdk_token_dev else R.string.airbridge_sdk_token

        val builder: AirbridgeConfig = AirbridgeConfig.Builder(
            getString(airbridgeAppName),
            getString(airbridgeSdkToken)
        )
            .setLogLevel(Log.DEBUG)
            .setAutoStartTrackingEnabled(false)
            .setOnDeferredDeeplinkReceiveListener(DeferredDeeplinkListener)
            .setLifecycleIntegration(NotificationUriIntegration)
            .build()
        Airbridge.init(this, builder)
    }

    /**
     * Reads the Braze device ID and builds the Amplitude client from the dev or production API key
     * and the application context. It hands the client that ID and stores the client in
     * amplitudeAnalyticsUtils, where onCreate later reads it for the Airbridge alias.
     */
    private fun initAmplitude(stg: Boolean) {
        val brazeDeviceId = Braze.getInstance(DordarixApplication.dordarixApplicationContext).deviceId
        val apiKey = if (stg) R.string.amplitude_sdk_token_dev else R.string.amplitude_sdk_token
        val configuration = yd(n01(getString(apiKey), applicationContext, zm1.f))
        configuration.l(brazeDeviceId)

        // Keep the Amplitude client in amplitudeAnalyticsUtils for use throughout the app.
        val amplitude = amplitudeAnalyticsUtils
        amplitude.amplitude = configuration
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity<*>) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Builds a client from the Naver client ID resource and compares it with the SDK's current
     * one. Only when they are not equal does it store the new client and recompute the dependent
     * value from it; an equal client leaves both fields as they are.
     */
    fun naverMapSdk(){
        val naverMapSdk = NaverMapSdk.c(this)

        // replace the client only when it differs from the current one
        val client = NaverMapSdk.e(getString(R.string.naver_map_sdk_client_id))
        if (client != naverMapSdk.d) {
            naverMapSdk.d = client
            naverMapSdk.e = client.a(naverMapSdk)
        }
    }
}
