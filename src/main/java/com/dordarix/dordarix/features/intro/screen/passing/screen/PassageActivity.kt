/*
 * Hosts the passage flow: it shows menus as fragments, keeps a back stack of them, and on
 * completion either returns RESULT_OK to the caller or opens MainActivity in a cleared task. The
 * choice depends on the start type. Binding setup binds the view model and shows PASSAGE_SCREEN
 * first. When the account manager's a() is true, it also runs the h65 subscription. It then
 * compares the stored FCM token with the one Braze holds: on a match it fetches the profile,
 * otherwise it requests a fresh Firebase token. Finally it observes the view model's b_4.
 */
package com.dordarix.dordarix.features.intro.screen.passing.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging
import com.google.internal.bs2
import com.google.internal.f7
import com.google.internal.f8
import com.google.internal.g57
import com.google.internal.h65
import com.google.internal.hh4
import com.google.internal.hp5
import com.google.internal.ih5
import com.google.internal.ip5
import com.google.internal.jp5
import com.google.internal.mi5
import com.google.internal.sk
import com.google.internal.ti2
import com.google.internal.ui2
import com.google.internal.v73
import com.google.internal.zi7
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.intro.screen.passing.viewmodel.PassageViewModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import java.util.LinkedList

class PassageActivity : bs2() {

    private val viewModel by viewModels<PassageViewModel>()
    /**
     * A missing extra, or one that is not a StartType, falls back to SPLASH.
     */
    private val startType by lazy {
        intent.getSerializableExtra(EXTRA_START_TYPE) as? StartType ?: StartType.SPLASH
    }

    /**
     * The last element is the menu currently shown; navigateTo keeps it in step with the fragments
     * it displays.
     */
    private val backStack by lazy {
        LinkedList<ui2>()
    }

    enum class StartType {
        SPLASH, MAIN, WELCOME_LOGIN
    }

    companion object Launcher {
        /**
         * After starting the activity, f7.g runs only when the context is an Activity; a
         * non-Activity context just starts the screen.
         */
        fun start(context: Context, startType: StartType) {
            Intent(context, PassageActivity::class.java).apply {
                putExtra(EXTRA_START_TYPE, startType)
            }.also {
                context.startActivity(it)
                (context as? Activity)?.let { activity -> f7.g(activity) }
            }
        }

        private const val EXTRA_START_TYPE = "START_TYPE"
    }

    /**
     * A null menu empties the back stack and shows nothing. A menu not already in the stack is
     * appended. A menu already in the stack pops everything above it and is shown again, for
     * example [A, B, C] with A becomes [A] using SlideRight.
     */
    private fun navigateTo(menu: ui2?, transition: ti2? = ti2.Default) {
        menu ?: let {
            backStack.clear()
            return
        }

        if (backStack.contains(menu)) {
            while (menu != backStack.last()) backStack.removeLast()
            // removeLast pops the menu itself, so the recursive call finds it absent, appends it
            // again and shows it.
            navigateTo(backStack.removeLast(), ti2.SlideRight)
            return
        }
        backStack.add(menu)

        when (menu) {
            // Only PASSAGE_SCREEN draws edge to edge with a transparent status bar; other menus
            // leave the window flags as they were set before.
            ui2.PASSAGE_SCREEN -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                window.statusBarColor = Color.TRANSPARENT
            }

            else -> {}
        }

        v73.a(menu).apply {
            // The completion callback depends on startType: MAIN hands RESULT_OK back to the
            // caller, while SPLASH and WELCOME_LOGIN open MainActivity.
            h = mi5 {
                with(this@PassageActivity) {
                    when (startType) {
                        StartType.MAIN -> {
                            setResult(RESULT_OK, Intent())
                            finish()
                        }

                        StartType.SPLASH, StartType.WELCOME_LOGIN -> {
                            val index: hh4.a? = hh4.a.MainPageHomeTypeFragment
                            Intent(this, MainActivity::class.java).apply {
                                // The home fragment's position travels as the "index" extra for
                                // MainActivity.
                                putExtra("index", index?.position)
                                // CLEAR_TASK with NEW_TASK drops this activity's task, so Back
                                // from MainActivity cannot return to the passage flow.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }.also { startActivity(it) }
                            finish()
                        }
                    }
                }
            }

            // Fragments request further screens through this callback, so every move passes
            // through navigateTo and updates the back stack.
            g_2 = ih5 { fragment, transition ->
                navigateTo(fragment, transition)
            }
        }.let {
            // The built object is shown in the container with id (binding as f8).b.id, tagged with
            // the menu's fragmentName.
            f7.d(this, supportFragmentManager, (binding as f8).b.id, it, menu.fragmentName, transition)
        }

    }

    /**
     * The result must be an f8, because navigateTo and onInitBinding cast binding to f8.
     */
    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return DataBindingUtil.inflate<f8>(
            layoutInflater,
            R.layout.activity_passage,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.apply {
            (this as f8).let {
                lifecycleOwner = this@PassageActivity
                it.b(viewModel)
            }
            // The first screen is shown only after the view model is bound to the layout.
            navigateTo(ui2.PASSAGE_SCREEN)
        }

        g_2 = jp5(this)

        val accountManager = viewModel.profileRepository.b
        if (accountManager.a()) {
            // The work is subscribed on g57.b, delivered through sk.a(), and its result goes to
            // h65.
            zi7(accountManager.c.get().o().subscribeOn(g57.b), sk.a()).subscribe(h65(accountManager))
        }

        // Skip token registration when the stored FCM token matches the one registered at Braze
        val preferences: SharedPreferences? = w().a.a
        // The comparison runs only when preferences exist and "fcm_flag" is stored as false; an
        // absent flag defaults to true and counts as unregistered. Stored "abc" with Braze "abc"
        // matches; a missing Braze token becomes the "null" sentinel and fails.
        val isTokenRegistered = if (preferences != null && !preferences.getBoolean("fcm_flag", true)) {
            val savedToken = w().a.b("fcm_token", "")
            val braze: Braze? = q().a
            val registeredPushToken = braze?.registeredPushToken ?: "null"
            savedToken != "" && registeredPushToken != "null" && savedToken == registeredPushToken
        } else {
            false
        }
        // On a match the profile is fetched directly; otherwise hp5 receives the new token task's
        // result.
        if (isTokenRegistered) {
            viewModel.fetchUserProfile()
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(hp5(this))
        }

        // b_4 carries the action string that PassageViewModel posts when the profile request
        // fails.
        viewModel.b_4.observe(this, ip5(this))
    }
}
