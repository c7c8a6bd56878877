package com.google.internal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import com.dordarix.model.rp.ResponsePpointDetailData
import com.dordarix.model.rp.RpCoupon
import com.dordarix.dordarix.features.payment.readyToPayment.stay.common.state.StayReadyToPaymentSideEffect

/** The sections of the stay checkout page. */
enum class PaymentSectionType { Product, UserInfo, GuestInfo, DisCountInfo, PaymentInfo, PaymentMethod, Agreement }

/** Where membership points come from. */
enum class ProductSource { PlayPoint, ClubPoint, NONE }

/** The stay checkout's state, as its screen renders it: [state]. */
data class ReadyToPaymentUiStateHolder(val state: ReadyToPaymentUiState = ReadyToPaymentUiState.LoadingSideEffect)

/** What the stay checkout screen shows. */
interface ReadyToPaymentUiState {
    object LoadingSideEffect : ReadyToPaymentUiState
    object FinishSideEffect : ReadyToPaymentUiState

    /** The page: its [sections] in order. */
    open class PaymentContent(val sections: List<Section>) : ReadyToPaymentUiState {
        abstract class Section(val type: PaymentSectionType)

        class UserInfo(var isChecked: Boolean) : Section(PaymentSectionType.UserInfo)

        /** The amount to pay and the coupons the payment may take. */
        class PaymentInfo(var amount: Int, val coupons: List<PaymentCoupon>, var selectedCoupon: PaymentCoupon?) : Section(PaymentSectionType.PaymentInfo) {
            class PaymentCoupon(val name: String?, val couponPk: Int?, val description: String?, val discount: Int, val expireDate: String?)
        }

        /** The discounts on the stay's [amount]. */
        class DisCountInfo(val amount: Int) : Section(PaymentSectionType.DisCountInfo) {
            class Discount(var discount: Int = 0)
            class CouponDiscount(var coupon: RpCoupon? = null, var discount: Int = 0)

            val baseDiscount = Discount()
            var discountAmountInfo: Discount? = null
            var discountRateInfo: Discount? = null
            var appliedAmount = 0
            val discountCoupon = CouponDiscount()
        }
    }
}

/** The stay checkout's sections as its view model reads them. */
object StayReadyToPaymentUiState {
    class Success(val sections: List<Section>) : ReadyToPaymentUiState {
        abstract class Section(val sectionType: PaymentSectionType)

        class PaymentInfo(var coupon: ReadyToPaymentUiState.PaymentContent.PaymentInfo.PaymentCoupon?) : Section(PaymentSectionType.PaymentInfo)

        class GuestInfo(var name: String, var phone: String, var email: String, var guestInfo: ReadyToPaymentItem.PointItem.GuestInfo?) :
            Section(PaymentSectionType.GuestInfo)

        /**
         * The discounts on [total]: the coupon, the points, the play points by amount ([amount]) or by
         * rate ([rate]) and a [bonus].
         */
        class DisCountInfo(
            val total: Int,
            val coupon: DisCountCoupon,
            val point: DisCountCoupon,
            val amount: AmountDiscount?,
            val rate: RateDiscount?,
            val bonus: Int,
        ) : Section(PaymentSectionType.DisCountInfo) {
            /** [amount] what may be used, [usedAmount] what is used. */
            class DisCountCoupon(val amount: Int, var usedAmount: Int = 0, var state: CouponState? = null) {
                class CouponState(val active: Boolean, val message: String)
            }

            class AmountDiscount(var priorAmount: Int, var appliedAmount: Int = 0, var extraAmount: Int = 0, var couponInfo: Any? = null, val forced: Boolean = false)

            class RateDiscount(var priorRate: Int, var appliedRate: Int = 0, var priorPoint: Int = 0, var couponInfo: Any? = null, val forced: Boolean = false)
        }
    }
}

/** The rows of the stay discount part. */
sealed class ReadyToPaymentItem {
    class PlayPointItem : ReadyToPaymentItem()
    class CouponItem : ReadyToPaymentItem()
    class PointItem : ReadyToPaymentItem() {
        class GuestInfo(val name: String?, val phone: String?, val email: String?)
    }
    class DetailItem : ReadyToPaymentItem()
}

/** What the stay checkout's view model tells its screen (its side effects), and what the screen asks of it. */
open class ReadyToPaymentEvent : StayReadyToPaymentSideEffect {
    object CheckPayment : ReadyToPaymentEvent()
    class UpdateSection(val section: Any, val index: Int) : ReadyToPaymentEvent()
    class StateUpdate(val section: Any, val index: Int) : ReadyToPaymentEvent()
    class Error(val message: String?) : ReadyToPaymentEvent()
    class Loading(val isLoading: Boolean) : ReadyToPaymentEvent()
    class PointResult(val type: ProductSource, val points: List<ResponsePpointDetailData>?, val amount: Int) : ReadyToPaymentEvent()
}

/** The screen's requests are events of the same kind. */
typealias ReadyToPaymentAction = ReadyToPaymentEvent

/** An API failure's message. */
object ErrorUtils {
    fun parse(throwable: Throwable): yM1 = BM1.c(throwable)
}

/** A row of the stay checkout: its section's title. */
class ReadyToPaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: Any) {
        val section = item as? ReadyToPaymentUiState.PaymentContent.Section
        itemView.requireViewById<TextView>(R.id.row_title).text = section?.type?.name
        itemView.requireViewById<TextView>(R.id.row_text).text = when (section) {
            is ReadyToPaymentUiState.PaymentContent.PaymentInfo -> "${NumberFormatter.format(section.amount)}원"
            is ReadyToPaymentUiState.PaymentContent.DisCountInfo -> "-${NumberFormatter.format(section.appliedAmount + section.discountCoupon.discount)}원"
            else -> ""
        }
        // the buyer's row opens the buyer's form; the checkout marks it given on its answer (request 1000)
        if (section is ReadyToPaymentUiState.PaymentContent.UserInfo) itemView.setOnSingleClickListener {
            (itemView.context as android.app.Activity).startActivityForResult(android.content.Intent(itemView.context,
                com.dordarix.dordarix.features.payment.detail.userInfo.container.PaymentUserInfoDetailActivity::class.java)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP), 1000)
        }
    }
}

/** The stay rows of [ReadyToPaymentAdapter]. */
object StayPaymentRows {
    fun layoutOf(@Suppress("UNUSED_PARAMETER") item: Any) = R.layout.item_payment_text

    fun holder(view: View, @Suppress("UNUSED_PARAMETER") viewType: Int, @Suppress("UNUSED_PARAMETER") viewModel: StayReadyToViewModel) =
        ReadyToPaymentViewHolder(view)
}

/** Binding of `activity_stay_ready_to_payment`. */
class StayReadyToPaymentBinding(root: View) : SimpleDataBinding(root) {
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val backButton: View = root.requireViewById(R.id.backButton)
    val paymentButton: View = root.requireViewById(R.id.paymentButton)
    val paymentText: TextView = root.requireViewById(R.id.paymentText)

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater) =
            StayReadyToPaymentBinding(inflater.inflate(R.layout.activity_stay_ready_to_payment, null, false))
    }
}
