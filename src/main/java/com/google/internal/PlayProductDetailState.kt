package com.google.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarix.dordarix.features.productDetail.common.option.model.OptionSectionUiType
import com.dordarix.model.rp.RpContentCoupon
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpContentReview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * `BaseViewModel()` of the play detail: a [UiState] made by [createInitialState] and changed with
 * [setState], [UiEvent]s to [onEvent] (sent with [sendEvent]) and one-off effects ([sendEffect])
 * that the screen handles once each through [observe]. It keeps no `uiState` of its own: the play
 * detail's view model names its own.
 */
abstract class UiEventViewModel : ViewModel() {
    abstract fun createInitialState(): UiState

    open fun onEvent(event: UiEvent) {}

    private val stateFlow by lazy { MutableStateFlow(createInitialState()) }
    private val effects = Channel<Any>(Channel.BUFFERED)

    val state: StateFlow<UiState> get() = stateFlow

    fun setState(reduce: (UiState) -> UiState) {
        stateFlow.value = reduce(stateFlow.value)
    }

    fun sendEvent(event: UiEvent) = onEvent(event)

    fun sendEffect(effect: Any) {
        effects.trySend(effect)
    }

    @Suppress("UNCHECKED_CAST")
    fun <S, E> observe(owner: LifecycleOwner, render: (S) -> kotlin.Unit, onEffect: (E) -> kotlin.Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { stateFlow.collect { render(it as S) } }
                effects.receiveAsFlow().collect { onEffect(it as E) }
            }
        }
    }
}

/** The play detail's state: what it shows ([content]) and whether the product can be bought ([saleStatus]). */
data class ProductDetailState(
    val content: ProductDetailContent = ProductDetailContent.Loading,
    val saleStatus: SaleStatus? = null,
) : UiState

typealias PlayProductDetailUiState = ProductDetailState

/** Whether a product is on sale. */
enum class SaleStatus { AVAILABLE, DISPLAY_OFF, SOLD_OUT }

/** The play detail's content. */
sealed class ProductDetailContent {
    object Loading : ProductDetailContent()

    /** The product's rows ([items]) and its review count for the review tab. */
    class Success(val reviewCount: Int, val items: List<Item>?) : ProductDetailContent() {
        data class TabState(val reviewCount: Int, val tabs: List<ProductTab>)

        /** A row of the detail's list and the section it stands in. */
        abstract class Item(val section: ProductDetailSection) {
            fun sectionType(): ProductDetailSection = section
        }
    }

    object Error : ProductDetailContent()

    object Inspection : ProductDetailContent()

    object Unavailable : ProductDetailContent()
}

/** The sections of the play detail, top to bottom; the tabs follow the section on screen. */
enum class ProductDetailSection {
    PRODUCT_HEADER, PRODUCT_COUPON, PRODUCT_OPTION, PRODUCT_STICKY_TAB, PRODUCT_INFO,
    PRODUCT_REVIEW_GRADE, PRODUCT_USE_INFO, PRODUCT_LOCATION, PRODUCT_CANCEL_INFO
}

typealias ProductDetailViewState = ProductDetailSection

/** The play detail's tabs. */
enum class ProductTab(val description: String) {
    PRODUCT_DETAIL("상품정보"), REVIEW("후기"), USE_INFO("이용안내"), CANCEL_INFO("취소/환불")
}

typealias ProductDetailTab = ProductTab

/** The rows of the play detail. */
object ProductDetailUiModel {
    object Content {
        class Header(val data: RpContentDetailRenewal.Data) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_HEADER)
        class Coupon(val coupon: RpContentCoupon) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_COUPON)
        class Options(val sections: List<OptionModel.Section>) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_OPTION)
        class ProductInfo(val images: ArrayList<RpContentDetailRenewal.Data.ContentDetailImages>) :
            ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_INFO)
        class Review(val review: RpContentDetailRenewal.Data.Review) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_REVIEW_GRADE)
        class ReviewEmpty : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_REVIEW_GRADE)
        class UseInfo(val text: String) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_USE_INFO)
        class Location(val branch: RpContentDetailRenewal.Data.Branch) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_LOCATION)
        class CancelInfo(val text: String) : ProductDetailContent.Success.Item(ProductDetailSection.PRODUCT_CANCEL_INFO)
    }
}

/** The option sheet's model: tickets ([Section]) and their options ([Item]) with the count chosen and how many of each are left ([Item.left]). */
object OptionModel {
    data class Item(
        val pk: Int, val name: String?, val price: Int, val originalPrice: Int,
        var count: Int, val isSoldOut: Boolean, var isSelected: Boolean, val left: Int,
    ) : Serializable

    data class Section(
        val pk: Int, val title: String?, val subtitle: String?, val description: String?, val details: String?,
        val subs: List<Item>?, var isOpened: Boolean, var isSelected: Boolean,
    ) : Serializable
}

/** The option sheet's state: its header, section kinds, tickets, the options picked, and whether it is open. */
data class OptionState(
    val header: String? = null,
    val sectionUiTypes: ArrayList<OptionSectionUiType> = arrayListOf(),
    val sections: List<OptionModel.Section>? = null,
    val selected: ArrayList<OptionModel.Item> = arrayListOf(),
    var isExpanded: Boolean = false,
)

/** A play detail tab was picked. */
object ProductDetailEvent {
    data class TabSelected(val tab: ProductTab) : UiEvent
}

/** What happens on the play detail: the user's events to the view model and the effects the screen carries out. */
sealed class PlayProductDetailEvent : UiEvent {
    // the user's events
    data class OptionSelected(val position: Int, val indexes: List<Int>) : PlayProductDetailEvent()
    data class CouponToggle(val isChecked: Boolean) : PlayProductDetailEvent()
    data class CouponDownload(val coupon: RpContentCoupon?) : PlayProductDetailEvent()
    object BuyClick : PlayProductDetailEvent()
    data class UrlClick(val url: String) : PlayProductDetailEvent()
    data class TextClick(val text: String) : PlayProductDetailEvent()
    data class BranchClick(val branch: RpContentDetailRenewal.Data.Branch?) : PlayProductDetailEvent()

    // the screen's effects
    object StartFadeTransition : PlayProductDetailEvent()
    data class OpenDetail(val name: String, val id: String) : PlayProductDetailEvent()
    open class ShowCoupon(val coupon: RpContentCoupon?) : PlayProductDetailEvent()
    open class ShowToast(val message: String) : PlayProductDetailEvent()
    data class ShowToastAndRestart(val message: String, val restart: Boolean) : PlayProductDetailEvent()
    data class OpenContentImages(val images: ArrayList<RpContentDetailRenewal.Data.ContentDetailImages>?) : PlayProductDetailEvent()
    data class OpenReviewPhotoDetail(val photos: ArrayList<RpContentReview.DataBean>?, val imageCount: Int, val selectPosition: Int) : PlayProductDetailEvent()
    data class OpenReviewPhotoList(val imageCount: Int) : PlayProductDetailEvent()
    data class OpenReviewList(val reviewCount: Int) : PlayProductDetailEvent()
    open class ShowOptionSelect(val optionModel: OptionState) : PlayProductDetailEvent()
    data class ShowCannotCancelDialog(val content: String, val negativeText: String?, val onConfirm: Any) : PlayProductDetailEvent()
    data class OpenPayment(val content: RpContentDetailRenewal.Data, val paymentOptions: HashMap<String, Int>, val classPk: Int) : PlayProductDetailEvent()
    data class Share(val url: String?, val title: String, val description: String, val imageUrl: String?) : PlayProductDetailEvent()
    object ShowShareError : PlayProductDetailEvent()
    open class OpenMap(val branch: RpContentDetailRenewal.Data.Branch) : PlayProductDetailEvent()
    data class ShowLongToast(val message: String) : PlayProductDetailEvent()
    data class ShowError(val message: String) : PlayProductDetailEvent()
    data class HandleBack(val force: Boolean) : PlayProductDetailEvent()
    data class ScrollToTab(val tab: ProductDetailTab) : PlayProductDetailEvent()
    object ShowLikeDialog : PlayProductDetailEvent()
    data class SetupToolbar(val iconState: Boolean, val productName: String) : PlayProductDetailEvent()
    open class RequireLogin : PlayProductDetailEvent()
    data class UpdateToolbarIcon(val iconState: Boolean) : PlayProductDetailEvent()
    object ShowLoading : PlayProductDetailEvent()
    object NavigateBack : PlayProductDetailEvent()
}

/**
 * The play detail view model's effects, each the screen effect it is carried out as: the buy sheet
 * opens the option sheet, a needed login asks for one, a coupon download opens the coupons, a
 * branch opens its map; the others (a picked option or coupon, a link or text) the screen leaves alone.
 */
object PlayProductDetailEffect {
    class SelectOption(val position: Int, val indexes: List<Int>) : PlayProductDetailEvent()
    class CouponChecked(val isChecked: Boolean) : PlayProductDetailEvent()
    object NeedLogin : PlayProductDetailEvent.RequireLogin()
    class DownloadCoupon(coupon: RpContentCoupon?) : PlayProductDetailEvent.ShowCoupon(coupon)
    class ShowBuySheet(option: OptionState, val prePurchaseCheck: Boolean, val cannotCancelMessage: String?, val contentCancelPolicy: String?) :
        PlayProductDetailEvent.ShowOptionSelect(option)
    class ShowUrl(val url: String) : PlayProductDetailEvent()
    class ShowText(val text: String) : PlayProductDetailEvent()
    class OpenBranch(branch: RpContentDetailRenewal.Data.Branch) : PlayProductDetailEvent.OpenMap(branch)
}

/**
 * `ViewModelLazy` as the play detail builds it: its producers are compiled lambdas typed `() -> Any?`
 * that give the screen's store, factory and extras.
 */
class ViewModelLazy<VM : ViewModel>(
    viewModelClass: kotlin.reflect.KClass<VM>,
    storeProducer: () -> Any?,
    factoryProducer: () -> Any?,
    extrasProducer: () -> Any?,
) : Lazy<VM> by androidx.lifecycle.ViewModelLazy(
    viewModelClass,
    { storeProducer() as androidx.lifecycle.ViewModelStore },
    { factoryProducer() as androidx.lifecycle.ViewModelProvider.Factory },
    { extrasProducer() as androidx.lifecycle.viewmodel.CreationExtras },
)
