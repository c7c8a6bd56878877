/*
 * Builds and draws the rows of a stay's detail screen. StayDetailRows.content turns the stay
 * detail and its room list into an ordered Content list. StayProductDetailAdapter draws each row
 * into one section layout and adds room buttons that open the room screen. On every submitItems
 * the adapter takes its dates and guests from the ProductTab row, so the buttons launch with the
 * dates the tab shows. runWishToggle flips the favourite through the repository and then pushes a
 * rebuilt Content; ShimmerView, StayDetailFilterView and the bindings are small views the screen
 * toggles and fills.
 */
package com.google.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.screen.container.stay.common.view.StayProductAlphaToolBar
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.viewmodel.StayProductDetailViewModel
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container.StayRoomDetailActivity
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpStayProductDetail
import com.dordarix.model.rp.RpStayRoomList
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Locale

/** A placeholder shown while the content loads: it shows itself from [startShimmer] until [stopShimmer]. */
class ShimmerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * startShimmer and stopShimmer only change visibility, so calling either one twice has no
     * further effect.
     */
    fun startShimmer() {
        visibility = View.VISIBLE
    }

    fun stopShimmer() {
        visibility = View.GONE
    }
}

/** The stay detail's bar of dates and guests; a tap on it runs the screen's filter action. */
class StayDetailFilterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Other code can read it, but only setData sets it.
     */
    var filterModel: CheckInOutModel? = null
        private set
    /**
     * The single label is created and added as a child when the view is constructed.
     */
    private val text = TextView(context).also { addView(it) }

    fun setData(model: CheckInOutModel) {
        filterModel = model
        // Empty parts are dropped before joining, so an empty date text shows just the guests with
        // no leading separator.
        text.text = listOf(model.dateText(), model.visitorText()).filter { it.isNotEmpty() }.joinToString(" · ")
    }

    /**
     * The bar has one click listener, so each call replaces the one set before.
     */
    fun setOnFilterClickListener(action: () -> kotlin.Unit) = setOnClickListener { action() }
}

/** Binding of `activity_stay_product_detail`. */
class ActivityStayProductDetailBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val toolbar: StayProductAlphaToolBar = root.requireViewById(R.id.toolbar)
    @JvmField val filterView: StayDetailFilterView = root.requireViewById(R.id.filterView)
    @JvmField val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    @JvmField val shimmerLayout: ShimmerView = root.requireViewById(R.id.shimmerLayout)

    companion object {
        // Inflates with no parent and attachToRoot false.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityStayProductDetailBinding(inflater.inflate(R.layout.activity_stay_product_detail, null, false))
    }
}

/** Binding of `custom_tab`: a tab's label in its layout. */
class CustomTabBinding(root: View) : SimpleDataBinding(root) {
    /**
     * The inflated root itself.
     */
    @JvmField val rootLayout: View = root
    @JvmField val label: TextView = root.requireViewById(R.id.label)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CustomTabBinding(inflater.inflate(R.layout.custom_tab, null, false))
    }
}

/** A stay's paged list sheet (its arguments: the stay and whether it pages). */
class PagedListFragment : Fragment()

/** The rows of the stay detail: the stay, its rooms for the dates and guests, and its texts. */
class StayProductDetailAdapter(
    private val activity: StayProductDetailActivity,
    @Suppress("unused") private val viewModel: StayProductDetailViewModel,
) : RecyclerView.Adapter<ProductDetailAdapter.Holder>() {
    private var items: List<StayProductDetailStatus.Success.Item> = emptyList()
    /**
     * Starts as a default model and is replaced only when a submitted list has a ProductTab row;
     * otherwise the earlier dates stay.
     */
    private var checkInOut = CheckInOutModel()

    /**
     * Replaces the whole list rather than appending to it.
     */
    fun submitItems(list: ArrayList<StayProductDetailStatus.Success.Item>) {
        items = list
        (list.firstOrNull { it is StayProductDetailUiState.Success.ProductTab } as? StayProductDetailUiState.Success.ProductTab)?.let { checkInOut = it.checkInOut }
        @Suppress("NotifyDataSetChanged") notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductDetailAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_section, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProductDetailAdapter.Holder, position: Int) {
        val item = items[position]
        // Holders are reused, so the action view is hidden and any rooms list added by an earlier
        // bind is found by its tag and removed first.
        holder.action.visibility = View.GONE
        val rooms = holder.itemView.findViewWithTag<LinearLayout>(ROOMS)
        rooms?.let { (holder.itemView as ViewGroup).removeView(it) }
        when (item) {
            is StayProductDetailUiState.Success.Info -> item.detail.let { d ->
                holder.title.text = d.name
                // A missing type, address, contact or like count drops its line instead of leaving
                // a blank one.
                holder.body.text = listOfNotNull(d.type?.name, d.address, d.contact?.let { "문의 $it" }, d.likes?.let { "찜 $it" }).joinToString("\n")
            }
            is StayProductDetailUiState.Success.ProductTab -> {
                holder.title.text = "객실 선택"
                // Reads the adapter's checkInOut, which submitItems took from this same ProductTab
                // row.
                holder.body.text = listOf(checkInOut.dateText(), checkInOut.visitorText()).joinToString(" · ")
            }
            is StayProductDetailUiState.Success.RoomList -> {
                holder.title.text = "객실"
                val products = item.roomList?.products.orEmpty()
                // With no rooms, the body shows a no-rooms message and no buttons are added;
                // otherwise the body is cleared and the buttons go underneath it.
                holder.body.text = if (products.isEmpty()) "선택한 날짜와 인원에 예약할 수 있는 객실이 없습니다." else ""
                val list = LinearLayout(holder.itemView.context).apply { orientation = LinearLayout.VERTICAL; tag = ROOMS }
                // The !! holds because products is non-empty only when roomList is non-null.
                products.forEach { room -> list.addView(roomButton(holder.itemView.context, item.roomList!!, room)) }
                (holder.itemView as ViewGroup).addView(list)
            }
            is StayProductDetailUiState.Success.TextSection -> {
                holder.title.text = item.title
                holder.body.text = item.text
            }
            else -> Unit
        }
    }

    private fun roomButton(context: Context, list: RpStayRoomList.Data, room: RpStayRoomList.Data.Product) = Button(context).apply {
        val price = room.price
        // The text is the room's name, its nights with null counting as 1, the sales price as
        // NB1.n formats it, and the discount percent in brackets. A percent of 0 or null adds
        // nothing.
        text = "${room.name.orEmpty()} · ${room.days ?: 1}박 ${NB1.n(price?.salesPrice)}원" + (price?.percent?.takeIf { it > 0 }?.let { " ($it%)" } ?: "")
        setOnClickListener {
            // Defaults to 2 adults and 0 children when the list lacks them, and reads the stay id
            // from the activity's pk extra. checkInDate comes from the adapter's model, while
            // checkIn and checkOut come from the room list; childrenAges is null when the list has
            // none.
            StayRoomDetailActivity.Launcher.start(
                activity,
                accommodationId = activity.intent.getStringExtra("pk").orEmpty(),
                roomId = room.id.orEmpty(),
                adults = list.adults ?: 2,
                children = list.children ?: 0,
                checkInDate = checkInOut.checkIn,
                checkIn = list.checkIn.orEmpty(),
                checkOut = list.checkOut.orEmpty(),
                childrenAges = list.childrenAges.takeIf { it.isNotEmpty() }?.joinToString(","),
            )
        }
    }

    private companion object {
        /**
         * The tag that onBindViewHolder uses to find and remove a rooms list from a reused holder.
         */
        const val ROOMS = "rooms"
    }
}

/** How the stay detail's rows are made from the stay and its rooms. */
object StayDetailRows {
    /**
     * Formats dates as year-month-day.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

    /** The dates and guests to show the rooms for: those asked, or tomorrow's night for two adults. */
    fun withDates(model: CheckInOutModel): CheckInOutModel = if (model.checkIn != null && model.checkOut != null) model else {
        // Used when either date is missing. Both dates are replaced by DateUtils' defaults, and
        // every other field is copied from model.
        val (checkIn, checkOut) = DateUtils.getDefaultStayDates()
        model.copy(checkIn = checkIn.time, checkOut = checkOut.time)
    }

    /**
     * Each date is formatted on its own, so a set check-in with a null check-out gives the
     * formatted check-in paired with null.
     */
    fun format(model: CheckInOutModel): Pair<String?, String?> = model.checkIn?.let(day::format) to model.checkOut?.let(day::format)

    fun childrenAges(model: CheckInOutModel): String? =
        model.peopleCountModel.child.mapNotNull { it.age }.takeIf { it.isNotEmpty() }?.joinToString(",")

    fun content(id: String, detail: RpStayProductDetail.Data, rooms: RpStayRoomList.Data?, model: CheckInOutModel) =
        StayProductDetailUiState.Success.Content(arrayListOf<StayProductDetailStatus.Success.Item>().apply {
            add(StayProductDetailUiState.Success.Info(detail))
            // The tab starts with 0 reviews, and hasUseInfo is true only for a non-empty
            // checkInfo.
            add(StayProductDetailUiState.Success.ProductTab(id, 0, !detail.checkInfo.isNullOrEmpty(), model))
            add(StayProductDetailUiState.Success.RoomList(rooms, false))
            // A non-null notice is added even if its text is empty.
            detail.noticeInfo?.let { add(StayProductDetailUiState.Success.Notice(it)) }
            // Facilities are added only when the list is non-empty, joined by name.
            detail.facilityInfo?.takeIf { it.isNotEmpty() }?.let { f -> add(StayProductDetailUiState.Success.Facility(f.joinToString(", ") { it.name })) }
            // The policy joins whichever of the check, refund and accommodation texts are
            // non-null, with a blank line between them. With none of them, no policy row is added.
            // A null isFavorite counts as not wished.
            listOfNotNull(detail.checkInfo, detail.refundInfo, detail.accommodationPolicy).takeIf { it.isNotEmpty() }
                ?.let { add(StayProductDetailUiState.Success.Policy(it.joinToString("\n\n"))) }
        }, detail.name.orEmpty(), detail.isFavorite == true, model)
}

/** Adds the stay of [viewModel]'s detail to the favourites or takes it out, and shows the new mark. */
suspend fun runWishToggle(viewModel: StayProductDetailViewModel, isWished: Boolean) {
    // Returns without doing anything unless the state is a loaded Success.
    val content = viewModel.uiState.value.uiState as? StayProductDetailUiState.Success ?: return
    // The stay id is the ProductTab row's pk; without that row, nothing happens.
    val id = (content.items.firstOrNull { it is StayProductDetailUiState.Success.ProductTab } as? StayProductDetailUiState.Success.ProductTab)?.pk ?: return
    // runCatching absorbs a repository failure, and the favourite mark changes only when the call
    // succeeds.
    if (runCatching { AppGraph.get(DetailRepository::class.java).toggleStayFavorite(id) }.isSuccess) {
        // Sets the old object's isWish, then pushes a new Content with the same items, so the
        // state holds a new object.
        content.isWish = isWished
        viewModel.setState { it.copy(uiState = StayProductDetailUiState.Success.Content(content.items, content.title, isWished, content.checkInOut)) }
    }
}
