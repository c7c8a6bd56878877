package com.google.internal

import android.view.View
import com.dordarix.model.dordarixModel.DateModel
import com.dordarix.model.dordarixModel.FlightModel
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The play checkout's state (`BX0(content)`, the screen names it PaymentPageState): the order [a], the
 * coupon [b], the points [c], the membership points [d], the payment method [e], the shipping memo [f],
 * the dates [g], the children [h], whether the terms are accepted [i] and whether the order needs no date [k].
 */
class BX0(content: RpContentDetailRenewal.Data?) {
    val a = Order(content)
    val b = CouponUse()
    val c = PointUse()
    val d = ClubPointUse()
    var e: Q91.b = Q91.b.CARD
    val f = ShipMemo()
    val g = DateModel()
    val h = ArrayList<RpChildList.DataBean.ChildrenBean>()
    var i = false
    var k = true
    var resultReceived = false

    /** [a] the content, [b] its purchase form, [c] the price, [d] the option pks (one per item), [e] the class, [g] flight details. */
    class Order(var a: RpContentDetailRenewal.Data?) {
        var b: Q91.a = Q91.a.DORDARIX_BUY
        var c = 0
        var d: String? = null
        var e: Int? = null
        val g = FlightModel()

        /** What is bought: option name, count and their price. */
        val lines = ArrayList<Triple<String, Int, Int>>()
    }

    /** [a] the chosen coupon among the [list] the order may take. */
    class CouponUse {
        var a: RpCoupon? = null
        val list = ArrayList<RpCoupon>()
    }

    /** [a] the points the buyer holds, [b] the points used. */
    class PointUse {
        var a = 0
        var b = 0
    }

    /** Membership points: [a] the limit, [b] what may be used, [c]/[d] the rates, [e] the kind, [f] the membership, [g] used. */
    class ClubPointUse {
        var a = 0
        var b = 0
        var c = 0
        var d = 0
        var e = RS1.NONE
        var f = ClubMembership(null, null, null)
        var g = 0
    }

    class ClubMembership(val customer_number: String?, val contract_number: String?, val membership_name: String?)

    /** [a] the memo for the delivery, kept when [b]. */
    class ShipMemo {
        var a: String? = null
        var b = false
    }
}

typealias PaymentPageState = BX0

object Q91 {
    /** How a content is bought: reserved (a date) or bought, an online class (a participant's e-mail), delivered. */
    enum class a {
        DORDARIX_RESERVATION,
        DORDARIX_BUY,
        DORDARIX_RESERVATION_CLASS,
        DORDARIX_BUY_CLASS,
        DORDARIX_RESERVATION_CLASS_DELIVERY,
        DORDARIX_BUY_CLASS_DELIVERY,
        DORDARIX_BUY_DELIVERY;

        companion object {
            fun of(content: RpContentDetailRenewal.Data) = when {
                content.forOnline && content.forShipping -> if (content.is_pre_reservation) DORDARIX_RESERVATION_CLASS_DELIVERY else DORDARIX_BUY_CLASS_DELIVERY
                content.forOnline -> if (content.is_pre_reservation) DORDARIX_RESERVATION_CLASS else DORDARIX_BUY_CLASS
                content.forShipping -> DORDARIX_BUY_DELIVERY
                content.is_pre_reservation -> DORDARIX_RESERVATION
                else -> DORDARIX_BUY
            }
        }
    }

    /** A payment method: [type] as the server names it. */
    enum class b(val type: String, val title: String) {
        CARD("card", "신용카드"),
        KAKAOPAY("kakaopay", "카카오페이"),
        TRANS("trans", "실시간 계좌이체"),
    }

    /** Events of the checkout screen. */
    sealed interface d
}

/** Kinds of membership points. */
enum class RS1 { P_POINT, CLUB_POINT, NONE }

/** The checkout page's loading state. */
enum class US1 { LOADING, LOADED, FAILED }

/** Text typed by the user: trimmed, null when nothing is left. */
object f {
    fun a(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}

/** Collects [flow] with [action]. */
object Mv {
    suspend fun <T> d(flow: Flow<T>, action: suspend (T) -> kotlin.Unit) = flow.collect { action(it) }
}

/** [upstream] whose failure goes to [handler]. */
class YZ<T>(upstream: Flow<T>, handler: suspend (FlowCollector<T>, Throwable) -> kotlin.Unit) : Flow<T> by upstream.catch(handler) {
    /** A [handler] that takes the failure only (the web views' calls). */
    constructor(upstream: Flow<T>, onError: suspend (Throwable) -> kotlin.Unit) : this(upstream, { _, e -> onError(e) })
}

/** The card chosen for paying; [cardChanged] tells the page to show it again. */
class PaymentCardViewModel : BaseViewModel() {
    val cardChanged = tr1<kotlin.Unit>()
}

/** The rows of the play checkout page. */
sealed class PaymentPageModel {
    sealed class Item : PaymentPageModel() {
        object OrderItem : Item()
        object BuyerItem : Item()
        object DiscountItem : Item()
        object CardItem : Item()
        object PriceItem : Item()
        object TermsItem : Item()
    }
}

/** A tap with the click animation. */
fun View.withAnimation(action: () -> kotlin.Unit) = animatedClick(action)

/** The app's styleable attribute sets under the names its views read them by. */
object Styleable {
    val GrayRectLayout: IntArray get() = com.dordarix.dordarix.R.styleable.GrayRectLayout
}
