/*
 * Backs the main home screen: it starts section and ranked-page loads in viewModelScope, exposes
 * result holders as public MutableLiveData, and turns click events into analytics records and
 * navigation values. setDistrict writes an age number, a district pk and the district into
 * pagingState. loadPage later passes pagingState's a and b to GetHomeRankCoroutine, so the last
 * setDistrict decides which page is fetched. In c, most events record one or more analytics events
 * through amplitudeAnalyticsUtils. Theme banners and recommended items with a usable id then also
 * pass a yP0 value to e.
 */
package com.dordarix.dordarix.features.nolMain.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.AH
import com.google.internal.F81
import com.google.internal.FN0
import com.google.internal.FN1
import com.google.internal.M50
import com.google.internal.Pl
import com.google.internal.SN0
import com.google.internal.Z01
import com.google.internal.ZA
import com.google.internal.ah0
import com.google.internal.dW0
import com.google.internal.e6
import com.google.internal.gy0
import com.google.internal.li
import com.google.internal.wm1
import com.google.internal.xP0
import com.google.internal.xb0
import com.google.internal.yP0
import com.google.internal.zP0
import com.google.internal.yb0
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rp.RpColdStartRecommendContents
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpEvents
import com.dordarix.model.rp.RpMainCategory
import com.dordarix.model.rp.RpNewsSection
import com.dordarix.model.rp.RpTheme
import com.dordarix.model.rp.RpUserInfo

class MainHomeViewModel(
    private val nbToken: SN0,
    val homeRepository: M50,
    private val userRepository: FN1,
    private val cacheStore: Z01,
    private val recommendHelper: AH,
    private val amplitudeAnalyticsUtils: e6,
    private val brazeAnalyticsUtils: Pl,
) : li<xP0, zP0>() {

    /**
     * The initial state is zP0 wrapping zP0.a.a.
     */
    override fun b(): zP0 = zP0(zP0.a.a)

    /**
     * pagingState is a non-null val, so the ?. calls in loadPage and setDistrict always run.
     */
    private val pagingState = xb0(0)

    /**
     * Each *State field and its twin on the next line are the same MutableLiveData object, so a
     * value set through either reaches observers of both.
     */
    val childListState = MutableLiveData<dW0<RpChildList, RpUserInfo>>()
    val childList = childListState
    val mainCategoryState = MutableLiveData<RpMainCategory>()
    val mainCategory = mainCategoryState
    val themeState = MutableLiveData<RpTheme>()
    val theme = themeState
    val newsSectionState = MutableLiveData<RpNewsSection>()
    val newsSection = newsSectionState
    val eventsState = MutableLiveData<RpEvents>()
    val events = eventsState
    val labEventsState = MutableLiveData<RpEvents>()
    val labEvents = labEventsState
    val hotTrendState = MutableLiveData<dW0<RpEvents, yb0>>()
    val hotTrend = hotTrendState

    val recommendItemsState = MutableLiveData<ArrayList<FN0>>()
    val recommendItems = recommendItemsState

    val hotPlayItemsState = MutableLiveData<ArrayList<FN0>>()
    val hotPlayItems = hotPlayItemsState

    val coldStartState = MutableLiveData<RpColdStartRecommendContents>()
    val coldStart = coldStartState

    val districtState = MutableLiveData<RpDistrict.DistrictBean>()
    val district = districtState

    val extraState = MutableLiveData<gy0>()

    fun loadSection(itemCount: Int, sectionType: String) {
        // Hands wm1.h the scope and a lambda that builds GetEventCoroutine(sectionType,
        // itemCount), with 3 as the last argument. Nothing is returned to the caller.
        wm1.h(
            viewModelScope,
            null,
            null,
            { GetEventCoroutine(sectionType, itemCount) },
            3
        )
    }

    fun loadPage(itemCount: Int, isNowRandom: Boolean) {
        // With isNowRandom false, yP0.b(true) is sent to e before the fetch starts. With it true,
        // the fetch starts without that value.
        if (!isNowRandom)
            e(yP0.b(true))

        pagingState?.let {
            // it.a and it.b are read when the lambda runs, not when loadPage is called.
            wm1.h(
                viewModelScope,
                null,
                null,
                { GetHomeRankCoroutine(it.a, it.b, itemCount) },
                3
            )
        }
    }

    fun setDistrict(districtStr: String, district: RpDistrict.DistrictBean?) {
        // Every "살" is removed before parsing. For example, "5살" gives 5, while "10살 이상" becomes
        // "10 이상", fails toIntOrNull, and falls back to 7.
        pagingState?.a = districtStr.replace("살", "").toIntOrNull() ?: 7
        pagingState?.c = district
        // A null district and a null pk both fall back to 11110119. Field c keeps the district
        // itself, which may be null.
        pagingState?.b = district?.pk ?: 11110119
    }

    override fun c(event: xP0) {
        when (event) {
            is xP0.a -> {
                val props = HashMap<String, Any>().apply {
                    put("title", event.a.analytics?.name ?: "")
                }

                amplitudeAnalyticsUtils.a?.track("home_click_top_banner", props)

                // A null landingType is treated as empty text, so it takes the banner branch. Only
                // "INVENTORY" records an item-detail event through d.
                val type =
                    if ((event.a.landingType ?: "") == "INVENTORY") "amp_click_item_detail" else "amp_click_banner"
                if (type == "amp_click_item_detail") {
                    amplitudeAnalyticsUtils.d(
                        event.a.analytics?.pk ?: "",
                        event.a.analytics?.name ?: "",
                        "main_top_banner"
                    )
                } else {
                    amplitudeAnalyticsUtils.a(
                        event.b,
                        event.a.analytics?.pk ?: "",
                        event.a.analytics?.name ?: "",
                        "main_top_banner"
                    )
                }
            }

            is xP0.b -> {

                val props = HashMap<String, Any>().apply {
                    put("title", event.a.analytics?.name ?: "")
                }

                amplitudeAnalyticsUtils.a?.track("home_click_special_prices", props)

                // CONTENTS, CONTENTS_STAY and STAY all record the same d call with position
                // main_theme_banner. Any other inventoryType records only the click event above
                // and navigates nowhere.
                if (event.a.inventoryType == ah0.CONTENTS.value
                    || event.a.inventoryType == ah0.CONTENTS_STAY.value
                ) {
                    amplitudeAnalyticsUtils.d(
                        event.a.analytics?.pk ?: "",
                        event.a.analytics?.name ?: "",
                        "main_theme_banner"
                    )
                } else if (event.a.inventoryType == ah0.STAY.value) {
                    amplitudeAnalyticsUtils.d(
                        event.a.analytics?.pk ?: "",
                        event.a.analytics?.name ?: "",
                        "main_theme_banner"
                    )
                }

                if (event.a.inventoryType == ah0.CONTENTS.value
                    || event.a.inventoryType == ah0.CONTENTS_STAY.value
                ) {
                    // Content ids must parse as Int to send yP0.m, so "12" navigates while "abc"
                    // or null sends nothing. Stay ids go to yP0.o as the raw string when non-null.
                    event.a.inventoryId?.toIntOrNull()?.let {
                        e(yP0.m(it))
                    }
                } else if (event.a.inventoryType == ah0.STAY.value) {
                    event.a.inventoryId?.let {
                        e(yP0.o(it))
                    }
                }
            }

            is xP0.d -> {

                // Only FN0.c and FN0.b are handled. Other item types send no analytics and no
                // navigation.
                when (event.a) {
                    is FN0.c -> {

                        // RECOMMEND items record home_click_recommend with a category. Every other
                        // F81 value records the hot-stay event without one.
                        if (event.b == F81.RECOMMEND) {
                            val props = HashMap<String, Any>().apply {
                                put("title", event.a.a.e ?: "")
                                put("category", ZA.Stay.value)
                            }
                            amplitudeAnalyticsUtils.a?.track("home_click_recommend", props)
                        } else {
                            val props = HashMap<String, Any>().apply {
                                put("title", event.a.a.e ?: "")
                            }
                            amplitudeAnalyticsUtils.a?.track("home_click_hot_stay", props)
                        }

                        val eventName =
                            if (event.b == F81.RECOMMEND) "main_recommend_stay" else "main_stay_week_hot"

                        val viewProps = HashMap<String, Any>().apply {
                            put("Position", eventName)
                        }
                        amplitudeAnalyticsUtils.a?.track("amp_view_stay", viewProps)

                        // An item whose c is "OTA" opens through yP0.o, and any other through
                        // yP0.n, both with the same id event.a.a.b.
                        if(event.a.c == "OTA") {
                            e(yP0.o(event.a.a.b))
                        } else {
                            e(yP0.n(event.a.a.b))
                        }
                    }

                    is FN0.b -> {

                        if (event.b == F81.RECOMMEND) {
                            val props = HashMap<String, Any>().apply {
                                put("title", event.a.a.e ?: "")
                                put("category", ZA.Content.value)
                            }
                            amplitudeAnalyticsUtils.a?.track("home_click_recommend", props)
                        } else {
                            val props = HashMap<String, Any>().apply {
                                put("title", event.a.a.e ?: "")
                            }
                            amplitudeAnalyticsUtils.a?.track("home_click_hot_play", props)
                        }

                        // A non-numeric id is sent to d as 0, even though navigation below is
                        // skipped for it.
                        amplitudeAnalyticsUtils.d(
                            event.a.a.b.toIntOrNull() ?: 0,
                            event.a.a.e ?: "",
                            if (event.b == F81.RECOMMEND) "main_recommend_play" else "main_play_week_hot"
                        )

                        event.a.a.let {
                            // The first toInt throws for a non-numeric id, so control jumps to the
                            // catch before e runs. Only NumberFormatException is caught.
                            try {
                                it.b.toInt()
                                e(yP0.m(it.b.toInt()))
                            } catch (e: NumberFormatException) {
                                // 숫자가 아닌 ID는 이동하지 않음
                            }

                        }
                    }

                    else -> {}
                }
            }

            is xP0.c -> {
                // Lab banner clicks only record analytics and send no navigation value.
                val props = HashMap<String, Any>().apply {
                    put("title", event.a.eventName ?: "")
                }

                amplitudeAnalyticsUtils.a?.track("home_click_dordarix_lab", props)

                // A null pk is sent as 0 and a null event name as empty text. EventNumber is
                // event.b unchanged.
                amplitudeAnalyticsUtils.a?.track(
                    "amp_click_playinfo_banner",
                    hashMapOf(
                        "EventPk" to (event.a.pk ?: 0),
                        "EventName" to (event.a.eventName ?: ""),
                        "EventNumber" to event.b,
                        "Position" to "main_hot_trend_info",
                    )
                )
            }
        }
    }
}
