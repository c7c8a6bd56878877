/*
 * Calls the checkout endpoints directly after PaymentTestSupport.signIn, with no screen involved,
 * and checks the server-side rules. A reservation is made only for the amount the server works
 * out, and it stays unpaid and unlisted. Points above the balance are refused. A stay booking is
 * refused for too many guests, a past day or a wrong amount. Refusals arrive as thrown exceptions,
 * caught with runCatching, and their text is compared through BM1.c(...).a.
 */
package com.dordarix.dordarix.features.payment

import android.app.Application
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.model.rq.RqStayPayment
import com.dordarix.model.rq.requestOldModel.RqBeforeTransaction
import com.google.internal.AppGraph
import com.google.internal.BM1
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The checkouts' server side as the play and stay checkouts call it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutStandInTest {
    /**
     * Uses 101 and "1001,1002", the same values the coupon query below uses, so that the coupon
     * applies. Only pay, coupon and points vary between calls.
     */
    private fun order(pay: Int, coupon: Int?, points: Int) = RqBeforeTransaction(
        101, "A", "1001,1002", null, "card", "", pay, coupon, points, null, null, null, null, null, 0, 0, null, null, null, null, null,
    )

    @Test
    fun aReservationIsMadeUnpaidOnlyForTheAmountTheServerComputes() = runBlocking {
        signIn()
        val api = AppGraph.get(UO0::class.java).b.a()
        // The coupon is picked by name, so its pk comes from the server and is not written here.
        val coupons = api.checkoutReservationCoupons(2, 101, "1001,1002").data!!.coupons!!
        val welcome = coupons.first { it.coupon!!.couponName == "첫 예약 3,000원 할인" }

        // 17,600 + 5,000 less the 3,000 coupon and 500 points is 19,100: another amount is refused
        val refused = runCatching { api.beforeTransaction(2, order(22_600, welcome.pk, 500)) }.exceptionOrNull()!!
        assertEquals("결제 금액이 맞지 않습니다. 다시 시도해 주세요.", BM1.c(refused).a)
        val tooMany = runCatching { api.beforeTransaction(2, order(0, null, 1_000_000)) }.exceptionOrNull()!!
        assertEquals("보유 포인트보다 많이 사용할 수 없습니다.", BM1.c(tooMany).a)

        // The same order at the computed 19,100 is accepted and not free, and its payment amount
        // echoes that figure.
        val made = api.beforeTransaction(2, order(19_100, welcome.pk, 500)).data!!
        assertFalse(made.isFree!!)
        assertEquals(19_100, made.payment!!.amount)
        assertEquals("UNPAID", api.getReservationStatus(2, made.reservationNumber!!).data!!.reservationState)
        // not paid: not among the user's reservations, and the coupon is still to be used
        val listed = api.refreshReservation(2, null).data!!.reservations!!.flatMap { it.resvList.orEmpty() }
        assertFalse(listed.any { it.reservationNumber == made.reservationNumber })
        // The coupon is still offered, now for 1001 alone, so the unpaid reservation did not use
        // it up.
        assertEquals(welcome.pk, api.checkoutReservationCoupons(2, 101, "1001").data!!.coupons!!.first { it.pk == welcome.pk }.pk)
    }

    @Test
    fun aStayBookingIsRefusedForTooManyGuestsAPastDayOrAnotherAmount() = runBlocking {
        signIn()
        val stay = AppGraph.get(UO0::class.java).c.a()
        // A date 100 days ahead stays in the future whatever day the test runs.
        val ahead = LocalDate.now().plusDays(100)
        val tooMany = runCatching { stay.getReservationCheckout(2, 1001, "R1", 5, 2, "$ahead", "${ahead.plusDays(1)}", "3,5") }.exceptionOrNull()!!
        assertEquals("최대 인원을 초과했습니다.", BM1.c(tooMany).a) // the room takes six

        // A one-night booking of R1 at 1001, from checkIn to the next day, with 2 and 0 as the
        // counts. Only the date and the amount vary.
        fun booking(checkIn: LocalDate, amount: Int) = RqStayPayment("김하늘", "01012345678", "", "김하늘", "01012345678", "",
            RqStayPayment.Reservation("1001", "R1", "$checkIn", "${checkIn.plusDays(1)}", 2, 0),
            RqStayPayment.Payment(amount, "card", null, 0, null, null, null, null, null, 0, 0), "")
        // Yesterday's check-in with the full one-night price, so only the date is wrong.
        val past = runCatching { stay.requestStayPayment(2, booking(LocalDate.now().minusDays(1), 259_000)) }.exceptionOrNull()!!
        assertEquals("날짜를 확인해주세요.", BM1.c(past).a)
        val other = runCatching { stay.requestStayPayment(2, booking(ahead, 250_000)) }.exceptionOrNull()!!
        assertEquals("결제 금액이 맞지 않습니다. 다시 시도해 주세요.", BM1.c(other).a) // one night is 259,000
    }
}
