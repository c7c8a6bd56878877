/*
 * Holds the stay search screen state and turns its UI events into analytics calls, data loads and
 * one-shot effects. handleEvent reads the current StaySearchState.Content from store, logs the
 * action through the injected analytics helpers and sends navigation or sheet effects through
 * sendEffect. search, loadSearchResults and the search click hand longer work to coroutine blocks
 * launched in viewModelScope. At construction, the dates and people count in state are copied into
 * stayFilterManager's checkInOutModel. Every state read here casts to Content, so any other state
 * subtype would throw a ClassCastException.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.AmplitudeProductType
import com.google.internal.StateEventViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.BrazeEvent
import com.google.internal.CheckInOutUtils
import com.google.internal.KakaoAdAnalyticsUtils
import com.google.internal.KakaoAdContentType
import com.google.internal.KeywordSearchCallback
import com.google.internal.KeywordSearchCoroutine
import com.google.internal.RecommendLocation
import com.google.internal.RecommendLocationsRankingCoroutine
import com.google.internal.SearchResultType
import com.google.internal.StayDateUtils
import com.google.internal.StayEventBanner
import com.google.internal.StayFilterManager
import com.google.internal.StayLocation
import com.google.internal.StayRemoteDataSource
import com.google.internal.StayRepository
import com.google.internal.StaySearchContent
import com.google.internal.StaySearchEffect
import com.google.internal.StaySearchEvent
import com.google.internal.StaySearchItem
import com.google.internal.StaySearchItemType
import com.google.internal.StaySearchState
import com.kakao.ad.common.json.Search
import com.kakao.ad.tracker.send
import com.dordarix.model.entity.PeopleCountModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpLocationStay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Constructor properties are public vals so helper classes that receive this view model can reach
 * them, as AutoCompleteRequestCoroutine does with remoteDataSource.
 */
class StaySearchViewModel(
    val remoteDataSource: StayRemoteDataSource,
    val repository: StayRepository,
    val stayFilterManager: StayFilterManager,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    val brazeAnalyticsUtils: BrazeAnalyticsUtils,
    val kakaoAdAnalyticsUtils: KakaoAdAnalyticsUtils,
) : BaseViewModel<StaySearchState, StaySearchEvent>() {

    init {
        // viewModel 초기화하면서 filter값도 동기화한다.
        syncFilterDates()
        syncPeopleCount()
    }

    /**
     * Each call builds new objects, so setInitState also gets two Adult entries and an empty child
     * list. StayDateUtils.defaultStayDates() is called once for each date.
     */
    override fun createInitialState(): StaySearchState {
        // 초기값을 세팅해준다. (성인 2명, 기본 체크인/체크아웃 날짜)
        return StaySearchState.Content(
            locationRanking = arrayListOf(),
            currentCheckInOut = CheckInOutModel(
                checkIn = StayDateUtils.defaultStayDates().checkIn.time,
                checkOut = StayDateUtils.defaultStayDates().checkOut.time,
                peopleCountModel = PeopleCountModel(
                    adult = ArrayList(List(2) { PeopleCountModel.Adult }),
                    child = arrayListOf(),
                ),
            ),
            stayPageSearchResult = StayLocation(0),
            filterModel = StaySearchContent.Items().apply { items = arrayListOf() },
            recommendedOption = null,
        )
    }

    // 외부 or 내부에서 일어나는 ui event는 감지한다.
    override fun handleEvent(event: StaySearchEvent) {
        // Event types not listed fall to the empty else branch and are ignored.
        when (event) {
            is StaySearchEvent.ClickLocation -> sendEffect(
                StaySearchEffect.ShowLocationSheet(
                    (store.state.value as StaySearchState.Content).stayPageSearchResult,
                ),
            )

            is StaySearchEvent.ClickLocationCuration -> {
                val locationCode = event.locationCode
                val locationName = event.locationName

                // The curation click is logged with a fixed source label before navigation is
                // requested.
                amplitudeAnalyticsUtils.logLocationClick(locationCode, locationName, "stay_location_curation")

                sendEffect(StaySearchEffect.NavigateToCuration(locationCode, locationName))
            }

            is StaySearchEvent.ClickAutoComplete -> {
                // Counts are list sizes: two adults and one child give adultCount 2, childCount 1
                // and totalGuestCount 3 below.
                val adultCount =
                    (store.state.value as StaySearchState.Content).currentCheckInOut.peopleCountModel.adult.size
                val childCount =
                    (store.state.value as StaySearchState.Content).currentCheckInOut.peopleCountModel.child.size

                val type = event.type
                val isAccommodation = type == SearchResultType.ACCOMMODATIONS

                // With no check-in in state, the current time in the Asia/Seoul zone is used; the
                // fallback check-out is that time plus one day.
                val checkIn = (store.state.value as StaySearchState.Content).currentCheckInOut.checkIn
                    ?: Calendar.getInstance(
                        TimeZone.getTimeZone("Asia/Seoul"),
                        Locale.KOREA,
                    ).time
                val checkOut = (store.state.value as StaySearchState.Content).currentCheckInOut.checkOut
                    ?: Calendar.getInstance(
                        TimeZone.getTimeZone("Asia/Seoul"),
                        Locale.KOREA,
                    ).apply {
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.time

                val totalGuestCount = adultCount + childCount
                val item = event.item

                // 숙소를 선택한 경우에만 숙소 정보를 함께 보낸다.
                val accommodationName = if (isAccommodation) item.name else ""
                // A null productTabName, sido or gugun on an accommodation also becomes an empty
                // string.
                val productTabName = if (isAccommodation) item.productTabName ?: "" else ""
                val sido = if (isAccommodation) item.sido ?: "" else ""
                val gugun = if (isAccommodation) item.gugun ?: "" else ""

                brazeAnalyticsUtils.logEvent(
                    BrazeEvent.Search(
                        event.keyword,
                        checkIn,
                        checkOut,
                        adultCount,
                        childCount,
                        totalGuestCount,
                        accommodationName,
                        productTabName,
                        sido,
                        gugun,
                        1,
                    ),
                )

                // A DiSTRICT pick navigates with an empty keyword and an accommodation pick with
                // the item name; any other type is only logged.
                when (type) {
                    SearchResultType.DiSTRICT -> sendEffect(
                        StaySearchEffect.NavigateToSearchResult("", StayLocation(0), null),
                    )

                    SearchResultType.ACCOMMODATIONS -> sendEffect(
                        StaySearchEffect.NavigateToSearchResult(item.name, StayLocation(0), null),
                    )

                    else -> {}
                }
            }

            is StaySearchEvent.ClickSearch -> {
                val name = event.keyword

                // True only when the keyword has a non-whitespace character; the placeholder check
                // below works the same way.
                val isNameNotNull = name.isNotEmpty() && !name.isBlank()

                val placeholder = event.placeholder

                val isPlaceholderNotNull = placeholder.isNotEmpty() && !placeholder.isBlank()

                // 입력한 검색어가 없으면 placeholder 검색어를 사용한다.
                val finalSearchName = if (!isNameNotNull && isPlaceholderNotNull) {
                    // For example, keyword "  " with placeholder "hotel" searches "hotel"; a
                    // non-blank keyword always wins.
                    placeholder
                } else {
                    name
                }

                // api 검색어가 유효한지 먼저 판단해야함
                if (finalSearchName.isNotEmpty() && !finalSearchName.isBlank()) {
                    val instance = (store.state.value as StaySearchState.Content).currentCheckInOut
                    val currentCheckInOut = (store.state.value as StaySearchState.Content).currentCheckInOut

                    // The keyword search runs in a launched coroutine, and the tracking, logging
                    // and ad conversion below proceed without waiting for it.
                    viewModelScope.launch(
                        block = KeywordSearchCoroutine(this, finalSearchName, currentCheckInOut, KeywordSearchCallback),
                    )

                    trackSearchClick(
                        keyword = finalSearchName,
                        position = "stay_topbar_search",
                        districtName = (store.state.value as StaySearchState.Content).stayPageSearchResult.districtName,
                    )

                    val adultCount = instance.peopleCountModel.adult.size
                    val childCount = instance.peopleCountModel.child.size

                    // These fallback dates match the auto-complete click: now in Asia/Seoul, and
                    // one day later for check-out.
                    val checkIn = instance.checkIn ?: Calendar.getInstance(
                        TimeZone.getTimeZone("Asia/Seoul"),
                        Locale.KOREA,
                    ).time
                    val checkOut = instance.checkOut ?: Calendar.getInstance(
                        TimeZone.getTimeZone("Asia/Seoul"),
                        Locale.KOREA,
                    ).apply {
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.time

                    // Unlike the auto-complete log, no accommodation fields are sent here.
                    brazeAnalyticsUtils.logEvent(
                        BrazeEvent.Search(
                            finalSearchName,
                            checkIn,
                            checkOut,
                            adultCount,
                            childCount,
                            adultCount + childCount,
                            null,
                            null,
                            null,
                            null,
                            1921,
                        ),
                    )

                    // kakao ad 전환
                    val tag = KakaoAdContentType.STAY
                    // The ad tracker's Search conversion carries the stay tag and the final
                    // keyword.
                    val search = Search().apply {
                        this.tag = tag.tag
                        this.search_string = finalSearchName
                    }
                    send(search)
                }

                // This runs outside the validity check, so a blank keyword with a blank
                // placeholder still navigates with that blank name while search and logging are
                // skipped.
                sendEffect(StaySearchEffect.NavigateToSearchResult(finalSearchName, StayLocation(0), null))
            }

            is StaySearchEvent.SelectLocation -> {
                // The current event banners are kept, and the chosen district reloads from page 0.
                val eventItems = getEventItems()

                loadSearchResults(
                    districtCode = event.districtCode,
                    page = 0,
                    recommendLocations = null,
                    eventItems = eventItems,
                    recommendedOption = null,
                    condition = true,
                )
            }

            is StaySearchEvent.LoadMore -> {
                // Paging happens only when a recommend-stay item exists and has a selected
                // location; otherwise the event does nothing.
                val recommendStayItems = (store.state.value as StaySearchState.Content).filterModel.items
                    .filter { it.itemType == StaySearchItemType.RecommendStayContentType }

                if (recommendStayItems.isNotEmpty()) {
                    // 추천 지역 중 선택된 지역으로 다음 페이지를 가져온다.
                    val selectedLocations = (recommendStayItems[0] as? StaySearchItem.RecommendStay)
                        ?.locations
                        ?.filter { it.isSelected }

                    if (selectedLocations != null && selectedLocations.isNotEmpty()) {
                        // Only the first selected location's code is used; with two selected, the
                        // second is ignored.
                        val districtCode = selectedLocations[0].code
                        val eventItems = getEventItems()

                        loadSearchResults(
                            districtCode = districtCode,
                            page = event.page,
                            recommendLocations = null,
                            eventItems = eventItems,
                            recommendedOption = null,
                            condition = true,
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The same check-in/out instance that goes through CheckInOutUtils.validate is handed to the
     * launched block, so the request uses the dates and people counts that were checked.
     */
    fun search(keyword: String) {
        val instance = (store.state.value as StaySearchState.Content).currentCheckInOut

        CheckInOutUtils.validate(instance)

        sendEffect(StaySearchEffect.Loading)

        viewModelScope.launch(block = GetAutoCompleteCoroutine(this, keyword, instance))
    }

    /**
     * Returns the events of the first EVENT-type item when it is a StaySearchItem.Event. It
     * returns null when there is no such item or the item has another class.
     */
    fun getEventItems(): ArrayList<StayEventBanner>? {
        val eventItems = (store.state.value as StaySearchState.Content).filterModel.items
            .filter { it.itemType == StaySearchItemType.EVENT }

        return (eventItems.firstOrNull() as? StaySearchItem.Event)?.events
    }

    fun loadSearchResults(
        districtCode: String,
        page: Int,
        recommendLocations: ArrayList<RecommendLocation>?,
        eventItems: ArrayList<StayEventBanner>?,
        recommendedOption: RpLocationStay?,
        condition: Boolean,
    ) {
        // This filtered list is also passed to the coroutine as the current ranking items.
        val locationRanking = (store.state.value as StaySearchState.Content).filterModel.items
            .filter { it is StaySearchItem.RecommendStay }

        // Non-empty recommendLocations win, and an empty list from the caller counts as absent.
        // Otherwise the locations of the first RecommendStay item in state are reused, and with
        // neither, null is passed.
        val recommendLocationItems = if (recommendLocations?.isNotEmpty() == true) {
            recommendLocations
        } else if (locationRanking.isNotEmpty()) {
            // 추천 지역 검색어 선택 아이템
            (locationRanking[0] as? StaySearchItem.RecommendStay)?.locations
        } else {
            null
        }

        viewModelScope.launch(
            block = RecommendLocationsRankingCoroutine(
                this,
                districtCode,
                page,
                recommendLocationItems,
                eventItems,
                recommendedOption,
                condition,
                locationRanking,
            ),
        )
    }

    /**
     * Copies both dates from state into the filter manager, nulls included, so a null state date
     * clears the filter date.
     */
    fun syncFilterDates() {
        val currentCheckInOut = (store.state.value as StaySearchState.Content).currentCheckInOut

        val checkIn = currentCheckInOut.checkIn

        val checkOut = currentCheckInOut.checkOut

        stayFilterManager.checkInOutModel.checkIn = checkIn

        stayFilterManager.checkInOutModel.checkOut = checkOut
    }

    /**
     * Replaces the whole state with a fresh createInitialState() result, dropping ranking, filters
     * and chosen dates. setState is called from a coroutine launched in viewModelScope.
     */
    fun setInitState() {
        viewModelScope.launch {
            setState { createInitialState() }
        }
    }

    fun syncPeopleCount() {
        val peopleCountModel = (store.state.value as StaySearchState.Content).currentCheckInOut.peopleCountModel

        // The filter manager receives the state's PeopleCountModel as it is.
        stayFilterManager.checkInOutModel.peopleCountModel = peopleCountModel
    }

    fun trackSearchClick(
        keyword: String,
        position: String,
        districtName: String,
    ) {
        // ProductType is always AmplitudeProductType.Stay, and District comes from the caller,
        // which passes the current stayPageSearchResult name.
        val searchClickParams = HashMap<String, Any>().apply {
            put("Keyword", keyword)
            put("Position", position)
            put("ProductType", AmplitudeProductType.Stay)
            put("District", districtName)
        }

        // amplitude is nullable; when it is null, the safe call skips tracking without an error.
        amplitudeAnalyticsUtils.amplitude?.track("amp_click_search_btn", searchClickParams)
    }
}
