/*
 * Runs the settings screen: it inflates the binding, sets up a toolbar with an up arrow, builds
 * one custom tab per theme mode and shows the app version. Clicks on the email, SMS and push
 * switches send a profile update to SettingViewModel with just that flag set, and the menu rows
 * open a web view or the license screen. Observers on the view model's profile, update and
 * permission streams write the switch states back, select the theme tab and show toasts. Selecting
 * a tab styles it and asks the view model for the theme at the tab's position, so tab order must
 * match ThemeMode ordinals.
 */
package com.dordarix.dordarix.features.setting.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.google.android.material.tabs.TabLayout
import com.google.internal.ActivitySettingBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.CustomTabThemeBinding
import com.google.internal.DimenUtils
import com.google.internal.KeyboardUtils
import com.google.internal.PermissionType
import com.google.internal.ThemeChangeCallback
import com.google.internal.ThemeMode
import com.google.internal.Typography
import com.google.internal.TypographyUtils
import com.google.internal.ViewUtils
import com.dordarix.model.rq.RqUserProfile
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.license.screen.container.LicenseActivity
import com.dordarix.dordarix.features.setting.viewModel.SettingViewModel
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {
    companion object {
        private const val DEFAULT_TAB = 0

        /**
         * Gives a tab the selected look (tinted background, secondary text colour) and then
         * requests the theme whose ordinal equals the tab position, passing that same ordinal to
         * ThemeChangeCallback.
         */
        private fun updateThemeTab(activity: SettingActivity, tab: View, themeOrdinal: Int)  {
            tab.findViewById<ConstraintLayout>(R.id.tab_title_layout)?.setBackgroundResource(R.drawable.tint_primary_transparency_radius6)
            tab.findViewById<TextView>(R.id.tab_title)?.let { tabTitle ->
                TypographyUtils.setTypography(Typography.BODY6, tabTitle, tabTitle, R.color.tint_secondary)
            }

            // For themeOrdinal 1 this picks the second ThemeMode; any ordinal outside the enum,
            // such as -1, falls back to LIGHT.
            val theme =
                ThemeMode.values().firstOrNull { it.ordinal == themeOrdinal } ?: ThemeMode.LIGHT
            activity.viewModel.updateThemeMode(theme.title, ThemeChangeCallback(themeOrdinal))
        }
    }

    object Launcher {
        /**
         * KeyboardUtils.afterStart runs only when the context is an Activity, so a launch from any
         * other context skips it.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
            (context as? Activity)?.let { KeyboardUtils.afterStart(it) }
        }
    }
    /**
     * Created lazily on first access through viewModels() and scoped to this activity.
     */
    val viewModel: SettingViewModel by viewModels()

    /**
     * Sends the title, the URL under loadUrl and a toolbar flag to BasicWebViewActivity;
     * SINGLE_TOP reuses that activity if it is already on top rather than stacking another.
     */
    fun openWebView(title: String, url: String) {
        val intent = Intent(this, BasicWebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("loadUrl", url)
        intent.putExtra("toolbar", true)
        intent.putExtra("title", title)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    /**
     * Reached from the layout through the activity variable set in onInitBinding; each switch
     * branch sends an RqUserProfile with only its own permission set here, tagged with a
     * PermissionType so the permissionResult observer knows which switch and message to update.
     */
    fun onClick(view: View) {
        viewModel
        when (view.id) {
            R.id.noticeEmailSwitch -> {
                getBinding().noticeEmailSwitch.isChecked != getBinding().noticeEmailSwitch.isChecked
                // A switch toggles itself before its click listener runs, so isChecked already
                // holds the new state the user chose.
                viewModel.updateUserProfile(
                    RqUserProfile().apply {
                        this.email_permission = getBinding().noticeEmailSwitch.isChecked
                    },
                    PermissionType.EMAIL
                )
            }
            R.id.smsIconSwitch -> {
                getBinding().smsIconSwitch.isChecked != getBinding().smsIconSwitch.isChecked
                viewModel.updateUserProfile(
                    RqUserProfile().apply { this.sms_permission = getBinding().smsIconSwitch.isChecked },
                    PermissionType.SMS
                )
            }
            R.id.appPushSwitch -> {
                getBinding().appPushSwitch.isChecked != getBinding().appPushSwitch.isChecked
                viewModel.updateUserProfile(
                    RqUserProfile().apply {
                        this.event_push_permission = getBinding().appPushSwitch.isChecked
                    },
                    PermissionType.PUSH
                )
            }
            // Both terms rows open the in-app web view, using a string resource as the URL.
            R.id.settingUseManual -> {
                openWebView(getString(R.string.text_use_manual), getString(R.string.use_term))
            }
            R.id.settingPrivacyManual -> {
                openWebView(
                    getString(R.string.text_curator_privacy),
                    getString(R.string.personal_term)
                )
            }
            R.id.settingSourceManual -> {
                startActivity(Intent(this, LicenseActivity::class.java))
            }
        }
    }

    /**
     * The lifecycle owner lets LiveData bound in the layout refresh, and the activity variable
     * gives the layout access to onClick.
     */
    override fun onInitBinding() {
        super.onInitBinding()
        getBinding().setLifecycleOwner(this)
        getBinding().setActivity(this)
        // ViewModel 생성
        viewModel
        // toolbar
        setSupportActionBar(getBinding().toolbar)
        supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            this.show()
        }

        val tabLayout = getBinding().themeTabLayout
        // ordinal 순서대로 탭 생성
        var idx = 0
        // Tabs are added in ThemeMode.values() order, so a tab's position equals its theme's
        // ordinal; updateThemeTab and the profile observer both depend on this.
        ThemeMode.values().forEach { theme ->
            val cur = idx++
            // tab header view
            val tabLayoutView = LayoutInflater.from(getBinding().root.context)
            val tab = CustomTabThemeBinding.inflate(tabLayoutView)
            // New tabs start with the unselected look (transparent background, gray text), the
            // same look onTabUnselected restores.
            tab.tabTitleLayout.setBackgroundResource(R.color.transparent)
            tab.tabTitle.run {
                text = theme.title
                TypographyUtils.setTypography(Typography.BODY6, this, this, R.color.gray_3)
            }
            // 탭 margin 설정
            tab.tabTitleLayout.run {
                // Only the outer edges get a 2dp margin: with N modes, cur 0 gets a left margin
                // and cur N-1 a right margin.
                if (cur == 0) {
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        it.leftMargin = DimenUtils.dpToPx(2)
                    }
                }
                // The last tab also hides its divider, since there is no tab after it.
                if (cur == ThemeMode.values().size - 1) {
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        it.rightMargin = DimenUtils.dpToPx(2)
                    }
                    // 라스트 라인 remove
                    tab.divider.visibility = View.GONE
                }
            }

            // The custom view is attached so the listeners can later find tab_title_layout and
            // tab_title inside it.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab.root))
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab built above has a custom view, which the non-null assertion depends
                // on.
                updateThemeTab(this@SettingActivity, tab.customView!!, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { view ->
                    view.findViewById<ConstraintLayout>(R.id.tab_title_layout)?.setBackgroundResource(R.color.transparent)
                    view.findViewById<TextView>(R.id.tab_title)?.let { tabTitle ->
                        TypographyUtils.setTypography(Typography.BODY6, tabTitle, tabTitle, R.color.gray_3)
                    }
                }
            }

            // Tapping the current tab again does nothing, so it sends no new theme request.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The notice section is shown only to logged-in users, matching the loadNotice call below.
        getBinding().noticeLayout.run {
            ViewUtils.setVisible(this, userSession().isLoggedIn())
        }

        // For versionName 1.2.0 the text reads V1.2.0; if NameNotFoundException is thrown, the
        // text keeps its layout value.
        try {
            val version = appInfo().versionName
            getBinding().versionText.text = "V$version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Both hidden parts are set to GONE on every start, whatever the login state.
        getBinding().hiddenSection.visibility = View.GONE
        getBinding().hiddenMenu.visibility = View.GONE

        if (userSession().isLoggedIn()) {
            viewModel.loadNotice()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressedDispatcher.onBackPressed()
        KeyboardUtils.afterBack(this)
        return false
    }

    override fun setObserver() {
        super.setObserver()

        // A null profile or missing data turns every switch off; the theme tab is chosen by
        // matching the stored theme string to a ThemeMode title, falling back to LIGHT.
        viewModel.profile.observe(this) {
            getBinding().noticeEmailSwitch.isChecked = it?.data?.email_permission ?: false
            getBinding().smsIconSwitch.isChecked = it?.data?.sms_permission ?: false
            getBinding().appPushSwitch.isChecked = it?.data?.event_push_permission ?: false

            val selectTab =
                ThemeMode.values().firstOrNull { theme -> viewModel.loadThemeString() == theme.title }
                    ?: ThemeMode.LIGHT
            // selectTab fires onTabSelected only when the selection changes, so updateThemeTab is
            // also called directly; as a result each profile emission styles the tab and requests
            // the theme again.
            getBinding().themeTabLayout.let { tab ->
                tab.selectTab(tab.getTabAt(selectTab.ordinal))
                updateThemeTab(
                    this@SettingActivity,
                    tab.getTabAt(selectTab.ordinal)?.customView!!,
                    selectTab.ordinal
                )
            }
        }

        // A toast is shown for each value the update stream emits, whatever its content.
        viewModel.profileUpdate.observe(this) {
            showToast(getString(R.string.message_updated_info))
        }

        // The pair is destructured into type and enabled; a null enabled counts as off, and any
        // other PermissionType is ignored.
        viewModel.permissionResult.observe(this) { (type, enabled) ->
            when (type) {
                PermissionType.PUSH -> {
                    // Setting isChecked in code does not fire onClick, so writing the result back
                    // does not send another update.
                    getBinding().appPushSwitch.isChecked = enabled == true
                    showToast(
                        resources.getString(
                            if (enabled == true) R.string.setting_enable_push else R.string.setting_disable_push
                        )
                    )}

                PermissionType.EMAIL -> {
                    getBinding().noticeEmailSwitch.isChecked = enabled == true
                    showToast(
                        resources.getString(
                            if (enabled == true) R.string.setting_enable_email else R.string.setting_disable_email
                        )
                    )}

                PermissionType.SMS -> {
                    getBinding().smsIconSwitch.isChecked = enabled == true
                    showToast(
                        resources.getString(
                            if (enabled == true) R.string.setting_enable_sms else R.string.setting_disable_sms
                        )
                    )}

                else -> {
                }
            }
        }
    }
}
