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

    /** The page: its [sections] in order (made as [StayReadyToPaymentUiState.Success], the view model's name for it). */
    open class PaymentContent(val sections: List<Section>) : ReadyToPaymentUiState {
        abstract class Section(val type: PaymentSectionType) {
            val sectionType get() = type
        }

        /** The stay and its room, the dates and the guests. */
        class Product(val stay: String, val room: String, val dates: String, val guests: String) : Section(PaymentSectionType.Product)

        /** The buyer; [isChecked] once the buyer's form has been through. */
        class UserInfo(var isChecked: Boolean, val name: String, val phone: String, val email: String) : Section(PaymentSectionType.UserInfo)

        /** The amount to pay and the coupons the payment may take. */
        open class PaymentInfo(var amount: Int, val coupons: List<PaymentCoupon>, var selectedCoupon: PaymentCoupon?) : Section(PaymentSectionType.PaymentInfo) {
            class PaymentCoupon(val name: String?, val couponPk: Int?, val description: String?, val discount: Int, val expireDate: String?)
        }

        /** The discounts on the stay's [total] (the screen reads it as `amount`). */
        open class DisCountInfo(
            val total: Int,
            val discountCoupon: StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon,
            val discountAmountInfo: Discount?,
            val discountRateInfo: Discount?,
            bonus: Int,
        ) : Section(PaymentSectionType.DisCountInfo) {
            interface Discount {
                var discount: Int
            }

            class BaseDiscount(override var discount: Int) : Discount

            val baseDiscount = BaseDiscount(bonus)
            var appliedAmount = 0
        }
    }
}

/** The stay checkout's page as its view model names it: the same sections. */
object StayReadyToPaymentUiState {
    class Success(sections: List<ReadyToPaymentUiState.PaymentContent.Section>) : ReadyToPaymentUiState.PaymentContent(sections) {
        class PaymentInfo(coupon: ReadyToPaymentUiState.PaymentContent.PaymentInfo.PaymentCoupon?, amount: Int = 0, coupons: List<ReadyToPaymentUiState.PaymentContent.PaymentInfo.PaymentCoupon> = emptyList()) :
            ReadyToPaymentUiState.PaymentContent.PaymentInfo(amount, coupons, coupon) {
            var coupon by ::selectedCoupon
        }

        class GuestInfo(var name: String, var phone: String, var email: String, var guestInfo: ReadyToPaymentItem.PointItem.GuestInfo?) :
            ReadyToPaymentUiState.PaymentContent.Section(PaymentSectionType.GuestInfo)

        /**
         * The discounts on [total]: the coupon, the points, the play points by amount ([amount]) or by
         * rate ([rate]) and a [bonus].
         */
        class DisCountInfo(
            total: Int,
            val coupon: DisCountCoupon,
            val point: DisCountCoupon,
            val amount: AmountDiscount?,
            val rate: RateDiscount?,
            bonus: Int,
        ) : ReadyToPaymentUiState.PaymentContent.DisCountInfo(total, coupon, amount, rate, bonus) {
            val bonus get() = baseDiscount.discount

            /** What the discounts take off, the total at most. */
            val discounted
                get() = (bonus + coupon.usedAmount + point.usedAmount + (amount?.appliedAmount ?: 0) + (rate?.appliedRate ?: 0) + appliedAmount).coerceAtMost(total)

            /** [amount] what may be used, [usedAmount] what is used (the screen's `discount`, of its [coupon]). */
            class DisCountCoupon(val amount: Int, var usedAmount: Int = 0, var state: CouponState? = null) {
                class CouponState(val active: Boolean, val message: String)

                var coupon: RpCoupon? = null
                var discount by ::usedAmount
            }

            class AmountDiscount(var priorAmount: Int, var appliedAmount: Int = 0, var extraAmount: Int = 0, var couponInfo: Any? = null, val forced: Boolean = false) : ReadyToPaymentUiState.PaymentContent.DisCountInfo.Discount {
                override var discount by ::appliedAmount
            }

            class RateDiscount(var priorRate: Int, var appliedRate: Int = 0, var priorPoint: Int = 0, var couponInfo: Any? = null, val forced: Boolean = false) : ReadyToPaymentUiState.PaymentContent.DisCountInfo.Discount {
                override var discount by ::appliedRate
            }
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
    class PaymentComplete(val transactionNumber: String?) : ReadyToPaymentEvent()
    class PointResult(val type: ProductSource, val points: List<ResponsePpointDetailData>?, val amount: Int) : ReadyToPaymentEvent()
}

/** The screen's requests are events of the same kind. */
typealias ReadyToPaymentAction = ReadyToPaymentEvent

/** An API failure's message. */
object ErrorUtils {
    fun parse(throwable: Throwable): yM1 = BM1.c(throwable)
}

/** A row of the stay checkout: its section's title and what it holds. */
class ReadyToPaymentViewHolder(view: View, private val viewModel: StayReadyToViewModel) : RecyclerView.ViewHolder(view) {
    fun bind(item: Any) {
        val section = item as? ReadyToPaymentUiState.PaymentContent.Section
        itemView.requireViewById<TextView>(R.id.row_title).text = section?.type?.name
        itemView.requireViewById<TextView>(R.id.row_text).text = when (section) {
            is ReadyToPaymentUiState.PaymentContent.Product -> "${section.stay} · ${section.room}\n${section.dates}\n${section.guests}"
            is ReadyToPaymentUiState.PaymentContent.UserInfo -> "${section.name} · ${section.phone}\n${section.email}"
            is ReadyToPaymentUiState.PaymentContent.PaymentInfo -> "${NumberFormatter.format(section.amount)}원"
            is StayReadyToPaymentUiState.Success.DisCountInfo -> "${section.coupon.coupon?.coupon?.couponName ?: "쿠폰 ${section.coupon.amount}장"} · 포인트 ${NumberFormatter.format(section.point.amount)}P\n-${NumberFormatter.format(section.discounted)}원"
            else -> ""
        }
        val activity = itemView.context as android.app.Activity
        when (section) {
            // the buyer's row opens the buyer's form; the checkout marks it given on its answer (request 1000)
            is ReadyToPaymentUiState.PaymentContent.UserInfo -> itemView.setOnSingleClickListener {
                activity.startActivityForResult(android.content.Intent(activity,
                    com.dordarix.dordarix.features.payment.detail.userInfo.container.PaymentUserInfoDetailActivity::class.java)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP), 1000)
            }
            // the discounts' row opens the coupons the stay may take; the checkout takes the one chosen (request 1002)
            is ReadyToPaymentUiState.PaymentContent.DisCountInfo -> itemView.setOnSingleClickListener {
                activity.startActivityForResult(android.content.Intent(activity, com.dordarix.dordarix.features.coupon.useCoupon.screen.container.CouponActivity::class.java)
                    .putExtra("couponList", viewModel.coupons).putExtra("selectCoupon", section.discountCoupon.coupon), 1002)
            }
            else -> itemView.setOnClickListener(null)
        }
    }
}

/** The stay rows of [ReadyToPaymentAdapter]. */
object StayPaymentRows {
    fun layoutOf(@Suppress("UNUSED_PARAMETER") item: Any) = R.layout.item_payment_text

    fun holder(view: View, @Suppress("UNUSED_PARAMETER") viewType: Int, viewModel: StayReadyToViewModel) =
        ReadyToPaymentViewHolder(view, viewModel)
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
