/*
 * Turns a stay booking into its payment details page and runs the booking's cancellation from it.
 * StayPaymentDetailState.of maps one booking detail into a product entry and an ordered list of
 * rows. StayPaymentDetailAdapter draws those rows as title and text pairs and turns taps on them
 * into side effects for StayPaymentDetailViewModel. Tapping the cancel row leads to
 * RefundInfoDialogFragment, which saves its BookingSummary and refund type in the instance state
 * so it can rebuild. Its confirm button goes through RefundInfoClickListener, which cancels the
 * booking and then sends CancelRefundComplete. Payment gateway requests start in
 * IamportPaymentLauncher, and a failed answer is shown as a toast by IamportPaymentCallback.
 */
package com.google.internal

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.detail.stay.container.StayPaymentDetailActivity
import com.dordarix.dordarix.features.payment.detail.stay.container.viewModel.StayPaymentDetailViewModel
import com.dordarix.model.rp.RpBookingCancel
import com.dordarix.model.rp.RpBookingDetail
import com.melvotra.sdk.domain.core.Iamport
import kotlinx.coroutines.flow.StateFlow

/** Where the stay payment details are opened from: the page's [title]. */
enum class ScreenSource(val title: String) { RESERVATION_DETAIL("예약 상세"), CANCEL_REFUND("취소/환불 상세") }

/**
 * PageType is only an alias, so a value of either name can be passed where the other is expected.
 */
typealias PageType = ScreenSource

/** What the refund dialog shows: the refund expected now, or the one made. */
enum class RefundType { EXPECTED_REFUND, COMPLETED_REFUND }

enum class StayPaymentDetailSection { PRODUCT_INFO }

/**
 * The row kinds of the page, in the order of() adds them; the adapter picks click behaviour by the
 * Item subclass, not by this value.
 */
enum class StayPaymentDetailItemType { ACCOMMODATION_INFO, STAY_INFO, GUEST_INFO, PAYMENT_INFO, REFUND_INFO, CANCEL }

/** The booking as the refund dialog and the cancel report need it. */
class BookingSummary(val bookingNo: String, val paymentAmount: Int, val penalty: Int, val refundAmount: Int)

/** A view model `BaseViewModel<S, F, E>` whose state is read as [state] or through [stateStore]. */
abstract class StoreViewModel<S, F, E> : MviViewModel<S, E>() {
    /**
     * Exposes the view model's uiState flow under the name state.
     */
    val state: StateFlow<S> get() = uiState
    /**
     * Returns the view model itself, so stateStore.state and state read the same flow.
     */
    val stateStore get() = this
}

/** The stay payment details: [uiState] the product (for the cancel's report), [contentState] the page's rows. */
data class StayPaymentDetailState(val uiState: UiState, val contentState: ContentState = ContentState.Empty) {
    /**
     * of() only ever produces Success; Loading is for before a booking arrives.
     */
    sealed class UiState {
        object Loading : UiState()
        /**
         * of() puts exactly one ProductInfo entry into contents.
         */
        class Success(val contents: List<Content>) : UiState() {
            sealed class Content(val sectionType: StayPaymentDetailSection) {
                class ProductInfo(val product: Product?) : Content(StayPaymentDetailSection.PRODUCT_INFO)
            }
            /**
             * of() fills productCode from the booking's accommodationId.
             */
            class Product(val productName: String?, val productCode: String?)
        }
    }

    /**
     * Empty is the default until of() supplies Loaded.
     */
    sealed class ContentState {
        object Empty : ContentState()
        class Loaded(val items: List<Item>) : ContentState() {
            /**
             * Every row has a title shown on top and a text body; the adapter binds both for every
             * subclass.
             */
            sealed class Item(val type: StayPaymentDetailItemType, val title: String, val text: String) {
                /**
                 * of() passes 0.0 for lat and lng when the booking has no location, so the map
                 * effect can receive 0.0, 0.0.
                 */
                class AccommodationInfo(val pk: String?, text: String, val address: String?, val lat: Double, val lng: Double, val name: String?) :
                    Item(StayPaymentDetailItemType.ACCOMMODATION_INFO, "숙소 정보", text)
                class Info(type: StayPaymentDetailItemType, title: String, text: String) : Item(type, title, text)
                /**
                 * refundStatus holds the booking's raw status string and is a var, so it can
                 * change after the row is built.
                 */
                class RefundInfo(var refundStatus: String?, text: String) : Item(StayPaymentDetailItemType.REFUND_INFO, "환불 정보", text)
                /**
                 * Has an empty title and a fixed label; of() adds it only when cancellation is
                 * available.
                 */
                class Cancel : Item(StayPaymentDetailItemType.CANCEL, "", "예약 취소")
            }
        }
    }

    companion object {
        /**
         * A null amount is formatted as 0, so a missing payment field still shows a number with
         * the won suffix.
         */
        private fun won(n: Int?) = "${NumberFormatter.format(n ?: 0)}원"

        /** The page of booking [d]: the stay, the dates and guests, the payment, the refund, and the cancel while it may be. */
        fun of(d: RpBookingDetail.Data): StayPaymentDetailState {
            val pay = d.payment
            // Only the exact status "CANCELED" counts as cancelled; any other status, or null,
            // gets the paid wording and the expected-refund text.
            val canceled = d.status == "CANCELED"
            // listOfNotNull keeps the row order fixed and drops only the Cancel row, when takeIf
            // returns null because isCancelAvailable isn't true. The guest count adds the children
            // part only when children is above 0, with null counting as 0. For example, 2 adults
            // and 0 children end the stay text with just the adult count. A cancelled booking
            // shows the refund made and its cancel time; otherwise the row shows totalRefundAmount
            // and the accommodation's refund info, or nothing if that is missing.
            val items = listOfNotNull(
                ContentState.Loaded.Item.AccommodationInfo(d.accommodationId, "${d.accommodationName}\n${d.roomName}", d.accommodation?.address,
                    d.accommodation?.location?.lat ?: 0.0, d.accommodation?.location?.lng ?: 0.0, d.accommodationName),
                ContentState.Loaded.Item.Info(StayPaymentDetailItemType.STAY_INFO, "예약 정보", "${d.bookingNo} · ${if (canceled) "취소 완료" else "결제 완료"}\n" +
                    "${d.checkInDate} ${d.checkInTime} ~ ${d.checkOutDate} ${d.checkOutTime} · ${d.days}박\n성인${d.adults}" + if ((d.children ?: 0) > 0) "/아동${d.children}" else ""),
                ContentState.Loaded.Item.Info(StayPaymentDetailItemType.GUEST_INFO, "투숙객 정보", listOfNotNull(d.guest?.name, d.guest?.phone, d.guest?.email).joinToString("\n")),
                ContentState.Loaded.Item.Info(StayPaymentDetailItemType.PAYMENT_INFO, "결제 정보", "상품 금액 ${won(pay?.totalAmount)}\n쿠폰 할인 -${won(pay?.pay?.couponDiscount)}\n" +
                    "포인트 사용 -${won(pay?.pay?.pointDiscount)}\n결제 금액 ${won(pay?.pay?.payAmount)}"),
                ContentState.Loaded.Item.RefundInfo(d.status, if (canceled) "환불 금액 ${won(pay?.refund?.refundAmount)} (${pay?.canceledAt})"
                    else "취소 시 환불 예정 금액 ${won(pay?.totalRefundAmount)}\n${d.accommodation?.refundInfo.orEmpty()}"),
                ContentState.Loaded.Item.Cancel().takeIf { d.isCancelAvailable == true },
            )
            // The product entry pairs the booking's productName with accommodationId as its code.
            val product = UiState.Success.Content.ProductInfo(UiState.Success.Product(d.productName, d.accommodationId))
            // Both halves of the state are built from the same booking in one call.
            return StayPaymentDetailState(UiState.Success(listOf(product)), ContentState.Loaded(items))
        }

        /**
         * Every missing value becomes 0, or an empty booking number, so a summary can always be
         * built. For example, payAmount 50000, penalty 10000 and totalRefundAmount 40000 become
         * paymentAmount, penalty and refundAmount as they are.
         */
        fun summaryOf(d: RpBookingDetail.Data) = BookingSummary(d.bookingNo.orEmpty(), d.payment?.pay?.payAmount ?: 0,
            d.payment?.penalty ?: 0, d.payment?.totalRefundAmount ?: 0)
    }
}

/** The one-off effects of the stay payment details screen. */
interface StayPaymentDetailSideEffect {
    /**
     * Loading is the only effect here that also implements UiEvent.
     */
    object Loading : StayPaymentDetailSideEffect, UiEvent
    object ErrorRefresh : StayPaymentDetailSideEffect
    /**
     * Open so that StayPaymentDetailEffect.ShowLoading can extend it.
     */
    open class IsOpenCancelReservationDialog(val isLoading: Boolean) : StayPaymentDetailSideEffect
    object Finish : StayPaymentDetailSideEffect
    /**
     * Open so that StayPaymentDetailEffect.ShowToast can extend it.
     */
    open class ShowSimpleConfirmDialog(val message: String?) : StayPaymentDetailSideEffect
    object LoadBookingSummary : StayPaymentDetailSideEffect
    /**
     * Carries the same two values that IamportPaymentLauncher.start takes.
     */
    class LaunchIamport(val type: String?, val paymentData: RpBookingCancel.Data.Payment?) : StayPaymentDetailSideEffect
    object RefundComplete : StayPaymentDetailSideEffect
    class ShowMessage(val message: String?) : StayPaymentDetailSideEffect
    object ShowDetailListDialog : StayPaymentDetailSideEffect
    class ShowSimpleDialog(val message: String?) : StayPaymentDetailSideEffect
    /**
     * The adapter builds this from the stay row's coordinates, name and address.
     */
    class OpenMap(val latitude: Double, val longitude: Double, val placeName: String?, val address: String?) : StayPaymentDetailSideEffect
    class UpdateRefundStatus(val status: String?) : StayPaymentDetailSideEffect
    /**
     * RefundInfoClickListener sends this from the callback it passes to cancelStayPayment.
     */
    object CancelRefundComplete : StayPaymentDetailSideEffect
}

/** The view model's effects while a booking is cancelled: the cancel's progress dialog and its message. */
interface StayPaymentDetailEffect : StayPaymentDetailSideEffect {
    /**
     * Each of these is both a StayPaymentDetailEffect and a subclass of an existing side effect,
     * so code that matches IsOpenCancelReservationDialog or ShowSimpleConfirmDialog also matches
     * them.
     */
    class ShowLoading(show: Boolean) : StayPaymentDetailSideEffect.IsOpenCancelReservationDialog(show), StayPaymentDetailEffect
    class ShowToast(message: String?) : StayPaymentDetailSideEffect.ShowSimpleConfirmDialog(message), StayPaymentDetailEffect
}

/** Base of the stay payment details screen: its dialogs, its action callback and its messages. */
abstract class StayPaymentDetailBaseActivity : BasePaymentActivity<ViewDataBinding>() {
    /**
     * Nullable and not read by this class itself.
     */
    var onActionCallback: ActionCallback? = null

    fun showMessage(message: String?) = ToastHelper.show(this, message)
}

/**
 * An extension, so any Activity can call it; it passes itself to NavigationUtils.
 */
fun Activity.hideLoading() = NavigationUtils.hideLoading(this)

/** Binding of `activity_stay_payment_detail`. */
class ActivityStayPaymentDetailBinding(root: View) : SimpleDataBinding(root) {
    // requireViewById throws if the layout lacks the id, so a missing view fails when the binding
    // is built rather than on first use.
    val titleText: TextView = root.requireViewById(R.id.titleText)
    val closeButton: View = root.requireViewById(R.id.closeButton)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)

    companion object {
        // Inflates with no parent and attachToRoot false, so the root isn't attached to anything
        // until the caller places it.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityStayPaymentDetailBinding(inflater.inflate(R.layout.activity_stay_payment_detail, null, false))
    }
}

/** The rows of the stay payment details: the stay opens its page, its address the map, the cancel row the refund dialog. */
class StayPaymentDetailAdapter(private val viewModel: StayPaymentDetailViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; addData appends to it.
     */
    val items = ArrayList<StayPaymentDetailState.ContentState.Loaded.Item>()

    fun addData(list: List<StayPaymentDetailState.ContentState.Loaded.Item>) {
        // Appends to the rows already held, so adding the same list twice shows each row twice.
        items.addAll(list)
        // Redraws every row, since the exact inserted range isn't reported.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * All rows use one layout, and getItemViewType isn't overridden, so any holder can be rebound
     * to any row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_text, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The listeners on the title, the text and the whole row are cleared first because holders
        // are reused. Without this, a holder that showed the stay row would keep its map tap after
        // being bound to a plain row.
        val title = holder.itemView.requireViewById<TextView>(R.id.row_title).apply { text = item.title; setOnClickListener(null) }
        val text = holder.itemView.requireViewById<TextView>(R.id.row_text).apply { text = item.text; setOnClickListener(null) }
        holder.itemView.setOnClickListener(null)
        // Only the stay row and the cancel row get taps. The cancel row's whole view asks for the
        // booking summary through LoadBookingSummary.
        when (item) {
            is StayPaymentDetailState.ContentState.Loaded.Item.AccommodationInfo -> {
                // On the stay row, the title opens the detail list dialog and the text opens the
                // map.
                title.setOnSingleClickListener { viewModel.setEffect(StayPaymentDetailSideEffect.ShowDetailListDialog) }
                text.setOnSingleClickListener { viewModel.setEffect(StayPaymentDetailSideEffect.OpenMap(item.lat, item.lng, item.name, item.address)) }
            }
            is StayPaymentDetailState.ContentState.Loaded.Item.Cancel ->
                holder.itemView.setOnSingleClickListener { viewModel.setEffect(StayPaymentDetailSideEffect.LoadBookingSummary) }
            else -> Unit
        }
    }
}

/** The refund dialog: what the booking paid, the cancel fee and the refund; its button cancels the booking. */
class RefundInfoDialogFragment : DialogFragment() {
    /**
     * These fields are plain properties; of them, only refundType and bookingSummary are written
     * to the saved state.
     */
    var hostActivity: Activity? = null
    /**
     * Kept as an ordinal Int so it fits in a Bundle; onCreateDialog compares it with
     * EXPECTED_REFUND's ordinal.
     */
    var refundType: Int = RefundType.EXPECTED_REFUND.ordinal
    var dialogManager: PaymentDialogManager? = null
    var bookingSummary: BookingSummary? = null
    var clickListener: RefundInfoClickListener? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("refundType", refundType)
        // With no summary, only refundType is saved; the bookingNo key is then absent, so
        // onCreateDialog skips the restore.
        bookingSummary?.let {
            outState.putString("bookingNo", it.bookingNo)
            outState.putInt("paymentAmount", it.paymentAmount)
            outState.putInt("penalty", it.penalty)
            outState.putInt("refundAmount", it.refundAmount)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores only when no summary was set directly and the bundle has bookingNo, so a
        // summary set before showing takes precedence over the bundle.
        if (bookingSummary == null && savedInstanceState != null && savedInstanceState.containsKey("bookingNo")) {
            refundType = savedInstanceState.getInt("refundType", refundType)
            bookingSummary = BookingSummary(savedInstanceState.getString("bookingNo").orEmpty(), savedInstanceState.getInt("paymentAmount"),
                savedInstanceState.getInt("penalty"), savedInstanceState.getInt("refundAmount"))
        }
        val summary = bookingSummary
        // After recreation the listener is rebuilt from the host. If the host isn't
        // StayPaymentDetailActivity, or there is no summary, it stays null and the confirm button
        // does nothing.
        if (clickListener == null && summary != null) {
            clickListener = (activity as? StayPaymentDetailActivity)?.let { RefundInfoClickListener(it, summary) }
        }
        // Any refundType other than the expected one gets the completed-refund title. With a null
        // summary, each amount passed to NumberFormatter.format is null. The negative button has
        // no listener and only dismisses the dialog.
        return AlertDialog.Builder(requireContext()).setTitle(if (refundType == RefundType.EXPECTED_REFUND.ordinal) "예상 환불 금액" else "환불 금액")
            .setMessage("결제 금액 ${NumberFormatter.format(summary?.paymentAmount)}원\n취소 수수료 ${NumberFormatter.format(summary?.penalty)}원\n" +
                "환불 금액 ${NumberFormatter.format(summary?.refundAmount)}원")
            .setPositiveButton("예약 취소") { _, _ -> clickListener?.onConfirm() }
            .setNegativeButton("닫기", null).create()
    }
}

/** The refund dialog's confirm: the booking is cancelled, then its cancelled details are shown. */
class RefundInfoClickListener(private val activity: StayPaymentDetailActivity, private val summary: BookingSummary) {
    fun onConfirm() {
        // ViewModelProvider scoped to the activity returns the screen's own view model, so the
        // effect reaches the screen's collector.
        val viewModel = ViewModelProvider(activity)[StayPaymentDetailViewModel::class.java]
        // CancelRefundComplete is sent only when cancelStayPayment invokes this callback.
        viewModel.cancelStayPayment(summary.bookingNo) { viewModel.setEffect(StayPaymentDetailSideEffect.CancelRefundComplete) }
    }
}

/** A payment asked of the gateway (its stand-in answers unpaid). */
object IamportPaymentLauncher {
    /**
     * A null type or merchant UID becomes an empty string before it reaches the gateway.
     */
    fun start(type: String?, paymentData: RpBookingCancel.Data.Payment?, callback: (Iamport.Response) -> kotlin.Unit) =
        Iamport.payment(type.orEmpty(), paymentData?.merchantUid.orEmpty(), callback)
}

/** The gateway's answer: a payment not made is told to the user. */
class IamportPaymentCallback(private val activity: Activity, @Suppress("unused") private val sideEffect: Any) : (Iamport.Response) -> kotlin.Unit {
    override fun invoke(response: Iamport.Response) {
        // Only a failed response is acted on, by toasting its error message; a successful one does
        // nothing here.
        if (!response.imp_success) ToastHelper.show(activity, response.error_msg)
    }
}
