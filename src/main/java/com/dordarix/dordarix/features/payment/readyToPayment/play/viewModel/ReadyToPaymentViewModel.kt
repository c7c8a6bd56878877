/*
 * Holds the state of a checkout page and turns it into a payment request. processPaymentPage fills
 * the order part of state from the chosen content and options, resets the point caps and loads the
 * coupons, while loadInitialData loads the buyer and the points they hold. User edits go through
 * setters for the coupon, points, club points, flight details and input text. These write into
 * state and post matching observable values, and updatePayable recomputes whether paying is
 * allowed. The discount and limit methods read each other's results back from state, so a coupon
 * or point change alters the caps computed by later calls, and checkOut finally packs state into
 * an RqBeforeTransaction.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BM1
import com.google.internal.BX0
import com.google.internal.FN1
import com.google.internal.Ki
import com.google.internal.Pl
import com.google.internal.Q91
import com.google.internal.RS1
import com.google.internal.Rp1
import com.google.internal.ToastHelper
import com.google.internal.US1
import com.google.internal.e6
import com.google.internal.f
import com.google.internal.fO
import com.google.internal.tr1
import com.dordarix.model.dordarixModel.DateModel
import com.dordarix.model.rp.RpBeforeTransaction
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpCoupon
import com.dordarix.model.rp.RpShippingAddresses
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rq.requestOldModel.RqBeforeTransaction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ReadyToPaymentViewModel(
    val application: Application?,
    val preferenceManager: Rp1,
    val dataSource: fO,
    val paymentRepository: FN1?,
    val amplitudeAnalyticsUtils: e6,
    val brazeAnalyticsUtils: Pl
) : Ki() {

    /**
     * Shared mutable state that every method below reads or writes. state.a is filled by
     * processPaymentPage, state.c.a by loadInitialData, and state.c.b and state.d.g by the two
     * point setters.
     */
    var state: BX0 = BX0(null)
    val pageRefresh: tr1<Any> = tr1()
    val reservationTypeChanged: tr1<Unit?> = tr1()
    val reservationFailed: tr1<Unit> = tr1()
    val events = MutableLiveData<Q91.d>()
    val selectedShippingAddress: tr1<RpShippingAddresses.DataBean.ShippingAddressesBean?> = tr1<RpShippingAddresses.DataBean.ShippingAddressesBean?>()
    val discountEvent: MutableLiveData<Int> = MutableLiveData()

    val couponName = tr1<String>()
    val discountAmount = tr1<Int>()

    val pointUsage = tr1<Pair<Int, Boolean>>()
    val pointUsageUpdate = tr1<Pair<Int, Boolean>>()
    val clubPointUsage = tr1<Triple<Int, Boolean, RS1>>()
    val clubPointUsageUpdate = tr1<Triple<Int, Boolean, RS1>>()
    val children: MutableLiveData<ArrayList<RpChildList.DataBean.ChildrenBean>> = MutableLiveData()
    val shippingAddress: tr1<RpShippingAddresses.DataBean.ShippingAddressesBean?> =  tr1<RpShippingAddresses.DataBean.ShippingAddressesBean?>()
    val couponList = tr1<Pair<ArrayList<RpCoupon>, RpCoupon>>()
    val canPay = tr1<Boolean>()
    val paymentMethod = tr1<Q91.b?>()
    val beforeTransaction = tr1<RpBeforeTransaction?>()
    val checkInDate = tr1<String?>()
    val checkOutDate = tr1<String?>()
    val productName = tr1<String?>()
    val flightName = tr1<String?>()
    val flightPhone = tr1<String?>()
    val flightEmail = tr1<String?>()
    val uiState = tr1<US1>()

    val reservationSucceeded = tr1<Unit>()
    val reservationError = tr1<String>()
    val processing = tr1<Unit>()

    val toastMessage = tr1<String>()
    val dismissEvent = tr1<Unit>()

    /**
     * Seeds zero and false values so that observers and checkOut see defined numbers before the
     * user touches anything.
     */
    init {
        pointUsage.value = 0 to false
        pointUsageUpdate.value = 0 to false
        clubPointUsage.value = Triple(0, false, RS1.P_POINT)
        clubPointUsageUpdate.value = Triple(0, false, RS1.P_POINT)
        canPay.value = false
        discountAmount.value = 0
        selectedShippingAddress.value = null
    }

    /**
     * Edits in place the first passenger whose optionPk and index both match. If none matches,
     * nothing changes, and a null argument leaves that field as it was. No observable is posted,
     * so checkOut reads the new values later.
     */
    fun updateFlightPassenger(
        index: Int,
        optionPk: Int,
        name: String? = null,
        birth: String? = null,
        gender: String? = null,
        nationality: String? = null,
    ) {
        val passengers = state.a.g.flightPassengers.find {
            it.optionPk == optionPk && it.index == index
        }
        if (name != null && passengers != null) {
            passengers.name = name
        }
        if (birth != null && passengers != null) {
            passengers.birthday = birth
        }
        if (gender != null && passengers != null) {
            passengers.gender = gender
        }
        if (nationality != null && passengers != null) {
            passengers.nationality = nationality
        }
    }

    fun updateFlightContact(
        fullName: String? = null,
        phoneNumber: String? = null,
        email: String? = null,
    ) {
        // When flightInfo is null every argument is ignored. Otherwise only the non-null arguments
        // overwrite fields.
        val flightInfo = state.a.g.flightInfo
        if (flightInfo != null) {
            if (fullName != null) {
                flightInfo.name = fullName
            }

            if (phoneNumber != null) {
                flightInfo.phone = phoneNumber
            }

            if (email != null) {
                flightInfo.email = email
            }
        }
    }

    fun setReservationType(reservationType: DateModel.ReservationType) {
        state.g.reservationType = reservationType
        // Posts null only as a signal; observers re-read state.g for the new type.
        reservationTypeChanged.postValue(null)
    }

    /**
     * Exposed as a plain field so it can be written directly. Readers go through getInputText
     * rather than this field.
     */
    @JvmField
    var inputText: String? = null

    fun checkOut() {
        processing.postValue(Unit)
        val shippingAddres = selectedShippingAddress.value
        // Falls back to 0 when pointUsage has no value, although init already sets it to 0.
        val pointUsage: Int = this.pointUsage.value?.first ?: 0

        // A request is built only when state.a.a is non-null, and processPaymentPage sets it to
        // the content. While it is null the second let is skipped and nothing is launched.
        state.a.a?.let {
            val pk = it.pk
            val contentType = it.contentType
            val code = state.a.d
            val number = state.a.e
            val type = state.e.type

            // Joins the pk of each element of state.h, for example pks 3 and 7 give "3,7".
            val string = state.h
                .joinToString(",") { it.pk.toString() }

            // Uses the amount after coupon, points and club points, not the list price.
            val reservationAmount = getRemainingAmount()

            val couponPk = state.b.a?.pk
            val pointsUsage = pointUsage
            val shippingAddressPk = shippingAddres?.pk
            val paymentMethod = state.f.a
            val inputText = getInputText()
            val checkInAt = state.g.desiredCheckInAt
            val checkOutAt = state.g.desiredCheckOutAt
            // state.d.g is sent as exactly one of the two amounts, chosen by state.d.e, and the
            // other is 0. For example, CLUB_POINT with 1200 gives 0 and 1200.
            val usedPointAmount = when (state.d.e) {
                RS1.P_POINT -> state.d.g
                RS1.CLUB_POINT, RS1.NONE -> 0
            }
            val usedClubPointAmount = when (state.d.e) {
                RS1.P_POINT, RS1.NONE -> 0
                RS1.CLUB_POINT -> state.d.g
            }
            val clubCustomerNumber: String? = state.d.f.customer_number
            val contractNumber: String? = state.d.f.contract_number
            val membershipName: String? = state.d.f.membership_name

            val flightInfo = state.a.g
            val info =
                flightInfo.flightInfo?.let { RqBeforeTransaction.FlightInfo(it.name, it.email, it.phone) }
            // An empty passenger list is sent as null rather than as an empty list.
            val passengers =
                flightInfo.flightPassengers.takeIf { it.isNotEmpty() }
                    ?.map { RqBeforeTransaction.FlightPassengers(it.optionPk, it.name, it.gender, it.birthday, it.nationality) }
                    ?.let { ArrayList(it) }

            RqBeforeTransaction(
                pk,
                contentType,
                code,
                number,
                type,
                string,
                reservationAmount,
                couponPk,
                pointsUsage,
                shippingAddressPk,
                paymentMethod,
                inputText,
                checkInAt,
                checkOutAt,
                usedPointAmount,
                usedClubPointAmount,
                clubCustomerNumber,
                contractNumber,
                membershipName,
                info,
                passengers
            )
        }?.let { rqModel ->
            // Sends the transaction request, handles failures, then processes the response
            viewModelScope.launch {
                flow(CheckOutBeforeTransaction(this@ReadyToPaymentViewModel, rqModel))
                    .catch(CheckOutErrorHandler(this@ReadyToPaymentViewModel))
                    .collectLatest(CheckOutSuccessHandler(this@ReadyToPaymentViewModel, rqModel))
            }
        }
    }

    /**
     * Combines two checks: one on the purchase form in state.a.b and one on the dates for the
     * product type. Call it again after any change to input text, address, dates or state.a.
     */
    fun updatePayable() {
        val shippingAddres = selectedShippingAddress.value

        // Class forms need input text, delivery forms need a selected shipping address, and the
        // combined forms need both.
        val canPay = when (state.a.b) {
            Q91.a.DORDARIX_RESERVATION_CLASS,
            Q91.a.DORDARIX_BUY_CLASS ->
                !getInputText().isNullOrEmpty()

            Q91.a.DORDARIX_RESERVATION_CLASS_DELIVERY,
            Q91.a.DORDARIX_BUY_CLASS_DELIVERY ->
                !getInputText().isNullOrEmpty() && shippingAddres != null

            Q91.a.DORDARIX_BUY_DELIVERY ->
                shippingAddres != null

            else ->
                true
        }

        // Missing dates block payment only while state.k is false. processPaymentPage sets state.k
        // to true for content that is not pre-reservation or when a class pk was given. A stay
        // needs both dates, other pre-reservation content only the check-in date.
        val condition = when (state.g.productType) {
            DateModel.ProductType.PAYMENT_DORDARIX ->
                !(state.g.desiredCheckInAt == null &&
                        !this.state.k)

            DateModel.ProductType.PAYMENT_STAY ->
                !((state.g.desiredCheckInAt == null ||
                        state.g.desiredCheckOutAt == null) &&
                        !state.k)

            else ->
                true
        }

        // When state.i is false, payment is refused whatever the other two checks say.
        this.canPay.postValue(if (state.i) canPay && condition else false)
    }

    fun getInputText(): String? {
        return f.a(inputText)
    }

    /**
     * Price in state.a.c minus coupon, points and club points, clamped at 0. For example, 10000 -
     * 2000 - 500 - 1000 gives 6500, and a negative result gives 0.
     */
    fun getRemainingAmount(): Int {
        val pointSubtraction = state.c.b
        val clubSubtraction = state.d.g
        val remainingAmount = state.a.c - getCouponDiscount() - pointSubtraction - clubSubtraction
        return if (remainingAmount < 0) 0 else remainingAmount
    }

    /**
     * Null type or phone are passed on as empty strings.
     */
    fun submitReservation(type: String?, phone: String?) {
        processing.postValue(Unit)
        viewModelScope.launch(block = ReservationsStateLoader(this, type.orEmpty(), phone.orEmpty()))
    }

    /**
     * Computes the cap for ordinary points: the price after coupon and club points, limited to the
     * points held in state.c.a. For example, 10000 - 2000 - 1000 = 7000 with 3000 held gives 3000,
     * and a negative remainder gives 0.
     */
    fun getMaxPointLimit(): Int {
        val price = state.a.c
        val discountInfo = getCouponDiscount()
        val prevUsedPoint = state.d.g
        val remainingAmount = price - discountInfo - prevUsedPoint
        var result = if (remainingAmount < 0) {
            0
        } else {
            when {
                remainingAmount > state.c.a -> state.c.a
                else -> remainingAmount
            }
        }
        return result
    }

    /**
     * Computes the cap for club points: the price after coupon and ordinary points, clamped to
     * 0..state.d.b, then limited by state.d.a. For example, 10000 - 2000 - 500 = 7500 with
     * state.d.b 5000 and state.d.a 4000 gives 4000.
     */
    fun getMaxClubPointLimit(): Int {
        val paymentWithoutDiscount = state.a.c - getCouponDiscount()
        val remaining = paymentWithoutDiscount - state.c.b
        val totalRemaining = if (remaining < 0) {
            0
        } else if (remaining > state.d.b) {
            state.d.b
        } else remaining

        // Check against the max point limit as well
        val maxAllowed = minOf(totalRemaining, state.d.a)

        return maxAllowed
    }

    /**
     * Returns 0 without a selected coupon. A fixed amount is capped at the price and then at
     * maximum_discount_amount, so 3000 off 10000 with a maximum of 2000 gives 2000. A percent is
     * used only when discount_amount is 0, so 15 percent of 10000 gives 1500, truncated toward
     * zero and then capped the same way.
     */
    fun getCouponDiscount(): Int {
        return state.b.a?.coupon?.let { selectedCoupon ->
            if (selectedCoupon.discount_amount != 0) {
                var baseAmount = if (state.a.c < selectedCoupon.discount_amount) {
                    state.a.c
                } else {
                    selectedCoupon.discount_amount
                }
                selectedCoupon.maximum_discount_amount?.let {
                    baseAmount = minOf(it.toInt(), baseAmount)
                }
                baseAmount
            } else if (selectedCoupon.discount_percent != null) {
                if (selectedCoupon.discount_percent != 0.0) {
                    var baseAmount = ((selectedCoupon.discount_percent ?: 0).toDouble() / 100 * state.a.c).toInt()
                    selectedCoupon.maximum_discount_amount?.let {
                        baseAmount = minOf(it.toInt(), baseAmount)
                    }
                    baseAmount
                } else 0
            } else 0
        } ?: 0
    }

    fun getPointType(): RS1 {
        var pointType: RS1 = state.d.e
        return pointType
    }

    /**
     * Posts the name, or "" when there is no coupon, and the recomputed discount. Changing the
     * coupon also shifts both point caps.
     */
    fun setCoupon(selectedCoupon: RpCoupon?) {
        state.b.a = selectedCoupon
        couponName.postValue(selectedCoupon?.coupon?.couponName2 ?: "")
        discountAmount.postValue(getCouponDiscount())
    }

    /**
     * Sets state.d.b from the rate of the current point type as a percent of the price, so rate 30
     * on 10000 gives 3000. A zero rate, or any other type, allows the whole price. It reads
     * state.a.c, so call it only after the price is set, as processPaymentPage does.
     */
    fun resetPointAmounts() {
        when (state.d.e) {
            RS1.P_POINT -> {
                val rate = state.d.c
                if (rate != 0) {
                    state.d.b = (rate.toDouble() / 100 * state.a.c).toInt()
                } else {
                    state.d.b = state.a.c
                }
            }
            RS1.CLUB_POINT -> {
                val rate = state.d.d
                if (rate != 0) {
                    state.d.b = (rate.toDouble() / 100 * state.a.c).toInt()
                } else {
                    state.d.b = state.a.c
                }
            }
            else -> {
                state.d.b = state.a.c
            }
        }
    }

    /**
     * Clamps the requested amount to getMaxPointLimit. The flag is true only when the cap was
     * applied: with cap 3000, a request of 5000 gives (3000, true), a request of 2000 gives (2000,
     * false) and 0 gives (0, false).
     */
    fun setPointUsage(amount: Int) {
        var resultPair = if (amount == 0) {
            0 to false
        } else if (getMaxPointLimit() <= amount) {
            getMaxPointLimit() to true
        } else amount to false

        // Written before posting so that getRemainingAmount and getMaxClubPointLimit already see
        // the new amount.
        state.c.b = resultPair.first

        // 1. 최신 값 업데이트
        pointUsage.postValue(resultPair)

        // 2. 업데이트 트리거
        pointUsageUpdate.postValue(resultPair)
    }

    /**
     * Uses the same clamping as setPointUsage, against getMaxClubPointLimit. The type is only
     * carried in the posted Triple; state.d.e, which checkOut reads, is left as it is.
     */
    fun setClubPointUsage(amount: Int, type: RS1) {
        val maxLimit = getMaxClubPointLimit()
        val resultPair = when {
            amount == 0                 -> Triple(0,     false, type)
            maxLimit <= amount        -> Triple(maxLimit, true, type)
            else                        -> Triple(amount,  false, type)
        }

        // state.d.g feeds getRemainingAmount, getMaxPointLimit and the amounts checkOut sends.
        state.d.g = resultPair.first

        // 1. 최신 값 업데이트
        clubPointUsage.postValue(resultPair)

        // 2. 업데이트 트리거
        clubPointUsageUpdate.postValue(resultPair)
    }

    /**
     * Clears club points by clamping a request of 0, which always yields (0, false, type).
     */
    fun resetClubPointUsage(type: RS1) = setClubPointUsage(0, type)

    fun showMessage(message: String) {
        toastMessage.postValue(message)
    }

    /**
     * Set with value on success of processPaymentPage and loadInitialData respectively, so
     * observers can re-read price or points.
     */
    val priceChanged = tr1<Unit>()
    val pointChanged = tr1<Unit>()

    /** The buyer: the signed-in user, whose name, phone and points the page shows. */
    val buyer = MutableLiveData<RpUserInfo.DataBean?>()

    /** The buyer's details and the points they hold. */
    fun loadInitialData() {
        viewModelScope.launch {
            // On success the points held become the new cap source for getMaxPointLimit, and 0 is
            // used when data or pointAmount is missing.
            runCatching { paymentRepository!!.a() }
                .onSuccess { info ->
                    state.c.a = info.data?.pointAmount ?: 0
                    buyer.value = info.data
                    pointChanged.value = Unit
                }
                .onFailure { showFailToast(BM1.c(it).a) }
        }
    }

    /**
     * The order of [content] with the [options] chosen (option pk to count) and the [classPk] (0: none):
     * its price and purchase form; the server checks the order and gives the coupons it may take.
     */
    fun processPaymentPage(content: RpContentDetailRenewal.Data, options: HashMap<String, Int>, classPk: Int) {
        // Callers should expect LOADING now, then LOADED or FAILED once the coroutine finishes.
        uiState.value = US1.LOADING
        // Keeps only options whose pk, as a string key, maps to a count above 0. For example,
        // {"11":2,"12":0} keeps option 11 twice.
        val chosen = content.tickets.orEmpty().flatMap { it.options.orEmpty() }
            .mapNotNull { o -> options[o.pk.toString()]?.takeIf { it > 0 }?.let { o to it } }
        with(state.a) {
            a = content
            b = Q91.a.of(content)
            // Sums price times count, so option 11 at 5000 twice gives 10000.
            c = chosen.sumOf { (o, n) -> o.optionPrice * n }
            // Repeats each pk once per unit, giving "11,11" in that example.
            d = chosen.flatMap { (o, n) -> List(n) { o.pk } }.joinToString(",")
            // A classPk of 0 is stored as null.
            e = classPk.takeIf { it != 0 }
            lines.clear()
            lines.addAll(chosen.map { (o, n) -> Triple(o.optionName.orEmpty(), n, o.optionPrice * n) })
        }
        state.g.productType = if (content.is_pre_reservation) DateModel.ProductType.PAYMENT_DORDARIX else DateModel.ProductType.PAYMENT_NOT_RESERVATION
        state.k = !content.is_pre_reservation || classPk != 0
        // Must run after state.a.c is set above, because the caps are derived from the price.
        resetPointAmounts()
        viewModelScope.launch {
            val api = dataSource.a.b.a()
            // The coupons response is the block's last expression and so becomes the success
            // value. A throw from either call goes to onFailure.
            runCatching {
                api.checkoutReservation(2, content.pk, content.contentType.orEmpty(), state.a.d.orEmpty(), state.a.e)
                api.checkoutReservationCoupons(2, content.pk, state.a.d.orEmpty())
            }.onSuccess { coupons ->
                state.b.list.clear()
                // Coupons whose hasEnoughAmount is false or null are dropped.
                state.b.list.addAll(coupons.data?.coupons.orEmpty().filter { it.hasEnoughAmount == true })
                // When no coupon is selected, an empty RpCoupon is paired in place of a selection.
                couponList.value = ArrayList(state.b.list) to (state.b.a ?: RpCoupon())
                uiState.value = US1.LOADED
                priceChanged.value = Unit
                updatePayable()
            }.onFailure {
                uiState.value = US1.FAILED
                showFailToast(BM1.c(it).a)
            }
        }
    }

    /** A failure the user is told of. */
    fun showFailToast(message: String?) {
        // A null message shows nothing.
        message ?: return
        toastMessage.postValue(message)
        // Besides posting to toastMessage, it shows the message directly when an application is
        // present.
        application?.let { ToastHelper.show(it, message) }
    }
}
