/*
 * Launch screen that decides where the app goes next. On resume it finishes itself if its task
 * already holds another activity; otherwise it calls f on its view model with hu1.b.a. The view
 * model's side effects arrive in handleError, which opens the main or dormancy screen, shows
 * messages through lC.e, calls v().d with varying arguments, or fetches Firebase Remote Config.
 * Launcher restarts this screen as the root of a fresh task.
 */
package com.dordarix.dordarix.features.splash.screen.container

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.internal.Ac1
import com.google.internal.Bc1
import com.google.internal.ED0
import com.google.internal.GQ
import com.google.internal.K1
import com.google.internal.O2
import com.google.internal.Sa0
import com.google.internal.Xt1
import com.google.internal.Zt1
import com.google.internal.au1
import com.google.internal.bu1
import com.google.internal.cu1
import com.google.internal.cy
import com.google.internal.du1
import com.google.internal.eu1
import com.google.internal.hu1
import com.google.internal.ku1
import com.google.internal.lC
import com.google.internal.lu1
import com.google.internal.py
import com.google.internal.yM1
import com.google.internal.z00
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.dormancy.screen.container.DormancyActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.splash.viewModel.SplashViewModel

class SplashActivity : Sa0 () {

    private val viewModel: SplashViewModel by viewModels()

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return K1.b(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        (binding as K1).b.setContent(py.b_3)

    }

    /** 액티비티 스택 중에 다른 액티비티가 한개이상 있다면 (2개이상) 종료.*/
    override fun onResume() {
        super.onResume()
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is requested, and its numActivities includes this screen. A count of 2
        // finishes the splash, while a count of 1, or 0 from an empty list, goes on to the view
        // model.
        val runningTasks = am.getRunningTasks(1)
        val cnt = if (runningTasks.isEmpty()) 0 else runningTasks[0].numActivities
        if (cnt > 1) {
            finish()
        } else {
            viewModel.f(hu1.b.a)
        }
    }

    override fun onStart() {
        super.onStart()

        O2.d(this)
    }

    override fun setObserver() {
        super.setObserver()

        viewModel.d(this, ::render, ::handleError)

    }

    /**
     * State updates are accepted but ignored, so nothing on screen depends on them.
     */
    private fun render(state: lu1) = with (state) {

    }

    private fun handleError(sideEffect: ku1) = with (sideEffect) {
        when (this) {
            is ku1.i -> {
                // Navigation to the main screen is skipped while v().b_3 is showing; a null b_3
                // counts as not showing.
                if (v().b_3?.isShowing != true) {
                    /** 메인 화면으로 */
                    val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                        putExtra("index", ED0.a.MainPageHomeTypeFragment?.position)
                        // NEW_TASK together with CLEAR_TASK empties the current task, so the main
                        // screen becomes its root and Back cannot return here; finish() then ends
                        // this instance as well.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                    finish()
                }
            }
            is ku1.h -> {
                // Unlike the main-screen branch, this one leaves the splash running beneath the
                // dormancy screen.
                startActivity(Intent(this@SplashActivity, DormancyActivity::class.java))
            }
            is ku1.b -> {
                // The b, e and d branches pass 0.3f to v().d, while the c branch passes 0.7f. Each
                // wraps a callback bound to this activity, and e and d also carry the side
                // effect's payload.
                v().d (
                    this@SplashActivity,
                    cy(true, 1276747560, Xt1(this@SplashActivity)),
                    0.3f,
                    z00.k
                )
            }
            is ku1.f -> {
                lC.e(this@SplashActivity, a ?: "")
            }
            is ku1.e -> {
                v().d (
                    this@SplashActivity,
                    cy(true, -54134827, du1(this@SplashActivity, a ?: "")),
                    0.3f,
                    eu1.h
                )
            }
            is ku1.g -> {
                val isDebuggable = t().e

                val activity = this@SplashActivity
                val navigationUtils = GQ(1, activity)
                // Debuggable builds get the dev message and a 60-second minimum fetch interval.
                // Other builds get the normal message and 3600 seconds, so cached values are
                // reused for up to an hour.
                val firebaseRemoteConfigForceUpdateMessage = when (isDebuggable) {
                    true -> activity.getString(R.string.firebase_remote_config_forced_update_message_dev)
                    false -> activity.getString(R.string.firebase_remote_config_forced_update_message)
                }
                val remoteConfig = Firebase.remoteConfig

                remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                    minimumFetchIntervalInSeconds = when (isDebuggable) {
                        true -> 60L
                        false -> 3600L
                    }
                })
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                // The completion listener is tied to this activity and is removed when it stops,
                // while the failure listener is not; both get the same config, message and GQ.
                remoteConfig.fetchAndActivate().addOnCompleteListener(this@SplashActivity, Ac1 (remoteConfig, firebaseRemoteConfigForceUpdateMessage, navigationUtils))
                    .addOnFailureListener(Bc1 (remoteConfig, firebaseRemoteConfigForceUpdateMessage, navigationUtils))
            }
            is ku1.c -> {
                O2.e(this@SplashActivity, true)
                v().d (
                    this@SplashActivity,
                    cy(true, -124692035, Zt1(this@SplashActivity)),
                    0.7f,
                    au1.h
                )
            }
            is ku1.d -> {
                val pushNotificationReceiveEntity = this.a
                v().d (
                    this@SplashActivity,
                    cy(true, 790861669, bu1(this@SplashActivity, pushNotificationReceiveEntity)),
                    0.3f,
                    cu1.i
                )
            }
            is ku1.a -> {
                // For a yM1.a error, x() is called on the application's current activity, which
                // may not be this one; any other error shows its a through lC.e.
                when (val error = this.a) {
                    is yM1.a -> {
                        NBApplication.instance.currentActivity?.x()
                    }
                    else -> lC.e(this@SplashActivity, error.a)
                }
            }
        }
    }

    object Launcher {
        fun start(context: Context) {
            // The three flags discard every activity in the task, so the splash becomes its only
            // root.
            context.startActivity(
                Intent(context, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
        }
    }
}
