package com.google.internal

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import com.dordarix.model.rp.RpEventBanner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job

/**
 * The main screen's own base: its view model, the search tab's hub fragment, the check-in watch
 * it runs when it comes back, its back handling and its notification set-up.
 */
abstract class MainBaseActivity<B : ViewDataBinding> : BaseActivity<B>() {
    /** Run on each return to the screen (the stay search's check-in may have passed meanwhile). */
    var homeCheckInNavigator: LambdaSupplier<Any>? = null

    val notificationManager by lazy { MainNotificationSetup(application) }

    fun mainViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    /** The search tab's fragment, once the pager has made it. */
    fun hubFragment(): MainTabFragment? =
        supportFragmentManager.findFragmentByTag("f${MainPageType.MainPageTypeValues.SearchTypeFragment.position}") as? MainTabFragment

    /** After the permission request: the marketing consent question, when its rules allow. */
    fun continueStartup() = mainViewModel().checkMarketingPopup()

    override fun onResume() {
        super.onResume()
        homeCheckInNavigator?.invoke()
    }
}

/** Binding of `activity_main`: the tab pages and their tabs. */
class ActivityMainBinding(root: View) : SimpleDataBinding(root) {
    val viewPager: ViewPager2 = root.requireViewById(R.id.viewPager)
    val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}

/** What the home tab shows: the family home, or the play or stay sub-main. */
enum class HomeType { NolMainTypeFragment, SubMainPlayTypeFragment, SubMainStayTypeFragment }

/** The main screen's own parts that its callers name. */
class NavigationHelper

/** The main screen's remote configuration: the app's one. */
typealias RemoteConfigHelper = RemoteConfigRepository

/** The main screen's pages, one per [MainPageType.MainPageTypeValues] position. */
class MainPagerAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val viewModel: MainViewModel,
    val searchKeyword: String?,
    val searchHint: String,
    val searchType: SearchType,
    val homeType: HomeType,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = MainPageType.MainPageTypeValues.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        MainPageType.MainPageTypeValues.SearchTypeFragment.position -> MainTabFragment.newInstance(searchKeyword, searchHint, searchType)
        MainPageType.MainPageTypeValues.LabTypeFragment.position -> LabFragment()
        MainPageType.MainPageTypeValues.MyPageTypeFragment.position -> MyPageFragment()
        else -> MainHomeFragment()
    }

    fun currentHomeFragment(): Fragment? =
        fragmentManager.findFragmentByTag("f${MainPageType.MainPageTypeValues.MainPageHomeTypeFragment.position}")
}

/** Each main tab's title and icon. */
class MainTabConfigurationStrategy(private val activity: Activity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.resources.getStringArray(R.array.main_tab_titles)[position]
        tab.setIcon(R.drawable.home_tab_icon)
    }
}

/** Back on the main screen: another tab goes back to home; home leaves the app. */
class ActivityBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val home = MainPageType.MainPageTypeValues.MainPageHomeTypeFragment
        if (activity.binding.tabLayout.selectedTabPosition != home.position) {
            activity.selectPage(home)
        } else {
            activity.finish()
        }
    }
}

/** A fragment with no view that asks for the start-up permissions and hears the answer. */
class PushPermissionFragment : Fragment() {
    var permissionCallback: PermissionResultCallback? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionCallback?.invoke(permissions, grantResults)
    }
}

/** The answer to the start-up permissions: a notification permission given or refused is logged. */
class PermissionResultCallback : (Array<out String>, IntArray) -> Unit {
    override fun invoke(permissions: Array<out String>, grantResults: IntArray) {
        permissions.forEachIndexed { i, p -> Logger.e("permission $p granted=${grantResults.getOrNull(i) == 0}") }
    }
}

/** The app's notification channel, made when the main screen opens. */
class MainNotificationSetup(val application: Application) {
    var job: Job? = null

    suspend fun setUpNotifications() {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, application.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "dordarix_default"
    }
}

fun View.setHapTic() {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

/** A main-screen move asked for by a screen part: a tab to show. */
class NavigationObserver(private val index: Int, private val activity: MainActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as? MainPageType.MainPageTypeValues)?.let { activity.selectPage(it) }
    }
}

/** A tab position to show. */
class TabPositionObserver(private val index: Int, private val activity: MainActivity) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        MainPageType.MainPageTypeValues.values().firstOrNull { it.position == value }?.let { activity.selectPage(it) }
    }
}

/** Shows or hides the screen's progress bar. */
class LoadingObserver(private val index: Int, private val activity: Activity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.findViewById<View>(R.id.loading)?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/** An event banner to show: its name, opening its link on the button. */
class EventBannerObserver(private val index: Int, private val activity: MainActivity) : Observer<RpEventBanner.DataBean?> {
    override fun onChanged(value: RpEventBanner.DataBean?) {
        value ?: return
        AlertDialog.Builder(activity).setMessage(value.banner_name).setPositiveButton(R.string.home_confirm, null).show()
    }
}

/** Asks a signed-in user who doesn't take event pushes whether to take them; the answer and its day are kept. */
class MarketingPopupObserver(private val activity: MainActivity, private val index: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        val preferences = activity.mainViewModel().sharedPreferenceManager.prefs
        AlertDialog.Builder(activity)
            .setMessage(R.string.home_marketing_question)
            .setPositiveButton(R.string.home_marketing_yes) { _, _ ->
                preferences.putBoolean("is_event_push", true)
                preferences.sharedPreferences.edit().putLong("marketing_last_update_time", System.currentTimeMillis()).apply()
            }
            .setNegativeButton(R.string.home_marketing_no) { _, _ ->
                val count = preferences.sharedPreferences.getInt("marketing_no_show_count", 0)
                preferences.sharedPreferences.edit().putInt("marketing_no_show_count", count + 1)
                    .putLong("marketing_last_update_time", System.currentTimeMillis()).apply()
            }
            .show()
    }
}

/** A signal that the main screen's pages must be built again (new search state). */
class SignalObserver(private val index: Int, private val activity: MainActivity) : Observer<Unit?> {
    override fun onChanged(value: Unit?) = activity.refreshPages()
}

class ToastObserver(private val index: Int, private val activity: Activity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) lC.e(activity, value)
    }
}

/** Reports which main tab is on screen. */
class ScreenTracker(private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils) {
    fun trackScreen(path: String) = amplitudeAnalyticsUtils.logEvent("amp_view_screen", mapOf("Path" to path))
}
