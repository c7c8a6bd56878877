/*
 * Loads a play content's detail and coupons through DetailRepository, publishes the page with
 * setState and emits one-off effects with sendEffect. loadContent fills productId, contentDetail
 * and optionState. onEvent and trackUserCoupon read those fields later, so a buy click does
 * nothing until a load has succeeded. onEvent turns each UI event into an effect. Coupon and buy
 * actions require a logged-in NbToken and otherwise emit NeedLogin. Buy clicks and coupon toggles
 * also send analytics events.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.play.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.ab180.airbridge.event.model.Product
import co.ab180.airbridge.event.model.SemanticAttributes
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.UiEventViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.CommonAnalyticsUtils
import com.google.internal.DetailRepository
import com.google.internal.PlayDetailRows
import com.google.internal.KakaoAdAnalyticsUtils
import com.google.internal.NbToken
import com.google.internal.OptionModel
import com.google.internal.OptionState
import com.google.internal.PlayProductDetailEffect
import com.google.internal.PlayProductDetailEvent
import com.google.internal.PlayProductDetailUiState
import com.google.internal.ProductDetailContent
import com.google.internal.ProductDetailState
import com.google.internal.ProductDetailViewState
import com.google.internal.ProductType
import com.google.internal.UiEvent
import com.google.internal.UiState
import com.dordarix.model.dordarixModel.ReviewPointModel
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpContentReview
import com.dordarix.dordarix.features.productDetail.common.option.model.OptionSectionUiType
import kotlinx.coroutines.launch

class PlayProductDetailViewModel(
    private val application: Application,
    private val commonAnalyticsUtils: CommonAnalyticsUtils,
    private val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    private val brazeAnalyticsUtils: BrazeAnalyticsUtils,
    private val kakaoAdAnalyticsUtils: KakaoAdAnalyticsUtils,
    private val nbToken: NbToken,
    private val detailRepository: DetailRepository,
) : BaseViewModel() {

    var isProcessing = false

    /**
     * Holds the last detail from a successful loadContent and stays null until then; BuyClick and
     * trackUserCoupon read the name, categories and purchase texts from it.
     */
    var contentDetail: RpContentDetailRenewal? = null
    /**
     * Set at the start of loadContent, before the request, so it holds the key even when the load
     * fails; CouponToggle drops the event while this is null.
     */
    var productId: String? = null
    /**
     * Built by loadContent with one TICKET section type per section, and copied by BuyClick into
     * the buy sheet.
     */
    var optionState: OptionState? = null

    var uiState: ProductDetailViewState? = null

    /**
     * Each mutable holder is exposed to observers only as the read-only LiveData beside it.
     */
    private val mutableReviews = MutableLiveData<ArrayList<RpContentReview.DataBean>>()
    val reviews: LiveData<ArrayList<RpContentReview.DataBean>> = mutableReviews

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private val mutablePointModel = MutableLiveData<ReviewPointModel>()
    val reviewPoints: LiveData<ReviewPointModel> = mutablePointModel


    /**
     * The same key as productId, so it is null before the first loadContent.
     */
    val contentId: String? get() = productId

    /** The content [contentPk] and its coupons from the server; a content that can't be had shows the error page. */
    fun loadContent(contentPk: String) {
        productId = contentPk
        // Runs in viewModelScope, so a pending load is cancelled when the view model is cleared.
        viewModelScope.launch {
            // runCatching turns any repository exception into null, so a failed request ends in
            // the Error state instead of crashing the coroutine.
            val detail = runCatching { detailRepository.getContentDetail(contentPk) }.getOrNull()
            // On failure only the Error state is set, and contentDetail and optionState keep
            // whatever an earlier load left in them.
            val data = detail?.data ?: return@launch setState { ProductDetailState(ProductDetailContent.Error) }
            // A coupon failure only yields null coupons, which are still passed to the row
            // builder, so the page shows without them.
            val coupons = runCatching { detailRepository.getContentCoupon(contentPk) }.getOrNull()
            val sections = PlayDetailRows.sections(data)
            contentDetail = detail
            // With three sections the type list is [TICKET, TICKET, TICKET], and the last argument
            // starts as an empty list.
            optionState = OptionState(data.contentName, ArrayList(sections.map { OptionSectionUiType.TICKET }), sections, arrayListOf())
            setState {
                // The review count falls back to 0 when the content has no review block.
                ProductDetailState(ProductDetailContent.Success(data.review?.count ?: 0, PlayDetailRows.items(data, coupons)), PlayDetailRows.saleStatus(data, sections))
            }
            // The toolbar effect is sent after the state, with an empty title when the content
            // name is null.
            sendEffect(PlayProductDetailEvent.SetupToolbar(data.isFavorite, data.contentName.orEmpty()))
        }
    }

    /** A review's useful mark changed: the content is read again. */
    fun refreshUsefulStatus(contentId: String) = loadContent(contentId)

    /** The search words that led to this content. */
    fun sendGlobalTrackEvent(keyword: String) = amplitudeAnalyticsUtils.track("productDetail_from_search", hashMapOf("keyword" to keyword))

    override fun createInitialState(): UiState {
        return PlayProductDetailUiState()
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is PlayProductDetailEvent.OptionSelected -> {
                sendEffect(
                    PlayProductDetailEffect.SelectOption(
                        event.position,
                        event.indexes
                    )
                )
            }

            is PlayProductDetailEvent.CouponToggle -> {
                // A logged-out user gets NeedLogin, and then no CouponChecked effect and no
                // tracking are sent.
                if (nbToken.isLoggedIn()) {
                    if (productId != null) {
                        // The checked flag is captured here so the launched tracking call uses the
                        // value from this event.
                        val state = event.isChecked
                        sendEffect(
                            PlayProductDetailEffect.CouponChecked(
                                event.isChecked
                            )
                        )
                        productId?.let {
                            // The Airbridge coupon event is sent in a coroutine, after the
                            // CouponChecked effect has been emitted.
                            viewModelScope.launch {
                                trackUserCoupon(it, state)
                            }
                        }
                    }
                } else {
                    sendEffect(PlayProductDetailEffect.NeedLogin)
                }
            }

            is PlayProductDetailEvent.CouponDownload -> {
                if (nbToken.isLoggedIn()) {
                    sendEffect(PlayProductDetailEffect.DownloadCoupon(event.coupon))
                } else {
                    sendEffect(PlayProductDetailEffect.NeedLogin)
                }
            }

            is PlayProductDetailEvent.BuyClick -> {
                if (nbToken.isLoggedIn()) {
                    // Both optionState and the loaded content must be present, otherwise the click
                    // is silently ignored.
                    optionState?.let { option ->
                        contentDetail?.data?.let { content ->
                            val options = option.sectionUiTypes.clone() as ArrayList<OptionSectionUiType>
                            val optionList = ArrayList<OptionModel.Section>()

                            // Each section and its subs are rebuilt into new OptionModel Section
                            // and Item objects rather than handing over the ones held in
                            // optionState.
                            option.sections?.forEachIndexed { _, model ->
                                val items = ArrayList<OptionModel.Item>()

                                model.subs?.forEachIndexed { _, item ->
                                    items.add(
                                        OptionModel.Item(
                                            item.pk,
                                            item.name,
                                            item.price,
                                            item.originalPrice,
                                            item.count,
                                            item.isSoldOut,
                                            item.isSelected,
                                            item.left
                                        )
                                    )
                                }
                                optionList.add(
                                    OptionModel.Section(
                                        model.pk,
                                        model.title,
                                        model.subtitle,
                                        model.description,
                                        model.details,
                                        items.takeIf { it.isNotEmpty() },
                                        model.isOpened,
                                        model.isSelected
                                    )
                                )
                            }

                            // The sheet's option state reuses the header, turns an empty section
                            // list into null, and starts with an empty last list.
                            val sendOption = OptionState(
                                option.header,
                                options,
                                optionList.takeIf { it.isNotEmpty() },
                                arrayListOf()
                            )
                            sendEffect(
                                PlayProductDetailEffect.ShowBuySheet(
                                    sendOption,
                                    content.prePurchaseCheck,
                                    content.cannotCancelMessage,
                                    content.contentCancelPolicy,
                                )
                            )

                            // The title is sent as an empty string when the content name is
                            // missing.
                            val title = contentDetail?.data?.contentName ?: ""

                            amplitudeAnalyticsUtils.track(
                                "productDetail_click_buy",
                                hashMapOf(
                                    "title" to title,
                                    "ProductType" to ProductType.Content.value
                                )
                            )

                            // The Braze event carries the content pk as a string, a fixed label
                            // string and the content name.
                            brazeAnalyticsUtils.sendBrazeEvent(
                                content.pk.toString(),
                                "\ub808\uc800",
                                contentDetail?.data?.contentName ?: "",
                            )
                        }
                    }


                } else {
                    sendEffect(PlayProductDetailEffect.NeedLogin)
                }
            }

            is PlayProductDetailEvent.UrlClick -> {
                sendEffect(PlayProductDetailEffect.ShowUrl(event.url))
            }

            is PlayProductDetailEvent.TextClick -> {
                sendEffect(PlayProductDetailEffect.ShowText(event.text))
            }

            is PlayProductDetailEvent.BranchClick -> event.branch?.let {
                sendEffect(PlayProductDetailEffect.OpenBranch(it))
            }
        }
    }

    /**
     * Builds an Airbridge Product from the key and content name, tagged with the first category's
     * pk and name, and sends it with the checked flag as a user-coupon event.
     */
    fun trackUserCoupon(pk: String, state: Boolean) {
        val title = contentDetail?.data?.contentName ?: ""

        val product = Product(pk, title)
        // With no categories, getOrNull(0) gives null, so both category fields are sent as empty
        // strings.
        product["categoryID"] = contentDetail?.data?.categories?.getOrNull(0)?.categoryPK?.toString() ?: ""
        product["categoryName"] = contentDetail?.data?.categories?.getOrNull(0)?.categoryName ?: ""

        val semanticAttributes = SemanticAttributes()
        semanticAttributes.products = listOf(product)

        airBridgeAnalyticsUtils.sendUserCouponEvent(
            contentDetail?.data?.contentName ?: "",
            state,
            semanticAttributes
        )
    }
}
