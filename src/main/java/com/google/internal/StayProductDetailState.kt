package com.google.internal

import com.dordarix.dordarix.features.productDetail.screen.container.stay.common.state.StayProductDetailSideEffect
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpStayProductDetail
import com.dordarix.model.rp.RpStayRoomList
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The stay detail's state: the tab picked ([selectedTab]) and what it shows ([uiState], read by the screen as [status]). */
data class StayProductDetailViewState(
    val selectedTab: Int = 0,
    val uiState: StayProductDetailStatus = StayProductDetailStatus.Loading,
) {
    val status: StayProductDetailStatus get() = uiState
}

typealias StayProductDetailOrbitState = StayProductDetailViewState

/** A section that opens and closes. */
interface Expandable {
    fun isExpanded(expanded: Boolean)
}

/** The sections of the stay detail, top to bottom. */
enum class StayProductSection { ProductInfo, ProductTab, ProductRoomList, Description, Notice, Facility, Policy }

typealias StayProductViewType = StayProductSection

/** The stay detail's tabs. */
enum class StayProductTab(val tabTitle: String) { ROOM("객실"), REVIEW("후기"), USE_INFO("이용안내") }

/** What the stay detail shows, as its screen reads it. */
sealed class StayProductDetailStatus {
    object Loading : StayProductDetailStatus()

    object Error : StayProductDetailStatus()

    /** The stay's rows ([items]), its name, whether it is a favourite, and the dates and guests they are for. */
    open class Success(
        val items: ArrayList<Item>,
        val title: String,
        var isWish: Boolean,
        var checkInOutModel: CheckInOutModel,
    ) : StayProductDetailStatus() {
        /** A row and the section it stands in. */
        abstract class Item(val viewType: StayProductSection) {
            fun section(): StayProductSection = viewType
        }

        /** The row of the tabs: the stay, its review count, whether it has use info, and the tab picked. */
        open class ProductTabItem(val pk: String, val reviewCount: Int, val hasUseInfo: Boolean, var selectedTab: StayProductTab?) :
            Item(StayProductSection.ProductTab)
    }
}

/** What the stay detail shows, as its view model reads and changes it (the same objects as [StayProductDetailStatus]). */
object StayProductDetailUiState {
    val Loading = StayProductDetailStatus.Loading
    val Error = StayProductDetailStatus.Error

    open class Success(items: ArrayList<StayProductDetailStatus.Success.Item>, title: String, isWish: Boolean, checkInOut: CheckInOutModel) :
        StayProductDetailStatus.Success(items, title, isWish, checkInOut) {
        var checkInOut: CheckInOutModel
            get() = checkInOutModel
            set(value) {
                checkInOutModel = value
            }

        fun sections(): List<StayProductDetailStatus.Success.Item> = items

        /** The loaded detail. */
        class Content(items: ArrayList<StayProductDetailStatus.Success.Item>, title: String, isWish: Boolean, checkInOut: CheckInOutModel) :
            StayProductDetailUiState.Success(items, title, isWish, checkInOut) {
            val sections: List<StayProductDetailStatus.Success.Item> get() = items
        }

        class Info(val detail: RpStayProductDetail.Data) : StayProductDetailStatus.Success.Item(StayProductSection.ProductInfo)

        class ProductTab(pk: String, reviewCount: Int, hasUseInfo: Boolean, var checkInOut: CheckInOutModel) :
            StayProductDetailStatus.Success.ProductTabItem(pk, reviewCount, hasUseInfo, StayProductTab.ROOM)

        class RoomList(var roomList: RpStayRoomList.Data?, var isShowAll: Boolean) : StayProductDetailStatus.Success.Item(StayProductSection.ProductRoomList)

        abstract class TextSection(section: StayProductSection, val title: String, val text: String) : StayProductDetailStatus.Success.Item(section), Expandable {
            var expanded = false
            override fun isExpanded(expanded: Boolean) {
                this.expanded = expanded
            }
        }

        class Description(text: String) : TextSection(StayProductSection.Description, "숙소 소개", text)
        class Notice(text: String) : TextSection(StayProductSection.Notice, "공지사항", text)
        class Facility(text: String) : TextSection(StayProductSection.Facility, "편의시설", text)
        class Policy(text: String) : TextSection(StayProductSection.Policy, "이용 및 환불 규정", text)
    }
}

/** What the user does on the stay detail. */
sealed class StayProductDetailEvent {
    data class WishClick(val isWished: Boolean) : StayProductDetailEvent()
    data class ReserveClick(val isNoLimit: Boolean, val checkInOutModel: CheckInOutModel) : StayProductDetailEvent()
    data class BuyClick(val title: String, val price: Int, val url: String) : StayProductDetailEvent()
    data class UrlClick(val url: String) : StayProductDetailEvent()
}

/** Rooms listed for a stay or for a search, and where the list is opened from. */
enum class RoomType { ROOM }
enum class SourceType { ACTIVITY }

/** The stay detail's effects. */
sealed class StayProductDetailEffect : StayProductDetailSideEffect {
    data class OpenWish(val isWished: Boolean) : StayProductDetailEffect()
    object LoginRequired : StayProductDetailEffect()
    data class ShowReservation(val isNoLimit: Boolean, val checkInOutModel: CheckInOutModel) : StayProductDetailEffect()
    data class BuyNow(val price: Int, val url: String) : StayProductDetailEffect()
    data class ShowWebUrl(val url: String) : StayProductDetailEffect()
    data class CheckInOutChanged(val checkInOutModel: CheckInOutModel) : StayProductDetailEffect()
    data class ShowRoomList(val roomType: RoomType, val sourceType: SourceType, val state: StayProductDetailViewState) : StayProductDetailEffect()
    data class RoomListLoaded(val roomSection: StayProductDetailStatus.Success.Item) : StayProductDetailEffect()
    data class Share(val title: String, val accommodationId: String) : StayProductDetailEffect()
}

/** A value the view model keeps for its screen's lifetime; [index] names its slot, unset it is empty. */
class PropertyDelegate(@Suppress("unused") private val index: Int) : ReadOnlyProperty<Any?, String> {
    var value: String = ""

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = value
}

/** The stays' search filter: the dates and guests picked last (one for the app), which a stay's detail starts from. */
class StayFilterManager {
    val checkInOutModel = CheckInOutModel()
}

/** The stay detail's mapping of the API's answers (its rows are made by [StayDetailRows]). */
class DetailMapper
