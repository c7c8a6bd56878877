/*
 * Drives the stay product detail screen. handleEvent turns screen events into one-shot effects,
 * and wish and reservation clicks need the nbToken login check to pass. initialize loads the
 * product detail and then its room list, and publishes both as a single state. updateCheckInOut,
 * updateRoomList and updateSectionState find a section in the current state and assign its fields
 * directly; they do nothing unless that state is the Success kind they cast to. toggleWish,
 * onFilterClick and share read the same state and either re-enter handleEvent or emit an effect.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.AmplitudeEvents
import com.google.internal.StateEventEffectViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.DetailMapper
import com.google.internal.DetailRepository
import com.google.internal.Expandable
import com.google.internal.KakaoAdAnalyticsUtils
import com.google.internal.NbToken
import com.google.internal.ProductType
import com.google.internal.PropertyDelegate
import com.google.internal.RoomType
import com.google.internal.SourceType
import com.google.internal.StayFilterManager
import com.google.internal.StayProductDetailEffect
import com.google.internal.StayProductDetailEvent
import com.google.internal.StayProductDetailUiState
import com.google.internal.StayProductDetailViewState
import com.google.internal.StayDetailRows
import com.google.internal.StayProductSection
import com.google.internal.runWishToggle
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpStayRoomList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class StayProductDetailViewModel @Inject constructor(
    private val detailRepository: DetailRepository,
    private val detailMapper: DetailMapper,
    private val stayFilterManager: StayFilterManager,
    private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    private val brazeAnalyticsUtils: BrazeAnalyticsUtils,
    private val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    private val kakaoAdAnalyticsUtils: KakaoAdAnalyticsUtils,
    private val nbToken: NbToken
) : BaseViewModel<StayProductDetailViewState, StayProductDetailEvent, StayProductDetailEffect>() {

    /**
     * initialize takes its own parameter of the same name and never reads this property.
     */
    private val accommodationId: String by PropertyDelegate(2)
    /**
     * Holds the most recent wish-toggle coroutine, so a repeat WishClick can see that one is still
     * running.
     */
    private var wishJob: Job? = null

    override fun createInitialState(): StayProductDetailViewState {
        return StayProductDetailViewState(0)
    }

    override fun handleEvent(event: StayProductDetailEvent) {
        when (event) {
            is StayProductDetailEvent.WishClick -> {
                // Only wish and reserve clicks check login; buy and URL clicks go through for
                // anyone.
                if (nbToken.isLoggedIn()) {
                    // Drops repeated taps while the previous toggle is active, so one toggle runs
                    // at a time and no extra OpenWish effect is sent.
                    if (wishJob?.isActive == true) return
                    val isWished = event.isWished
                    // The effect goes out before the toggle coroutine starts, carrying the same
                    // isWished value the toggle receives.
                    setEffect(StayProductDetailEffect.OpenWish(isWished))
                    wishJob = viewModelScope.launch { runWishToggle(this@StayProductDetailViewModel, isWished) }
                } else {
                    setEffect(StayProductDetailEffect.LoginRequired)
                }
            }

            is StayProductDetailEvent.ReserveClick -> {
                if (nbToken.isLoggedIn()) {
                    setEffect(
                        StayProductDetailEffect.ShowReservation(
                            event.isNoLimit,
                            event.checkInOutModel
                        )
                    )
                } else {
                    setEffect(StayProductDetailEffect.LoginRequired)
                }
            }

            is StayProductDetailEvent.BuyClick -> {
                // The analytics map has two keys: the clicked title and the stay product type
                // value.
                val analyticsParams = HashMap<String, Any>()
                analyticsParams["title"] = event.title
                analyticsParams["ProductType"] = ProductType.Stay.value
                // With no Amplitude client the event is skipped, but BuyNow below is still
                // emitted.
                amplitudeAnalyticsUtils.client?.let {
                    AmplitudeEvents.productDetailClickBuy(it, "productDetail_click_buy", analyticsParams)
                }
                setEffect(StayProductDetailEffect.BuyNow(event.price, event.url))
            }

            is StayProductDetailEvent.UrlClick -> {
                setEffect(StayProductDetailEffect.ShowWebUrl(event.url))
            }
        }
    }

    fun updateCheckInOut(checkInOutModel: CheckInOutModel) {
        // Outside a Success state the new dates are ignored and no effect is sent.
        val successState = uiState.value.uiState as? StayProductDetailUiState.Success ?: return
        // The date model is stored both on the Success state and on its ProductTab section, if
        // there is one, and no new state is set; the CheckInOutChanged effect is the only signal
        // sent.
        successState.checkInOut = checkInOutModel
        val productTab = successState.sections()
            .find { it.section() == StayProductSection.ProductTab } as? StayProductDetailUiState.Success.ProductTab
        productTab?.checkInOut = checkInOutModel
        setEffect(StayProductDetailEffect.CheckInOutChanged(checkInOutModel))
    }

    fun updateSectionState(section: StayProductSection, isExpand: Boolean) {
        val successState = uiState.value.uiState as? StayProductDetailUiState.Success.Content
        // A missing section, or a state that is not Content, leaves sectionItem null and falls
        // into the else branch.
        val sectionItem = successState?.sections?.find { it.section() == section }
        // 펼침 상태는 이 섹션 유형들에만 적용
        when (sectionItem) {
            is StayProductDetailUiState.Success.Description,
            is StayProductDetailUiState.Success.Notice,
            is StayProductDetailUiState.Success.Facility,
            is StayProductDetailUiState.Success.Policy -> (sectionItem as? Expandable)?.isExpanded(isExpand)

            else -> Unit
        }
    }

    /**
     * A null rpStayRoomList keeps the rooms already shown and still updates isShowAll.
     */
    fun updateRoomList(rpStayRoomList: RpStayRoomList?, isShowAll: Boolean) {
        if (uiState.value.uiState is StayProductDetailUiState.Success) {
            val roomSection =
                (uiState.value.uiState as StayProductDetailUiState.Success).sections()
                    .find { it.section() == StayProductSection.ProductRoomList } ?: return
            if (roomSection is StayProductDetailUiState.Success.RoomList) {
                if (rpStayRoomList != null) {
                    roomSection.roomList = rpStayRoomList.data
                }
                roomSection.isShowAll = isShowAll
            }
            // When isShowAll is true, two effects go out in order: ShowRoomList with the whole
            // current view state, then RoomListLoaded.
            if (isShowAll) {
                setEffect(StayProductDetailEffect.ShowRoomList(RoomType.ROOM, SourceType.ACTIVITY, uiState.value))
            }
            // Emitted for any section found under ProductRoomList, even one that is not a RoomList
            // and so was not updated.
            setEffect(StayProductDetailEffect.RoomListLoaded(roomSection))
        }
    }

    /** The stay [accommodationId] with its rooms for the dates and guests of [checkInOutModel] (tomorrow's night for two where none are given). */
    fun initialize(accommodationId: String, checkInOutModel: CheckInOutModel) {
        // Check-in and check-out strings are built once, before the coroutine, from the model with
        // dates filled in.
        val model = StayDetailRows.withDates(checkInOutModel)
        val (checkIn, checkOut) = StayDetailRows.format(model)
        viewModelScope.launch {
            // If the detail call throws, or its data is null, the screen goes to Error and the
            // room list is not requested.
            val detail = runCatching { detailRepository.getStayProductDetail(accommodationId).data }.getOrNull()
                ?: return@launch setState { it.copy(uiState = StayProductDetailUiState.Error) }
            val people = model.peopleCountModel
            // Guest counts are the sizes of the adult and child lists. A failed room call leaves
            // rooms null, and the content is still built with no room data.
            val rooms = runCatching {
                detailRepository.getStayRoomList(accommodationId, people.adult.size, people.child.size, checkIn, checkOut, StayDetailRows.childrenAges(model))
            }.getOrNull()
            setState { it.copy(uiState = StayDetailRows.content(accommodationId, detail, rooms?.data, model)) }
        }
    }

    /** The dates and guests bar: reserving starts from them. */
    fun onFilterClick() = getCheckInOutModel()?.let { handleEvent(StayProductDetailEvent.ReserveClick(false, it)) }

    /**
     * Sends the opposite of the current flag: if isWish is true, the WishClick carries false.
     */
    fun toggleWish() = (uiState.value.uiState as? StayProductDetailUiState.Success)?.let { handleEvent(StayProductDetailEvent.WishClick(!it.isWish)) }

    fun share() = (uiState.value.uiState as? StayProductDetailUiState.Success)?.let {
        // The share id comes from the first ProductTab item in items, and orEmpty supplies a value
        // when there is none.
        setEffect(StayProductDetailEffect.Share(it.title, it.items.firstNotNullOfOrNull { i -> (i as? StayProductDetailUiState.Success.ProductTab)?.pk }.orEmpty()))
    }

    // 현재 checkInOutModel을 반환
    fun getCheckInOutModel(): CheckInOutModel? {
        return (uiState.value.uiState as? StayProductDetailUiState.Success)?.checkInOut
    }
}
