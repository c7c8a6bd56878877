/*
 * Shows a welcome screen whose logo image comes from Firebase Remote Config. Callers use launch(),
 * which picks a dev or prod string resource from the shared o80 instance's d flag, sets the fetch
 * interval and fetches. The qn6 and rn6 listeners receive that string and a callback that, when
 * invoked with an image string, starts this activity. On creation the activity reads that string
 * back from the intent extra, loads it into the layout and subscribes to the view model's four
 * events.
 */
package com.dordarix.dordarix.features.intro.screen.welcome.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.internal.cl0
import com.google.internal.e09
import com.google.internal.f09
import com.google.internal.fc
import com.google.internal.g09
import com.google.internal.h09
import com.google.internal.hh4
import com.google.internal.i09
import com.google.internal.o80
import com.google.internal.qn6
import com.google.internal.rn6
import com.google.internal.u03
import com.google.internal.vv2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.model.dordarixModel.ImageModel
import com.dordarix.dordarix.features.intro.screen.welcome.viewmodel.WelcomePageViewModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity

class WelcomePageActivity : vv2<fc>() {

    companion object Launcher {

        /**
         * The screen is started only inside welcomeImageResult, so it opens when configCallback
         * hands it an image string, not when launch returns.
         */
        fun launch(
            activity: Activity,
            context: Context,
            onComplete: (() -> Unit)? = null
        ){
            val welcomeImageResult = object : (String) -> Unit {
                override fun invoke(welcomeImage: String) {
                    Intent(activity, WelcomePageActivity::class.java)
                        .apply {
                            putExtra("welcomeImage", welcomeImage)
                            // SINGLE_TOP stops a second welcome screen from stacking on an
                            // existing one; that instance gets onNewIntent and keeps its earlier
                            // extras.
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                        .also { context.startActivity(it) }

                    onComplete?.invoke() // به اتمام رسیدن عملیات
                }
            }

            val configCallback = WelcomeConfigCallback(welcomeImageResult)

            // o80.f is created lazily here and again before each later read, so every check sees
            // the same shared instance.
            if (o80.f == null) {
                o80.f = o80()
            }
            val welcomeLink = if ((o80.f as o80).d)
                activity.getString(R.string.firebase_remote_config_dev_welcom_logo)
            else
                activity.getString(R.string.firebase_remote_config_prod_welcom_logo)

            Firebase.remoteConfig.also { remote ->
                if (o80.f == null) {
                    o80.f = o80()
                }
                // When d is true, refetches are allowed every 60 seconds; otherwise cached values
                // are reused for up to 3600 seconds, one hour.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(
                        if ((o80.f as o80).d) 60L else 3600L
                    )
                .build()

            // Settings and in-app defaults are applied before fetchAndActivate, so reads fall back
            // to remote_config_defaults when nothing has been fetched.
            remote.setConfigSettingsAsync(configSettings)
            remote.setDefaultsAsync(R.xml.remote_config_defaults)
            // The complete listener is bound to activity and is removed when that activity stops;
            // the failure listener has no activity and stays registered.
            remote.fetchAndActivate()
                .addOnCompleteListener(activity,qn6(
                    remote,
                    welcomeLink,
                    configCallback,
                ))
                .addOnFailureListener  (rn6(
                    remote,
                    welcomeLink,
                    configCallback,
                ))
            }
        }
    }

    private val viewModel: WelcomePageViewModel by viewModels()

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return fc.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        // Lets LiveData-backed expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.b(viewModel)

        val imageJson = intent.getStringExtra("welcomeImage")
        // The coupon logo arrives as a plain URL, any other value is an ImageModel in JSON
        if (imageJson == "https://cdn.shop.example/static/images/light_welcom_logo_coupon_240517.png") {
            u03.g(binding.b, imageJson, null, false, 18)
        }
        else {
            // Any other value is parsed as an ImageModel, and only its light image is loaded.
            val imageModel = Gson().fromJson(imageJson, ImageModel::class.java)
            u03.g(binding.b, imageModel.light, null, false, 18)
        }

        viewModel.run {

            // Each event gets its own observer, created with this activity as the lifecycle owner.
            startupEvent.observe(this@WelcomePageActivity,f09(this@WelcomePageActivity))
            logoutEvent.observe(this@WelcomePageActivity,g09(this@WelcomePageActivity))
            errorEvent.observe(this@WelcomePageActivity,h09(this@WelcomePageActivity))
            consentEvent.observe(this@WelcomePageActivity,i09(this@WelcomePageActivity))
        }

        g = e09(this)

        if (o80.f == null) {
            o80.f = o80()
        }
        // The logo click listener is attached only when the shared o80 instance's a flag is true.
        if ((o80.f as o80).a){
            binding.b.setOnClickListener(cl0(1, this))
        }
    }

    private fun navigateToMain() {
        hh4.a.MainPageHomeTypeFragment.let { homeType ->
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    // Carries the position of hh4.a's MainPageHomeTypeFragment, or null when that
                    // value is null.
                    putExtra("index", homeType?.position)
                    // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity
                    // becomes its root and Back cannot return here.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )

            finish()

        }
    }
}
