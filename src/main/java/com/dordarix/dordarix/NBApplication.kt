/*
 * Sets up the whole app process at startup and keeps track of the foreground activity for
 * navigation helpers. onCreate runs in a fixed order: it fills buildConfigObject, configures
 * Kakao, then Facebook, Firebase, Amplitude, Airbridge and Braze, and finally registers for
 * process lifecycle events. Airbridge is built with auto-start off, so startAirbridgeTracking must
 * run after initAmplitude and initBraze, because it reads the Amplitude and Braze device IDs. The
 * companion statics and the lateinit utility fields are shared state that other code reads once
 * onCreate has run.
 */
package com.dordarix.dordarix

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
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
import com.google.internal.AmplitudeClient
import com.google.internal.AmplitudeConfig
import com.google.internal.AmplitudeConfigDefaults
import com.google.internal.AmplitudeShutdownHook
import com.google.internal.AmplitudeState
import com.google.internal.AppLifecycleIntegration
import com.google.internal.AppUtils
import com.google.internal.BaseApplication
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.BuildConfigObject
import com.google.internal.CustomInAppMessageListener
import com.google.internal.DeferredDeeplinkListener
import com.google.internal.ExecutorDispatcher
import com.google.internal.KakaoSdkConfig
import com.google.internal.LifecycleEventObserver
import com.google.internal.Logger
import com.google.internal.NavigationUtils
import com.google.internal.ProcessLifecycle
import com.google.internal.ProcessLifecycleListener
import com.google.internal.SharedPreferenceManager
import com.google.internal.TrackingOption
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.kakao.sdk.user.AppLifecycleObserver
import com.naver.maps.map.NaverMapSdk

import java.util.HashSet
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 스테이 전체 애플리케이션 설정 전역으로 설정되는 객체들
 */
class NBApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, ProcessLifecycleListener {


    /**
     * Both statics are assigned right after super.onCreate() in onCreate; reading either one
     * before that throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * 애플리케이션 interface
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: NBApplication

        /**
         * 어플리케이션의 context
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var nbApplicationContext: Context
    }

    /**
     * 어플리케이션의 shared preference util
     */
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * 어플리케이션의 utils들
     */
    lateinit var appUtils: AppUtils // 사용 안함
    /**
     * Its braze property is filled by initBraze.
     */
    lateinit var brazeAnalyticsUtils: BrazeAnalyticsUtils
    /**
     * Its amplitude property is filled by initAmplitude and later read by startAirbridgeTracking.
     */
    lateinit var amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
    /**
     * onCreate writes its values and then reads isDev and isCDNDev from it, so it must already be
     * assigned when onCreate starts.
     */
    lateinit var buildConfigObject: BuildConfigObject

    /**
     * 래퍼런스용 field(Util이 액션을 하기 위해 현재 엑티비티를 트랙킹하기 위함)
     */
    var currentActivity: NavigationUtils<*>? = null

    /**
     * 테스트 서버로 연결된 빌드인지 (알림이 스플래시를 거치지 않는다)
     */
    var testServerFlag = false

    /**
     * 애플리케이션 범위의 코루틴 스코프
     */
    val applicationScope = CoroutineScope(Dispatchers.IO)

    /**
     * Night mode is forced before super.onCreate(). The statics are set and this class is
     * registered as an activity callback before any SDK setup, so onActivityResumed tracks
     * activities from the first launch.
     */
    override fun onCreate() {
        // 항상 라이트 모드
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        instance = this
        nbApplicationContext = this
        registerActivityLifecycleCallbacks(this)

        // These values feed the later steps: isDev gates Stetho, and isCDNDev picks the dev or
        // release keys for Amplitude, Airbridge, Braze and the Kakao ad tracker.
        with(buildConfigObject) {
            this.isDev = false
            versionName = "4.17.8"
            BaseURL = "https://api.travelapp.example/"
            STAY_BaseURL = "https://stay-api.travelapp.example/"
            isCDNDev = false
            CDN_BaseURL = "https://cdn.travelapp.example/"
        }

        //Kakao SDK 초기화
        val kakaoAppKey: String = getString(R.string.kakao_app_key)
        // The scheme is the app key with a "kakao" prefix, for example key "abc" gives "kakaoabc".
        val customScheme = "kakao$kakaoAppKey"
        val serverHosts = ServerHosts()
        val approvalType = ApprovalType()
        val sdkType = KakaoSdkConfig.SdkType.KOTLIN
        val sdkIdentifier = SdkIdentifier(0)
        KakaoSdkConfig.hosts = serverHosts
        KakaoSdkConfig.loggingEnabled = false
        KakaoSdkConfig.approvalType = approvalType
        KakaoSdkConfig.applicationContextInfo =
            ApplicationContextInfo(this, kakaoAppKey, customScheme, sdkType, sdkIdentifier)
        KakaoSdkConfig.debugEnabled = false
        // Kakao AppLifecycleObserver 를 프로세스 라이프사이클에 등록
        try {
            // getInstance is looked up and invoked by reflection, and the result is cast to
            // LifecycleEventObserver. A missing method or a failed cast lands in the catch below.
            val appLifecycleObserver =
                AppLifecycleObserver::class.java.getDeclaredMethod("getInstance")
                    .invoke(AppLifecycleObserver::class.java) as LifecycleEventObserver
            appLifecycleObserver.let {
                ProcessLifecycle.instance.registry.addObserver(it)
            }
        } catch (e: Exception) {
            // A failure is only logged, and startup carries on without the Kakao observer.
            Logger.e("Failed to register AppLifecycleObserver $e")
        }
        // Log an app event
        AppEventsLogger.activateApp(this)
        // Stetho 초기화
        if (buildConfigObject.isDev) {
            // This runs only when isDev is true, and isDev is set to false at the top of this
            // method.
            Stetho.initializeWithDefaults(this)
        }
        //Analytics 초기화
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        // The local isDev takes isCDNDev, not buildConfigObject.isDev, so this one flag picks the
        // dev keys for every SDK set up below.
        val isDev = buildConfigObject.isCDNDev
        // Amplitude is set up before Airbridge so that startAirbridgeTracking can read its device
        // ID.
        initAmplitude(isDev)
        initAirbridge(isDev)
        // Verbose Braze logging is set before initBraze configures the SDK.
        BrazeLogger.logLevel = Log.VERBOSE
        val weakRefActivityListenerList: MutableSet<Class<*>> = HashSet()
        BrazeInAppMessageManager.getInstance()
            .ensureSubscribedToInAppMessageEvents(this)
        // Braze is configured after the in-app message manager has subscribed to events, and
        // before the custom listener is attached.
        initBraze(isDev)
        val inAppMessageManager = BrazeInAppMessageManager.getInstance()
        inAppMessageManager
            .setCustomInAppMessageManagerListener(CustomInAppMessageListener(context = this,
                brazeUtils = inAppMessageManager))
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(weakRefActivityListenerList))

        // This must come after initAmplitude and initBraze, because it reads both device IDs and
        // is the only place tracking starts.
        startAirbridgeTracking()
        // The key defaults to true when it is absent. On a fresh install the activation event is
        // logged once and the key is then stored as false, so later launches skip this block.
        if (sharedPreferenceManager.preferences.sharedPreferences.getBoolean("FIRST_OPEN", true)) {
            AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
            sharedPreferenceManager.preferences.putBoolean("FIRST_OPEN", false)
        }
        //Kakao AdFit 설정
        if (!KakaoAdTracker.isInitialized()) {
            // init runs only when the tracker is not already initialized. The isDev flag chooses
            // between the dev and release track IDs.
            KakaoAdTracker.init(applicationContext,
                if (isDev) getString(R.string.kakao_ad_track_id_dev) else getString(R.string.kakao_ad_track_id))
        }
        /**
         * Firebase Crashlytics 수집 활성화
         */
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // The Naver map client is set with the client ID from string resources.
        NaverMapSdk.getInstance(this).client =
            NaverMapSdk.NaverCloudPlatformClient(getString(R.string.naver_map_sdk_client_id))

        // This registers this class as a process lifecycle observer, as the last step of startup.
        ProcessLifecycle.instance.registry.addObserver(this)
    }

    /**
     * Airbridge 트래킹 시작 (amplitude와 braze 디바이스 ID 연동 후 트래킹 시작)
     */
    fun startAirbridgeTracking() {
        // If Amplitude or its identityContainer is null, or the stored deviceId is null, this
        // default is used as the alias value.
        val defaultAmplitudeID = ""
        val amplitude = amplitudeAnalyticsUtils.amplitude
        val amplitudeID = (if (amplitude?.identityContainer != null) {
            amplitude.requireIdentityContainer().identityManager.getIdentity().deviceId
        } else {
            null
        }) ?: defaultAmplitudeID
        // Aliases are attached before startTracking, so the first tracked events already carry
        // both device IDs.
        Airbridge.setDeviceAlias("amplitude_device_id", amplitudeID)
        Airbridge.setDeviceAlias("braze_device_id",
            Braze.getInstance(this).deviceId)
        // Tracking starts only here, because initAirbridge turns auto-start off.
        Airbridge.startTracking()
    }

    /**
     * 에어브릿지 초기화
     */
    fun initAirbridge(isDev: Boolean) {
        // isDev picks the app name and SDK token as a pair, either dev or release, so the two
        // always match.
        val airbridgeConfig = AirbridgeConfig.Builder(if (!isDev) {
            getString(R.string.airbridge_app_name)
        } else {
            getString(R.string.airbridge_app_name_dev)
        },
            if (!isDev) {
                getString(R.string.airbridge_sdk_token)
            } else {
                getString(R.string.airbridge_sdk_token_dev)
            })
            .setAutoStartTrackingEnabled(false)
            .setOnDeferredDeeplinkReceiveListener(DeferredDeeplinkListener())
            .setLifecycleIntegration(AppLifecycleIntegration())
            .build()

        // Airbridge is initialized here, but it does not track until startAirbridgeTracking calls
        // startTracking.
        Airbridge.init(application = this, config = airbridgeConfig)
    }

    /**
     * Amplitude(라이브러리) 초기화
     */
    fun initAmplitude(isDev: Boolean) {
        // isDev selects the dev or release Amplitude token.
        val awsSdkToken =
            if (isDev) getString(R.string.amplitude_sdk_token_dev) else getString(R.string.amplitude_sdk_token)
        val brazeDeviceId = Braze.getInstance(this).deviceId
        val configuration = AmplitudeConfig(awsSdkToken, applicationContext, AmplitudeConfigDefaults)
        // The client gets a SupervisorJob scope, so one failed child does not cancel the others.
        // It also gets one cached thread pool and two single-thread executors.
        val amplitude = AmplitudeClient(
            configuration,
            AmplitudeState(),
            CoroutineScope(SupervisorJob()),
            ExecutorDispatcher(Executors.newCachedThreadPool()),
            ExecutorDispatcher(Executors.newSingleThreadExecutor()),
            ExecutorDispatcher(Executors.newSingleThreadExecutor())
        )
        // The shutdown hook is handed the client when the JVM shuts down.
        Runtime.getRuntime().addShutdownHook(AmplitudeShutdownHook(amplitude))
        // 앱 라이프사이클 수집 옵션이 켜져 있으면 액티비티 콜백을 등록한다.
        if (configuration.trackingOptions.contains(TrackingOption.APP_LIFECYCLES)) {
            (configuration.context as Application)
                .registerActivityLifecycleCallbacks(amplitude.activityLifecycleCallbacks)
        }
        // Braze's device ID, read above, becomes the Amplitude device ID, so both SDKs report the
        // same ID.
        amplitude.setDeviceId(brazeDeviceId)
        // The client is stored here for startAirbridgeTracking to read.
        amplitudeAnalyticsUtils.amplitude = amplitude
    }

    /**
     * Braze(라이브러리) 초기화
     */
    fun initBraze(isDev: Boolean) {
        // isDev selects the dev or release API key. The endpoint, sender ID and push flags come
        // from resources no matter which key is chosen.
        val apiKey =
            if (!isDev) getString(R.string.com_braze_api_key) else getString(R.string.com_braze_api_key_dev)
        val customEndPoint = getString(R.string.com_braze_custom_endpoint)
        val sendID = getString(R.string.firebase_send_id)
        val isFcmPushRegistrationEnabled =
            resources.getBoolean(R.bool.com_braze_firebase_cloud_messaging_registration_enabled)
        val autoDeepLink =
            resources.getBoolean(R.bool.com_braze_handle_push_deep_links_automatically)
        val resName =
            resources.getResourceName(R.drawable.com_braze_push_small_notification_icon)
        // The SDK is disabled while the config is built, then re-enabled just before configure is
        // called.
        Braze.disableSdk(this)
        val brazeConfigBuilder = BrazeConfig.Builder()
        brazeConfigBuilder.setApiKey(apiKey)
        brazeConfigBuilder.setCustomEndpoint(customEndPoint)
        brazeConfigBuilder.setFirebaseCloudMessagingSenderIdKey(sendID)
        brazeConfigBuilder.setIsFirebaseCloudMessagingRegistrationEnabled(
            isFcmPushRegistrationEnabled)
        brazeConfigBuilder.setHandlePushDeepLinksAutomatically(autoDeepLink)
        brazeConfigBuilder.setSmallNotificationIcon(resName)
        brazeConfigBuilder.setIsPushWakeScreenForNotificationEnabled(false)
        // enableSdk comes before configure, so the new config is applied to an enabled SDK.
        Braze.enableSdk(this)
        Braze.configure(this, brazeConfigBuilder.build())
        // The Braze instance is stored after configure, so brazeAnalyticsUtils holds the
        // configured SDK.
        brazeAnalyticsUtils.braze = Braze.getInstance(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Only activities that implement NavigationUtils are recorded. Other activities leave the
     * previous value, and none of these callbacks reset it.
     */
    override fun onActivityResumed(activity: Activity) {
        /**네비게이션util에서 현재 엑티비티를 알수 있도록 트랙킹을 해준다.*/
        if (activity is NavigationUtils<*>) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
