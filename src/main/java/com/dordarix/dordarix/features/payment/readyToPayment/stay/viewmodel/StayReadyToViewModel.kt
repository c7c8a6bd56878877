/*
 * Drives the stay checkout screen: load fetches the reservation checkout, the usable coupons and
 * the buyer, then publishes one Success state holding product, buyer, discount and payment
 * sections. Later calls read that Success state and change its sections in place (coupon, play
 * point, club point, total point and guest fields), then emit StateUpdate events, while redraw
 * recomputes the payable amount from the discount section. pay builds its request from the current
 * sections and the reservation kept by load, so load must run first. Free bookings complete at
 * once and the rest go through Iamport, with network failures reported as Error events.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.ApiRepository
import com.google.internal.StateEffectEventViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.ErrorUtils
import com.google.internal.PaymentSectionType
import com.google.internal.ProductSource
import com.google.internal.ReadyToPaymentAction
import com.google.internal.ReadyToPaymentEvent
import com.google.internal.ReadyToPaymentItem
import com.google.internal.ReadyToPaymentUiState
import com.google.internal.ReadyToPaymentUiStateHolder
import com.google.internal.SessionRepository
import com.google.internal.StayReadyToPaymentUiState
import com.google.internal.StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon
import com.melvotra.sdk.domain.core.Iamport
import com.dordarix.model.rp.RpCoupon
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rq.RqStayPayment
import com.dordarix.dordarix.R
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class StayReadyToViewModel(
    val application: Application,
    val apiRepository: ApiRepository,
    val sessionRepository: SessionRepository,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    val brazeAnalyticsUtils: BrazeAnalyticsUtils
) : BaseViewModel<ReadyToPaymentUiStateHolder, ReadyToPaymentEvent, ReadyToPaymentAction>() {

    /**
     * Read only by the lazy items list, so it must be set before items is first accessed; later
     * changes do not add or remove the PlayPointItem.
     */
    var showFirstItem: Boolean = false

    /**
     * Built once on first access: the optional PlayPointItem, then the coupon, point and detail
     * items in fixed order, giving three or four entries.
     */
    val items: ArrayList<ReadyToPaymentItem> by lazy {
        arrayListOf<ReadyToPaymentItem>().apply {
            if (showFirstItem) {
                add(ReadyToPaymentItem.PlayPointItem())
            }
            add(ReadyToPaymentItem.CouponItem())
            add(ReadyToPaymentItem.PointItem())
            add(ReadyToPaymentItem.DetailItem())
        }
    }

    companion object {
        /**
         * Parses a month.day(weekday) am/pm hour:minute text in the Korean locale and the Seoul
         * zone, returning null for null input or text that does not match. The pattern has no
         * year, so SimpleDateFormat fills in 1970.
         */
        @JvmStatic
        fun parseDate(dateText: String?): Date? {
            var date: Date? = null
            try {
                // A fresh SimpleDateFormat is made per call because instances are not safe to
                // share across threads.
                val format: DateFormat = SimpleDateFormat("M.d(E)a h:mm", Locale.KOREAN)
                format.timeZone = TimeZone.getTimeZone("Asia/Seoul")
                // The elvis return leaves before parsing when dateText is null.
                date = format.parse(dateText ?: return null)
            } catch (e: ParseException) {
            }
            return date
        }
    }

    override fun createInitialState(): ReadyToPaymentUiStateHolder {
        return ReadyToPaymentUiStateHolder()
    }

    /** The coupons the stay may take, as the coupon screen lists them. */
    val coupons = ArrayList<RpCoupon>()

    /**
     * Set by load and needed by pay, which returns without sending a request while it is still
     * null.
     */
    private var reservation: RqStayPayment.Reservation? = null
    /**
     * Replaced in load by the first method the checkout offers, and kept as it is when the
     * checkout offers none.
     */
    private var payMethod = "card"

    /**
     * A UserInfo section update reloads the buyer, any other section update or a StateUpdate
     * recomputes the amount, and CheckPayment starts payment.
     */
    override fun onEvent(event: ReadyToPaymentAction) {
        when (event) {
            is ReadyToPaymentEvent.UpdateSection -> if (event.section is ReadyToPaymentUiState.PaymentContent.UserInfo) loadBuyer() else redraw()
            is ReadyToPaymentEvent.StateUpdate -> redraw()
            ReadyToPaymentEvent.CheckPayment -> pay()
        }
    }

    /** The booking of the room for the dates and guests, as the server prices it: the page's sections. */
    fun load(accommodationId: String, roomId: String, adults: Int, children: Int, checkIn: String, checkOut: String, childrenAges: String?) {
        // Children ages arrive as comma-separated text; entries are trimmed and non-numeric ones
        // dropped, so "3, x,7" becomes [3, 7], while null stays null.
        reservation = RqStayPayment.Reservation(accommodationId, roomId, checkIn, checkOut, adults, children,
            childrenAges?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.let { ArrayList(it) })
        viewModelScope.launch {
            runCatching {
                val stayApi = sessionRepository.dataSource.c.getService()
                // The accommodation id goes here as an Int (null if not numeric) but to the coupon
                // call as the raw string. A missing data body throws and lands in onFailure.
                val checkout = stayApi.getReservationCheckout(2, accommodationId.toIntOrNull(), roomId, adults, children, checkIn, checkOut, childrenAges).data!!
                // Coupons are priced against payPrice, or 0 when it is absent, and only those
                // whose hasEnoughAmount is exactly true are kept.
                val usable = stayApi.checkoutReservationCoupons(2, accommodationId, checkout.priceInfo?.payPrice ?: 0).data?.coupons.orEmpty()
                    .filter { it.hasEnoughAmount == true }
                // All three results are gathered before anything changes, so the page and coupons
                // update only if every call succeeds.
                Triple(checkout, usable, buyer())
            }.onSuccess { (checkout, usable, buyer) ->
                coupons.clear()
                coupons.addAll(usable)
                payMethod = checkout.payMethods.firstOrNull() ?: payMethod
                val total = checkout.priceInfo?.payPrice ?: 0
                // Built from the full price, the number of usable coupons and the buyer's point
                // balance, which is 0 when the buyer is missing.
                val discounts = StayReadyToPaymentUiState.Success.DisCountInfo(total, DisCountCoupon(usable.size), DisCountCoupon(buyer?.pointAmount ?: 0), null, null, 0)
                setState {
                    // Sections in order: product, unchecked buyer, discounts and payment, whose
                    // amount starts at the full price.
                    ReadyToPaymentUiStateHolder(StayReadyToPaymentUiState.Success(listOf(
                        ReadyToPaymentUiState.PaymentContent.Product(checkout.accommodationName.orEmpty(), checkout.roomName.orEmpty(),
                            "${checkout.checkInDate} ~ ${checkout.checkOutDate} · ${checkout.days}\ubc15", "\uc131\uc778 $adults \u00b7 \uc544\ub3d9 $children"),
                        buyerSection(false, buyer),
                        discounts,
                        StayReadyToPaymentUiState.Success.PaymentInfo(null, total),
                    )))
                }
            }.onFailure { emitEvent(ReadyToPaymentEvent.Error(ErrorUtils.parse(it).message)) }
        }
    }

    /** The buyer as the account now holds them (after the buyer's form). */
    private fun loadBuyer() = viewModelScope.launch {
        // Does nothing until load has published a Success page.
        val page = uiState.value.state as? StayReadyToPaymentUiState.Success ?: return@launch
        // Only the UserInfo section is rebuilt, keeping its checkbox state, and the other sections
        // are carried over as the same objects. On failure the page is left as it was.
        runCatching { buyer() }.onSuccess { buyer ->
            val given = page.sections.map { section ->
                if (section !is ReadyToPaymentUiState.PaymentContent.UserInfo) section else buyerSection(section.isChecked, buyer)
            }
            setState { ReadyToPaymentUiStateHolder(StayReadyToPaymentUiState.Success(given)) }
        }.onFailure { emitEvent(ReadyToPaymentEvent.Error(ErrorUtils.parse(it).message)) }
    }

    /**
     * Returns the user info data, which may be null; buyerSection turns missing fields into empty
     * strings.
     */
    private suspend fun buyer() = apiRepository.dataSource.apiProvider.getService().getUserInfo(2).data

    private fun buyerSection(isChecked: Boolean, buyer: RpUserInfo.DataBean?) =
        ReadyToPaymentUiState.PaymentContent.UserInfo(isChecked, buyer?.realName.orEmpty(), buyer?.userPhone.orEmpty(), buyer?.userEmail.orEmpty())

    /** The amount to pay follows the discounts, and the page is drawn again. */
    private fun redraw() {
        val page = uiState.value.state as? StayReadyToPaymentUiState.Success ?: return
        // Needs both a Success page and a discount section; otherwise the amount is left
        // unchanged.
        val discounts = page.sections.filterIsInstance<StayReadyToPaymentUiState.Success.DisCountInfo>().firstOrNull() ?: return
        // The amount is total minus discounted: a total of 100000 with 15000 discounted gives
        // 85000. The PaymentInfo objects are changed in place.
        page.sections.filterIsInstance<StayReadyToPaymentUiState.Success.PaymentInfo>().forEach { it.amount = discounts.total - discounts.discounted }
        // The same changed section list is wrapped in a new holder to publish it.
        setState { ReadyToPaymentUiStateHolder(StayReadyToPaymentUiState.Success(page.sections)) }
    }

    /**
     * The booking is ordered with the page's buyer, discounts and amount; one with nothing left to pay is
     * complete, another goes to the payment gateway.
     */
    private fun pay() {
        val page = uiState.value.state as? StayReadyToPaymentUiState.Success ?: return
        // first() throws if the page lacks a buyer, discount or payment section, and these lookups
        // run outside runCatching.
        val buyer = page.sections.filterIsInstance<ReadyToPaymentUiState.PaymentContent.UserInfo>().first()
        val discounts = page.sections.filterIsInstance<StayReadyToPaymentUiState.Success.DisCountInfo>().first()
        val payment = page.sections.filterIsInstance<StayReadyToPaymentUiState.Success.PaymentInfo>().first()
        // The buyer's name, phone and email fill both three-field groups. A null reservation ends
        // the call here, before any request is sent.
        val request = RqStayPayment(buyer.name, buyer.phone, buyer.email, buyer.name, buyer.phone, buyer.email, reservation ?: return,
            RqStayPayment.Payment(payment.amount, payMethod, discounts.coupon.coupon?.pk, discounts.point.usedAmount, discounts.rate?.appliedRate,
                discounts.amount?.appliedAmount, null, null, null, 0, 0), "")
        viewModelScope.launch {
            // A null data body throws and is reported as an Error event. If isFree is true,
            // payment completes with the transaction number. Otherwise Iamport is called with
            // impCode (empty if null) and the merchant uid, and its callback emits either
            // completion or the error message it returns.
            runCatching { sessionRepository.dataSource.c.getService().requestStayPayment(2, request).data!! }.onSuccess { answer ->
                if (answer.isFree == true) emitEvent(ReadyToPaymentEvent.PaymentComplete(answer.transactionNumber))
                else Iamport.payment(answer.payment.impCode.orEmpty(), answer.payment.merchantUid) { response ->
                    emitEvent(if (response.imp_success) ReadyToPaymentEvent.PaymentComplete(answer.transactionNumber) else ReadyToPaymentEvent.Error(response.error_msg))
                }
            }.onFailure { emitEvent(ReadyToPaymentEvent.Error(ErrorUtils.parse(it).message)) }
        }
    }

    /**
     * Returns the index of the first section of the given type, or 0 when none matches or there is
     * no Success page, so 0 alone does not prove a match.
     */
    fun findSectionIndex(sectionPaymentSectionDefine: PaymentSectionType): Int {
        return (uiState.value?.state as? StayReadyToPaymentUiState.Success)?.let { stayPayment ->
            stayPayment.sections.withIndex()
                .firstOrNull { it.value.sectionType == sectionPaymentSectionDefine }?.index
        } ?: 0
    }

    /**
     * Subtracts the coupon, the used points and the PaymentInfo coupon discount from total, then
     * clamps to 0..maxUsable. With total 50000, coupon 10000, used 5000, discount 0 and max 20000,
     * the remaining 35000 is returned as 20000.
     */
    fun calculateUsableAmount(
        total: Int,
        coupon: Int,
        usedPoint: Int,
        maxUsable: Int
    ): Int {
        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success
        val paymentInfo =
            state?.sections?.find { it.sectionType == PaymentSectionType.PaymentInfo } as? StayReadyToPaymentUiState.Success.PaymentInfo
        // A missing PaymentInfo section, or one without a coupon, counts as zero discount.
        val paymentDiscount = paymentInfo?.coupon?.discount ?: 0

        val remaining = total - coupon - usedPoint - paymentDiscount
        return when {
            remaining < 0 -> 0
            remaining > maxUsable -> maxUsable
            else -> remaining
        }
    }

    /**
     * Loading is raised before the launch so it shows while WooginPointCoroutine runs with this
     * view model, type and amount.
     */
    fun getWooginPoint(type: ProductSource, amount: Int) {
        emitEvent(ReadyToPaymentEvent.Loading(true))
        viewModelScope.launch(block = WooginPointCoroutine(this, type, amount))
    }

    /**
     * The cap is rate.priorRate, and appliedRate becomes the smaller of the request and what is
     * usable. With total 30000, coupon 10000, no points, priorRate 5000 and a request of 8000, the
     * remaining 20000 clamps to 5000.
     */
    fun applyCouponAmount(amount: Int) {
        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success
        val rate = state?.sections?.find { it.sectionType == PaymentSectionType.DisCountInfo }

        if (rate is StayReadyToPaymentUiState.Success.DisCountInfo) {
            val playPointAmount = rate.rate?.priorRate ?: 0
            val coupon = rate.coupon.usedAmount
            val usedPoint = rate.point.usedAmount
            val total = rate.total

            val usableAmount =
                calculateUsableAmount(total, coupon, usedPoint, playPointAmount)
            // Nothing is applied when the discount section has no rate object.
            rate.rate?.appliedRate = if (usableAmount <= amount) usableAmount else amount

            // When coupon, points and bonus already cover the whole total, an Error event with a
            // fixed message is emitted, and the StateUpdate below still follows.
            if (rate.coupon.usedAmount + rate.point.usedAmount + rate.bonus == total
            ) {
                emitEvent(
                    ReadyToPaymentEvent.Error("\uc0ac\uc6a9\ud560 \uae08\uc561\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.")
                )
            }
        }

        // A missing discount section returns here with no event, while any section found is
        // reported with its index.
        emitEvent(
            ReadyToPaymentEvent.StateUpdate(
                rate ?: return,
                findSectionIndex(PaymentSectionType.DisCountInfo)
            )
        )
    }

    /**
     * Overwrites the GuestInfo section in place, and a null guestInfo keeps the existing one.
     * Without such a section no event is emitted.
     */
    fun updateGuestInfo(
        name: String,
        phone: String,
        email: String,
        guestInfo: ReadyToPaymentItem.PointItem.GuestInfo?
    ) {

        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success
        val section = state?.sections?.find { it.sectionType == PaymentSectionType.GuestInfo }

        if (section is StayReadyToPaymentUiState.Success.GuestInfo) {
            section.apply {
                this.name = name
                this.phone = phone
                this.email = email
                this.guestInfo = guestInfo ?: this.guestInfo
            }
        }

        emitEvent(
            ReadyToPaymentEvent.StateUpdate(
                section ?: return,
                findSectionIndex(PaymentSectionType.GuestInfo)
            )
        )
    }

    /**
     * Same flow as applyCouponAmount but on the amount object: priorAmount is the cap and
     * appliedAmount receives the clamped request.
     */
    fun applyPlayPointUsage(amount: Int) {
        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success
        val rate = state?.sections?.find { it.sectionType == PaymentSectionType.DisCountInfo }
        if (rate is StayReadyToPaymentUiState.Success.DisCountInfo) {
            val playPointAmount = rate.amount?.priorAmount ?: 0
            val coupon = rate.coupon.usedAmount
            val usedPoint = rate.point.usedAmount
            val total = rate.total

            val usableAmount =
                calculateUsableAmount(total, coupon, usedPoint, playPointAmount)
            rate.amount?.appliedAmount = if (usableAmount <= amount) usableAmount else amount

            if (rate.coupon.usedAmount + rate.point.usedAmount + rate.bonus == total
            ) {
                emitEvent(
                    ReadyToPaymentEvent.Error("\uc0ac\uc6a9\ud560 \uae08\uc561\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.")
                )
            }
        }
        emitEvent(
            ReadyToPaymentEvent.StateUpdate(
                rate ?: return,
                findSectionIndex(PaymentSectionType.DisCountInfo)
            )
        )
    }

    /**
     * The cap is the point balance, and the applied amount and rate discounts count as already
     * used. With total 40000, coupon 5000, applied 3000 and 2000, and a balance of 50000, a
     * request of 40000 becomes 30000.
     */
    fun applyTotalPointUsage(amount: Int) {
        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success
        val rate = state?.sections?.find { it.sectionType == PaymentSectionType.DisCountInfo }
        if (rate is StayReadyToPaymentUiState.Success.DisCountInfo) {
            val totalPointAmount = rate.point.amount
            val coupon = rate.coupon.usedAmount
            val usedPoint = (rate.amount?.appliedAmount ?: 0) +
                    (rate.rate?.appliedRate ?: 0)
            val total = rate.total

            val usableAmount =
                calculateUsableAmount(total, coupon, usedPoint, totalPointAmount)
            rate.point.usedAmount = if (usableAmount <= amount) usableAmount else amount

            if (rate.coupon.usedAmount + (rate.amount?.appliedAmount ?: 0) +
                (rate.rate?.appliedRate
                    ?: 0) + rate.bonus == total
            ) {
                emitEvent(
                    ReadyToPaymentEvent.Error("\uc0ac\uc6a9\ud560 \uae08\uc561\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.")
                )
            }
        }
        emitEvent(
            ReadyToPaymentEvent.StateUpdate(
                rate ?: return,
                findSectionIndex(PaymentSectionType.DisCountInfo)
            )
        )
    }

    /**
     * Returns early when there is no discount section or the source is NONE.
     */
    fun applyWooginPoint(wooginPoint: ProductSource){
        val state = uiState.value?.state as? StayReadyToPaymentUiState.Success

        if (state?.sections?.find { it.sectionType == PaymentSectionType.DisCountInfo } == null ||
            wooginPoint == ProductSource.NONE) return

        // otherPoint is the source not chosen: ClubPoint maps to PlayPoint and anything else maps
        // to ClubPoint.
        var otherPoint = wooginPoint

        if(otherPoint == ProductSource.ClubPoint) otherPoint =ProductSource.PlayPoint
        else otherPoint= ProductSource.ClubPoint

        //레이아웃 활성화 설정
        val rate = state.sections.find { it.sectionType == PaymentSectionType.DisCountInfo }
        if (rate is StayReadyToPaymentUiState.Success.DisCountInfo) {
            // Coupons and points count as available when their amount is positive, and the forced
            // flags default to false when their objects are missing.
            val isCoupon = rate.coupon.amount > 0
            val isPoint = rate.point.amount > 0
            val forceAmount = rate.amount?.forced ?: false
            val forceRate = rate.rate?.forced ?: false

            // Coupons stay active only if the other source is not forced, so choosing PlayPoint
            // checks rate.forced and choosing ClubPoint checks amount.forced.
            val activeCoupon = if(otherPoint == ProductSource.PlayPoint){
                isCoupon && !forceAmount
            } else{
                isCoupon && !forceRate
            }
            // The message is the forced text when the other source is forced, empty when coupons
            // exist, and a fixed no-coupon message otherwise.
            val couponMessage = if (otherPoint == ProductSource.PlayPoint) {
                if (forceAmount) application.applicationContext.getString(R.string.force_coupon_text)
                else if (isCoupon) "" else "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ucfe0\ud3f0\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
            } else {
                if (forceRate) application.applicationContext.getString(R.string.force_coupon_text)
                else if (isCoupon) "" else "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ucfe0\ud3f0\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
            }

            rate.coupon.state = StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon.CouponState(
                activeCoupon,
                couponMessage
            )

            // Points follow the same rule as coupons, with their own forced text and fixed
            // no-point message.
            val activePoint = if(otherPoint == ProductSource.PlayPoint){
                isPoint && !forceAmount
            } else{
                isPoint && !forceRate
            }
            val pointMessage = if (otherPoint == ProductSource.PlayPoint) {
                if (forceAmount) application.applicationContext.getString(R.string.force_point_text)
                else if (isPoint) "" else "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ud3ec\uc778\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."
            } else {
                if (forceRate) application.applicationContext.getString(R.string.force_point_text)
                else if (isPoint) "" else "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ud3ec\uc778\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."
            }
            rate.point.state =
                StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon.CouponState(
                    activePoint,
                    pointMessage
                )

            // 선택한 포인트의 사용 정보 초기화
            when (wooginPoint) {
                // PlayPoint clears the amount object and ClubPoint clears the rate object; the
                // other source's object is left untouched.
                ProductSource.PlayPoint -> {
                    rate.amount?.apply {
                        priorAmount = 0
                        appliedAmount = 0
                        extraAmount = 0
                        couponInfo = null
                    }
                }

                ProductSource.ClubPoint -> {
                    rate.rate?.apply {
                        priorRate = 0
                        appliedRate = 0
                        priorPoint = 0
                        couponInfo = null
                    }
                }
                else -> {}
            }
            // Emitted only inside the DisCountInfo branch, so a section of another class with that
            // type produces no event here.
            emitEvent(
                ReadyToPaymentEvent.StateUpdate(
                    rate,
                    findSectionIndex(PaymentSectionType.DisCountInfo)
                )
            )
        }
    }
}
