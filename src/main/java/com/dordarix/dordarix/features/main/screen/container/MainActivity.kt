/*
 * Hosts the tabbed main screen, where a ViewPager2 fed by MainPagerAdapter is linked to a
 * TabLayout. Tab selection and reselection drive screen tracking, keyboard hiding, refreshes and
 * reselect events on the shared MainViewModel. onInitBinding builds the pager and tabs, attaches
 * the LiveData observers, starts notification setup and asks for startup permissions. A new intent
 * carries an index, a search type and a keyword. A non-empty keyword rebuilds the pager so the
 * adapter receives it, and any other intent only switches the page.
 */
package com.dordarix.dordarix.features.main.screen.container

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.StandardEventCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.internal.ActivityBackCallback
import com.google.internal.ActivityMainBinding
import com.google.internal.BaseActivity
import com.google.internal.EventBannerObserver
import com.google.internal.HomeType
import com.google.internal.KeyboardUtils
import com.google.internal.LoadingObserver
import com.google.internal.MainBaseActivity
import com.google.internal.MainPageType.MainPageTypeValues
import com.google.internal.MainPagerAdapter
import com.google.internal.MainTabConfigurationStrategy
import com.google.internal.MarketingPopupObserver
import com.google.internal.NavigationObserver
import com.google.internal.PermissionResultCallback
import com.google.internal.PushPermissionFragment
import com.google.internal.SearchPageState
import com.google.internal.SearchType
import com.google.internal.SignalObserver
import com.google.internal.TabFragment
import com.google.internal.TabFragmentEvent
import com.google.internal.TabPositionObserver
import com.google.internal.ToastObserver
import com.google.internal.setHapTic
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import kotlinx.coroutines.launch

class MainActivity : MainBaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Fallback tab position used when an intent or a tab gives none.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    private val viewModel: MainViewModel by viewModels()

    /**
     * Elapsed-realtime millis of the last handled reselect; starting at 0, the first reselect
     * passes once the device has been up over a second.
     */
    private var lastTabReselectTime = 0L

    /**
     * Keyword and hint are read only when setupViewPager builds a new adapter.
     */
    private var searchKeyword: String? = ""
    private var searchHint = ""

    /**
     * The listener is lazy so every setupViewPager call unregisters and re-registers this same
     * instance.
     */
    private val pageCallback = lazy {
        TabPageChangeListener(this)
    }

    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * This is null when the adapter isn't a MainPagerAdapter, no fragment has the tag, the
     * fragment isn't a TabFragment, or it isn't added.
     */
    private val currentPageFragment: TabFragment?
        get() {
            val adapter = binding.viewPager.adapter as? MainPagerAdapter
            val fragment = adapter?.run {
                val position = binding.viewPager.currentItem
                // FragmentStateAdapter tags its fragments as "f" + item id
                val fragmentTag = "f$position"
                this.fragmentManager.findFragmentByTag(fragmentTag)
            }
            return (fragment as? TabFragment).takeIf { it?.isAdded == true }
        }

    /**
     * The position is stored first; selecting a different tab then also runs onTabSelected, which
     * writes it again.
     */
    fun selectPage(pagerEnum: MainPageTypeValues) {
        viewModel.currentPosition = pagerEnum.position
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(pagerEnum.position))
    }

    fun requestStartupPermissions() {
        // A fragment with no view makes the permission request, so the results are delivered to
        // that fragment.
        val permissionFragment = PushPermissionFragment()
        // The fragment is committed now rather than queued, so it is attached and has a context
        // for the check below; with a plain commit the context would be null and nothing would be
        // requested.
        supportFragmentManager.beginTransaction().apply {
            add(permissionFragment, "pushPermissionManager")
        }.commitNowAllowingStateLoss()
        permissionFragment.permissionCallback = PermissionResultCallback()

        val requestList = ArrayList<String>()
        val permissions = ArrayList<String>()
        // Notification permission is a runtime permission only from API 33, so older devices ask
        // for phone state alone.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS")
        }
        permissions.add("android.permission.READ_PHONE_STATE")
        val context = permissionFragment.context
        if (context != null) {
            for (permission in permissions) {
                // Keeps permissions that are not granted and need no rationale; after an earlier
                // denial the rationale check is true, so those are not asked again.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(permissionFragment.requireActivity(), permission)
                ) {
                    requestList.add(permission)
                }
            }
            if (requestList.isNotEmpty()) {
                permissionFragment.requestPermissions(requestList.toTypedArray(), 100)
            }
        }
        // This runs whether or not a request went out, and it doesn't wait for the user's answer.
        continueStartup()
    }

    /**
     * Rebuilds the adapter and the tabs so new pages get the current keyword, hint and search
     * type.
     */
    fun refreshPages() {
        setupViewPager()
        setupTabs()
        // Posted to the pager's queue, so the stored page, or home if none matches, is selected
        // after this call returns.
        binding.viewPager.post {
            selectPage(MainPageTypeValues.values().lastOrNull { it.position == viewModel.currentPosition } ?: MainPageTypeValues.MainPageHomeTypeFragment)
        }
    }

    fun setupViewPager() {
        binding.viewPager.apply {
            // Two pages on each side of the current one stay alive, so nearby tabs aren't
            // recreated when switching.
            offscreenPageLimit = 2
            // The search type falls back to PLAY and the home type to NolMainTypeFragment when the
            // view model or the intent gives none.
            adapter = MainPagerAdapter(
                supportFragmentManager, lifecycle,
                viewModel,
                searchKeyword, searchHint, viewModel.searchType ?: SearchType.PLAY,
                (intent.getSerializableExtra("homeType") as HomeType?) ?: HomeType.NolMainTypeFragment
            )
            // Swiping is off, so pages change only through tab selection or selectPage.
            isUserInputEnabled = false
            setPageTransformer(null)

            // Unregistering first leaves exactly one page-change callback after repeated calls
            // from refreshPages.
            unregisterOnPageChangeCallback(pageCallback.value)
            registerOnPageChangeCallback(pageCallback.value)
        }
    }

    fun setupTabs() {
        // With autoRefresh true, tabs are rebuilt when the adapter changes; smoothScroll false
        // jumps to a page without animation.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, MainTabConfigurationStrategy(this)).also { it.attach() }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // An unknown position maps to null, so no screen is tracked.
                val pageName = when (tab?.position) {
                    MainPageTypeValues.MainPageHomeTypeFragment.position -> MainPageTypeValues.MainPageHomeTypeFragment.trackingPath
                    MainPageTypeValues.SearchTypeFragment.position -> MainPageTypeValues.SearchTypeFragment.trackingPath
                    MainPageTypeValues.LabTypeFragment.position -> MainPageTypeValues.LabTypeFragment.trackingPath
                    MainPageTypeValues.MyPageTypeFragment.position -> MainPageTypeValues.MyPageTypeFragment.trackingPath
                    else -> null
                }

                pageName?.let {
                    viewModel.screenTracker.trackScreen(it)
                }
                if (tab?.position == MainPageTypeValues.SearchTypeFragment.position) {
                    viewModel.refreshSearchList()
                }
                binding.root.setHapTic()
                // A null tab records position 0.
                viewModel.currentPosition = tab?.position ?: DEFAULT_PAGE_INDEX

                if (tab?.position == MainPageTypeValues.MainPageHomeTypeFragment.position) {
                    val adapter = binding.viewPager.adapter as? MainPagerAdapter
                    // On home, the keyboard is hidden and a home refresh is launched only while
                    // the current home fragment is a SearchPageState.
                    if (adapter?.currentHomeFragment() is SearchPageState) {
                        KeyboardUtils.hideKeyboard(this@MainActivity, true)
                        if (viewModel.homeRepository.isRefreshNeeded()) {
                            viewModel.viewModelScope.launch {
                                viewModel.refreshHome()
                            }
                        }
                    }
                } else {
                    KeyboardUtils.hideKeyboard(this@MainActivity, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Allows one handled reselect per second. Example: reselects at 5000 and 5600 ms
                // differ by 600, so the second is ignored; one at 6100 passes and becomes the new
                // timestamp.
                if (SystemClock.elapsedRealtime() - lastTabReselectTime > 1000) {
                    lastTabReselectTime = SystemClock.elapsedRealtime()
                    when (tab?.position) {
                        MainPageTypeValues.MainPageHomeTypeFragment.position -> {
                            val adapter = binding.viewPager.adapter as? MainPagerAdapter
                            if (adapter?.currentHomeFragment() is SearchPageState) {
                                // The reselect events carry no payload, and posting null only
                                // signals observers.
                                viewModel.homeReselectEvent.postValue(null)
                            }
                        }
                        MainPageTypeValues.SearchTypeFragment.position -> {
                            // Refresh is sent before ScrollToTop, and nothing happens when no
                            // added TabFragment is found.
                            currentPageFragment?.let {
                                it.tabViewModel.onEvent(TabFragmentEvent.Refresh)
                                it.tabViewModel.onEvent(TabFragmentEvent.ScrollToTop)
                            }
                        }
                        MainPageTypeValues.LabTypeFragment.position -> {
                            viewModel.labReselectEvent.postValue(null)
                        }
                        MainPageTypeValues.MyPageTypeFragment.position -> {
                            viewModel.myPageReselectEvent.postValue(null)
                        }
                    }
                    // 홈을 제외한 모든 탭은 강제종료
                    if (tab?.position != MainPageTypeValues.MainPageHomeTypeFragment.position) {
                        KeyboardUtils.hideKeyboard(this@MainActivity, true)
                    }
                }
            }
        }
        tabSelectedListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * This only stores the values; the pager sees them after the next setupViewPager, for example
     * through refreshPages.
     */
    fun updateSearchState(keyword: String?, searchHint: String, searchType: SearchType) {
        this.searchKeyword = keyword
        this.searchHint = searchHint
        viewModel.searchType = searchType
    }

    override fun initBinding(layoutInflater: LayoutInflater) = ActivityMainBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        // This lets layout bindings observe LiveData with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        setupViewPager()
        setupTabs()
        // The window neither resizes nor pans when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Each observer is bound to this activity's lifecycle and is removed when the activity is
        // destroyed.
        with(viewModel) {
            navigationLiveData.observe(this@MainActivity, NavigationObserver(0, this@MainActivity))
            marketingPopupLiveData.observe(this@MainActivity, MarketingPopupObserver(this@MainActivity, 0))
            isLoadingLiveData.observe(this@MainActivity, LoadingObserver(0, this@MainActivity))
            eventBannerLiveData.observe(this@MainActivity, EventBannerObserver(1, this@MainActivity))
            tabPositionLiveData.observe(this@MainActivity,
                TabPositionObserver(
                    1, this@MainActivity
                )
            )
            signalLiveData.observe(this@MainActivity, SignalObserver(2, this@MainActivity))
            toastLiveData.observe(this@MainActivity, ToastObserver(2, this@MainActivity))
        }
        homeCheckInNavigator = HomeCheckInNavigator(this)

        val manager = notificationManager
        // If the application isn't an NBApplication there is no scope, the job stays null and
        // setUpNotifications doesn't run.
        val application = manager.application as? NBApplication
        manager.job = application?.applicationScope?.launch {
            manager.setUpNotifications()
        }

        backCallback = ActivityBackCallback(this)
        requestStartupPermissions()
        Airbridge.trackEvent(StandardEventCategory.HOME_VIEW, null, null, null, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing index gives 0, and a missing or non-SearchType extra leaves searchType null.
        viewModel.currentPosition = intent.getIntExtra("index", DEFAULT_PAGE_INDEX)
        viewModel.searchType = intent.getSerializableExtra("searchType") as? SearchType

        // A null keyword becomes empty, so only a non-empty keyword triggers a rebuild.
        val keyword = intent.getStringExtra("searchKeyword").orEmpty()
        searchKeyword = keyword

        if (keyword.isNotEmpty()) {
            refreshPages()
        } else {
            // Picks the last page whose position matches. With no index, the page at position 0 is
            // chosen, or home if none matches.
            selectPage(MainPageTypeValues.values().lastOrNull { it.position == viewModel.currentPosition } ?: MainPageTypeValues.MainPageHomeTypeFragment)
        }
    }

    object HomeLauncher {
        /**
         * MainActivity starts as the only activity of a fresh task; CLEAR_TASK works only together
         * with NEW_TASK.
         */
        fun startPage(context: Context, pageType: MainPageTypeValues?) {
            context.apply {
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("index", pageType?.position)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }

        fun startSearch(context: Context, query: String?, type: SearchType) {
            context.apply {
                // A caller other than MainActivity is finished first when it is a BaseActivity.
                if (this !is MainActivity) {
                    (this as? BaseActivity<*>)?.finish()
                }
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("index", MainPageTypeValues.SearchTypeFragment.position)
                    putExtra("searchType", type)
                    putExtra("searchKeyword", query)
                    // CLEAR_TOP finishes any activities above an existing MainActivity in the
                    // task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }
    }
}
