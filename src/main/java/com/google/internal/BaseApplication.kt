package com.google.internal

import android.app.Application
import com.dordarix.dordarix.NBApplication
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.dordarix.dordarix.core.CoreModule

/**
 * The missing base of [NBApplication]: creates the app-wide object graph and hands the
 * application its members from it before NBApplication's own set-up runs.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The SDKs' init providers (FacebookInitProvider, FirebaseInitProvider) start them before
        // the Application; in a host that runs no content providers they start here (both calls
        // do nothing once done).
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        AppGraph.init(this)
        NetworkModule.install()
        CoreModule.register()
        val app = this as NBApplication
        app.sharedPreferenceManager = AppGraph.get(SharedPreferenceManager::class.java)
        app.appUtils = AppGraph.get(AppUtils::class.java)
        app.brazeAnalyticsUtils = AppGraph.get(BrazeAnalyticsUtils::class.java)
        app.amplitudeAnalyticsUtils = AppGraph.get(AmplitudeAnalyticsUtils::class.java)
        app.buildConfigObject = AppGraph.get(BuildConfigObject::class.java)
    }
}
