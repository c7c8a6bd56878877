package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.setting.screen.container.SettingActivity
import com.google.android.material.tabs.TabLayout

/** Which consent a profile change is about. */
enum class PermissionType { PUSH, EMAIL, SMS }

typealias SC1 = PermissionType

/** Once the theme [themeOrdinal] (a [ThemeMode]) is chosen, the app is drawn in it. */
class ThemeChangeCallback(private val themeOrdinal: Int) : () -> kotlin.Unit {
    override fun invoke() {
        val theme = ThemeMode.values().firstOrNull { it.ordinal == themeOrdinal } ?: ThemeMode.LIGHT
        if (AppCompatDelegate.getDefaultNightMode() != theme.nightMode) AppCompatDelegate.setDefaultNightMode(theme.nightMode)
    }
}

/** Binding of `activity_setting`: the consent switches, the terms and licence rows, the theme tabs and the version. */
class ActivitySettingBinding(root: View) : SimpleDataBinding(root) {
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val noticeLayout: View = root.requireViewById(R.id.noticeLayout)
    val appPushSwitch: SwitchCompat = root.requireViewById(R.id.appPushSwitch)
    val noticeEmailSwitch: SwitchCompat = root.requireViewById(R.id.noticeEmailSwitch)
    val smsIconSwitch: SwitchCompat = root.requireViewById(R.id.smsIconSwitch)
    val themeTabLayout: TabLayout = root.requireViewById(R.id.themeTabLayout)
    val hiddenSection: View = root.requireViewById(R.id.hiddenSection)
    val hiddenMenu: View = root.requireViewById(R.id.hiddenMenu)
    val versionText: TextView = root.requireViewById(R.id.versionText)
    private val clickable: List<View> = listOf(appPushSwitch, noticeEmailSwitch, smsIconSwitch,
        root.requireViewById<View>(R.id.settingUseManual), root.requireViewById<View>(R.id.settingPrivacyManual), root.requireViewById<View>(R.id.settingSourceManual))

    /** The screen whose onClick gets the switches' and rows' clicks. */
    fun setActivity(activity: SettingActivity?) {
        clickable.forEach { v -> v.setOnClickListener(if (activity == null) null else View.OnClickListener { activity.onClick(it) }) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false))
    }
}

/** Binding of `custom_tab_theme`: one theme tab's title in its box, and the line after it. */
class CustomTabThemeBinding(root: View) : SimpleDataBinding(root) {
    val tabTitleLayout: ConstraintLayout = root.requireViewById(R.id.tab_title_layout)
    val tabTitle: TextView = root.requireViewById(R.id.tab_title)
    val divider: View = root.requireViewById(R.id.divider)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CustomTabThemeBinding(inflater.inflate(R.layout.custom_tab_theme, null, false))
    }
}
