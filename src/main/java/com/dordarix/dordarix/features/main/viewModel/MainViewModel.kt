/*
 * Holds the state that the main activity, its page-change listener and its tabs share. This state
 * is made of mutable flags, such as the pending tab and the top-bar-search marker, plus one-shot
 * SingleLiveEvent streams that the UI observes. Its methods post to those streams or log analytics
 * events. The marketing popup check reads stored preferences to decide whether the popup should be
 * shown.
 */
package com.dordarix.dordarix.features.main.viewModel

import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.DateUtils
import com.google.internal.HomeRepository
import com.google.internal.MainPageType
import com.google.internal.MainTab
import com.google.internal.NavigationHelper
import com.google.internal.NbToken
import com.google.internal.RemoteConfigHelper
import com.google.internal.ScreenTracker
import com.google.internal.SearchType
import com.google.internal.SharedPreferenceManager
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpEventBanner

import java.util.HashMap

class MainViewModel(
    val sharedPreferenceManager: SharedPreferenceManager,
    val nbToken: NbToken,
    val navigationHelper: NavigationHelper?,
    val remoteConfigHelper: RemoteConfigHelper?,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    val brazeAnalyticsUtils: BrazeAnalyticsUtils,
    val homeRepository: HomeRepository
) : BaseViewModel() {
    var currentPosition = MainPageType.MainPageTypeValues.MainPageHomeTypeFragment.position

    var isTabSwitchDone = false
    /**
     * Set to a tab that should be selected on the next page shown; the page-change listener
     * consumes it and sets it back to null.
     */
    var pendingTab: MainTab? = null

    /**
     * Tells the page listener and trackSearchClick whether the current page switch came from the
     * top-bar search; the listener resets it after each page selection it handles.
     */
    var isTopBarSearch = false

    val tabPositionLiveData = SingleLiveEvent<Int>()
    val eventLiveData = SingleLiveEvent<Any>()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    val eventBannerLiveData = SingleLiveEvent<RpEventBanner.DataBean>()
    val marketingPopupLiveData = SingleLiveEvent<Unit>()
    val refreshLiveData = SingleLiveEvent<Unit>()
    val navigationLiveData = SingleLiveEvent<Any>()
    val searchLiveData = SingleLiveEvent<Any>()
    val bannerLiveData = SingleLiveEvent<Any>()
    val dialogLiveData = SingleLiveEvent<Any>()
    val keyValueLiveData = SingleLiveEvent<Pair<String, String>>()
    val signalLiveData = SingleLiveEvent<Unit>()
    val toastLiveData = SingleLiveEvent<String>()

    var searchType: SearchType? = null
    val screenTracker = ScreenTracker(amplitudeAnalyticsUtils)
    val homeReselectEvent = SingleLiveEvent<Unit>()
    val labReselectEvent = SingleLiveEvent<Unit>()
    val myPageReselectEvent = SingleLiveEvent<Unit>()

    fun refreshSearchList() = searchLiveData.postValue(Unit)

    suspend fun refreshHome() {
        // The repository is marked refreshed before observers are told to refresh.
        homeRepository.markRefreshed()
        refreshLiveData.postValue(Unit)
    }

    fun checkMarketingPopup() {
        if (nbToken.hasToken()) {
            // The popup stops for good once the stored no-show count reaches 2.
            if (sharedPreferenceManager.prefs.sharedPreferences.getInt(
                    "marketing_no_show_count",
                    0
                ) >= 2
            ) return

            // A zero timestamp means none is stored, so this check is skipped; otherwise the popup
            // needs more than 7 days since the last update, e.g. 5 days returns here while 8 days
            // goes on.
            if (sharedPreferenceManager.prefs.sharedPreferences.getLong("marketing_last_update_time", 0L) != 0L &&
                DateUtils.daysSince(
                    sharedPreferenceManager.prefs.sharedPreferences.getLong(
                        "marketing_last_update_time",
                        0L
                    )
                ) <= 7
            ) return

            // Posts only when event push is off; a missing key defaults to true, so in that case
            // nothing is shown.
            if (!sharedPreferenceManager.prefs.getBoolean("is_event_push", true)) {
                marketingPopupLiveData.postValue(Unit)
            }
        }
    }

    fun trackSearchClick() {
        if (isTopBarSearch) {
            amplitudeAnalyticsUtils.logEvent("home_click_top_search")
        }
        // Logged on every call; Position is main_topbar_search for a top-bar search and
        // nv_bar_play otherwise.
        amplitudeAnalyticsUtils.logEventWithProperties(
            "amp_click_gnb_search",
            HashMap<String, Any>().apply {
                put(
                    "Position",
                    if (isTopBarSearch) "main_topbar_search" else "nv_bar_play"
                )
            }
        )
    }
}
