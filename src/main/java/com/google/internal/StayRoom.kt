package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container.StayRoomDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.viewmodel.StayRoomViewModel
import com.dordarix.model.rp.RpStayRoomDetail

/** The room detail's state: what it shows ([viewState]); [version] counts its loads. */
data class MA1(val version: Int = 0, val viewState: StayRoomViewState = StayRoomViewState.Loading) : Uu1

typealias StayRoomOrbitState = MA1

/** What the room detail shows. */
sealed class StayRoomViewState {
    object Loading : StayRoomViewState()
    object Error : StayRoomViewState()

    /** The room ([name]) of the stay [title], its sections, and what booking it needs. */
    data class Success(
        val title: String,
        val name: String,
        val sectionList: List<StayRoomSection>,
        val accommodationId: String,
        val roomId: String,
        val isStandbyReservation: Boolean,
    ) : StayRoomViewState()
}

/** A section of the room detail. */
sealed class StayRoomSection {
    data class Images(val images: ArrayList<String>) : StayRoomSection()
    data class Text(val title: String, val text: String) : StayRoomSection()
    data class Price(val priceDetail: RpStayRoomDetail.Data.Product.PriceDetail, val text: String) : StayRoomSection()
}

/** The room detail's one-off effects. */
sealed class StayRoomOrbitSideEffect {
    object Close : StayRoomOrbitSideEffect()
    object RequireLogin : StayRoomOrbitSideEffect()
    data class OpenImage(val images: ArrayList<String>, val position: Int) : StayRoomOrbitSideEffect()
    data class ShowPriceDetail(val priceDetail: RpStayRoomDetail.Data.Product.PriceDetail?, val onClickConfirm: (() -> kotlin.Unit)?) : StayRoomOrbitSideEffect()
    object ShowStandbyReservation : StayRoomOrbitSideEffect()
    object NavigateToPayment : StayRoomOrbitSideEffect()
    object NoAction : StayRoomOrbitSideEffect()
    object Loading : StayRoomOrbitSideEffect()
}

/** The room detail's effects under their short names: [d] sign in, [f] standby notice, [h] on to payment. */
object LA1 {
    @JvmField val d: StayRoomOrbitSideEffect = StayRoomOrbitSideEffect.RequireLogin
    @JvmField val f: StayRoomOrbitSideEffect = StayRoomOrbitSideEffect.ShowStandbyReservation
    @JvmField val h: StayRoomOrbitSideEffect = StayRoomOrbitSideEffect.NavigateToPayment
}

/** The room detail's events: [a] the booking button for the stay [a] ([b]) and room [c] ([d]), [e] a standby reservation. */
sealed class FA1 : qT {
    data class a(val a: String?, val b: String?, val c: String?, val d: String?, val e: Boolean) : FA1()
}

/** Binding of `activity_stay_room_detail`. */
class ActivityStayRoomDetailBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val btnClose: View = root.requireViewById(R.id.btnClose)
    @JvmField val tvName: TextView = root.requireViewById(R.id.tvName)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    @JvmField val paymentButton: TextView = root.requireViewById(R.id.paymentButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityStayRoomDetailBinding(inflater.inflate(R.layout.activity_stay_room_detail, null, false))
    }
}

private fun StayRoomDetailActivity.roomViewModel() = ViewModelProvider(this)[StayRoomViewModel::class.java]

/** The booking button: the room's booking goes through the view model (sign-in, then standby notice or payment). */
class PaymentClickAction(private val activity: StayRoomDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.roomViewModel()
        val room = (viewModel.e.c.value as? MA1)?.viewState as? StayRoomViewState.Success ?: return
        viewModel.f(FA1.a(room.title, room.accommodationId, room.name, room.roomId, room.isStandbyReservation))
    }
}

/** The price sheet's booking button: the same as the screen's booking button. */
class PriceDetailListener(private val activity: StayRoomDetailActivity) : () -> kotlin.Unit {
    override fun invoke() = PaymentClickAction(activity).onClick(null)
}

/** The standby notice's confirmation ([index] names it): on to payment. */
class StandbyReservationAction(@Suppress("unused") private val index: Int, private val activity: StayRoomDetailActivity) : () -> kotlin.Unit {
    override fun invoke() {
        activity.roomViewModel().e(StayRoomOrbitSideEffect.NavigateToPayment)
    }
}

/** The room detail's sections: its images (a tap opens the gallery there), texts and price (a tap shows its breakdown). */
class StayRoomSectionAdapter(private val viewModel: StayRoomViewModel) : RecyclerView.Adapter<ProductDetailAdapter.Holder>() {
    private var items: List<StayRoomSection> = emptyList()

    fun setItems(list: List<StayRoomSection>) {
        items = list
        @Suppress("NotifyDataSetChanged") notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductDetailAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_section, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProductDetailAdapter.Holder, position: Int) {
        holder.action.visibility = View.VISIBLE
        when (val item = items[position]) {
            is StayRoomSection.Images -> {
                holder.title.text = "사진"
                holder.body.text = "${item.images.size}장"
                holder.action.text = "사진 보기"
                holder.action.setOnClickListener { viewModel.e(StayRoomOrbitSideEffect.OpenImage(item.images, 0)) }
            }
            is StayRoomSection.Price -> {
                holder.title.text = "요금"
                holder.body.text = item.text
                holder.action.text = "요금 상세"
                holder.action.setOnClickListener { viewModel.e(StayRoomOrbitSideEffect.ShowPriceDetail(item.priceDetail, null)) }
            }
            is StayRoomSection.Text -> {
                holder.title.text = item.title
                holder.body.text = item.text
                holder.action.visibility = View.GONE
            }
        }
    }
}

/** How the room detail's sections are made from the API's room. */
object StayRoomRows {
    fun success(accommodationId: String, roomId: String, data: RpStayRoomDetail.Data): StayRoomViewState.Success {
        val p = data.product
        val sections = buildList {
            p.images?.mapNotNull { it.image }?.takeIf { it.isNotEmpty() }?.let { add(StayRoomSection.Images(ArrayList(it))) }
            add(StayRoomSection.Text("객실 정보", listOfNotNull(p.detailInfo?.title, p.bedType?.title, p.extraBed).joinToString("\n")))
            add(StayRoomSection.Price(p.priceDetail, "${p.priceDetail.days ?: 1}박 ${NB1.n(p.priceDetail.payPrice)}원" +
                (p.price?.percent?.takeIf { it > 0 }?.let { " ($it% 할인, 정가 ${NB1.n(p.price.originalPrice)}원)" } ?: "")))
            add(StayRoomSection.Text("체크인 · 체크아웃", "${data.checkIn.orEmpty()} ${p.checkInInfo.orEmpty()} ~ ${data.checkOut.orEmpty()} ${p.checkOutInfo.orEmpty()}"))
            listOfNotNull(data.noticeInfo, data.checkInfo).takeIf { it.isNotEmpty() }?.let { add(StayRoomSection.Text("안내", it.joinToString("\n\n"))) }
            p.refundInfo?.let { add(StayRoomSection.Text("취소 및 환불", it)) }
        }
        return StayRoomViewState.Success(p.accommodationName.orEmpty(), p.name ?: p.roomName.orEmpty(), sections, accommodationId, roomId, p.isStandbyReservation)
    }
}
