/*
 * Tests the stay checkout page as the room detail opens it. One case checks where back leads for a
 * check-in ahead and for one that has passed. The other walks from the room detail's book button
 * into the checkout and reads the stay, guests, buyer and price. It applies the only coupon
 * offered through the coupon screen's result and pays, expecting the gateway's unpaid answer in a
 * toast and no new booking on the server for that date. Texts are read off the window with
 * ScreenReader, so they must match the page exactly, newlines included.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.coupon.useCoupon.screen.container.CouponActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container.StayReadyToPaymentActivity
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.started
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.tap
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container.StayRoomDetailActivity
import com.dordarix.model.rp.RpCoupon
import com.google.internal.AppGraph
import com.google.internal.StayReadyToPaymentBinding
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1600dp")
class StayReadyToPaymentTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    /** The checkout as the room's detail starts it (StayRoomDetailActivity.navigateToPayment). */
    private fun open(checkInDate: Date) = Robolectric.buildActivity(StayReadyToPaymentActivity::class.java,
        Intent(AppGraph.application, StayReadyToPaymentActivity::class.java).putExtra("accommodationId", "1001").putExtra("roomID", "R1")
            .putExtra("adults", 2).putExtra("children", 1).putExtra("checkInDate", checkInDate)
            .putExtra("checkIn", "2026-12-24").putExtra("checkOut", "2026-12-26").putExtra("childrenAges", "5")).setup().get()

    @Test
    fun theRoomsCheckoutOpensAndGoesHomeOnceItsDateHasPassed() {
        // a check-in still ahead: back closes the page, opening nothing else
        val ahead = open(Date(System.currentTimeMillis() + 3 * 86_400_000L))
        ahead.onBackPressedDispatcher.onBackPressed()
        // Nothing is started and the page finishes.
        assertNull(shadowOf(ahead).nextStartedActivity)
        assertTrue(ahead.isFinishing)

        // a check-in that has passed: back goes to the home tab
        val past = open(Date(System.currentTimeMillis() - 3 * 86_400_000L))
        past.onBackPressedDispatcher.onBackPressed()
        // With the check-in three days past, back starts MainActivity instead.
        assertEquals(MainActivity::class.java.name, shadowOf(past).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRoomIsBookedWithACouponAndTheGatewayLeavesItUnpaid() {
        // the room's detail, as the stay's detail opens it: two nights well ahead, two adults and a child of 5
        val checkIn = LocalDate.now().plusDays(100)
        val room = Robolectric.buildActivity(StayRoomDetailActivity::class.java, Intent(AppGraph.application, StayRoomDetailActivity::class.java)
            .putExtra("accommodationId", "1001").putExtra("roomID", "R1").putExtra("adults", 2).putExtra("children", 1)
            .putExtra("checkInDate", Date.from(checkIn.atStartOfDay(ZoneId.systemDefault()).toInstant()))
            .putExtra("checkIn", checkIn.toString()).putExtra("checkOut", checkIn.plusDays(2).toString()).putExtra("childrenAges", "5")).setup().get()
        // The book button's text and the room name both appear only after the room loads, so the
        // tap waits for them.
        waitUntil { ScreenReader.texts(room.window.decorView).contains("예약하기") && room.binding.tvName.text.isNotEmpty() }
        tap(room, "예약하기")
        // started(room) gives the intent the room detail started, so the checkout gets exactly the
        // extras the app built.
        val checkout = Robolectric.buildActivity(StayReadyToPaymentActivity::class.java, started(room)).setup().get()
        val binding = checkout.binding as StayReadyToPaymentBinding

        // the stay, room, dates and guests, the buyer and the amount, as the server prices two nights
        waitUntil { binding.paymentText.text.toString() == "518,000원 결제하기" }
        val shown = ScreenReader.texts(checkout.window.decorView)
        assertTrue(shown.toString(), shown.contains("애월 키즈 풀빌라 · 오션뷰 패밀리룸\n$checkIn ~ ${checkIn.plusDays(2)} · 2박\n성인 2 · 아동 1"))
        assertTrue(shown.toString(), shown.contains("김하늘 · 01012345678\nhaneul@example.com"))

        // the discounts' row opens the coupons the stay may take; the welcome coupon chosen takes 3,000 off
        tap(checkout, "쿠폰 1장 · 포인트 2,500P\n-0원")
        val toCoupons = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(1002, toCoupons.requestCode)
        assertEquals(CouponActivity::class.java.name, toCoupons.intent.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val welcome = (toCoupons.intent.getSerializableExtra("couponList") as ArrayList<RpCoupon>).single()
        shadowOf(checkout).receiveResult(toCoupons.intent, Activity.RESULT_OK, Intent().putExtra("selectCoupon", welcome))
        // 518,000 less the 3,000 coupon gives 515,000, while the 2,500 points stay unused.
        waitUntil { binding.paymentText.text.toString() == "515,000원 결제하기" }
        assertTrue(ScreenReader.texts(checkout.window.decorView).contains("첫 예약 3,000원 할인 · 포인트 2,500P\n-3,000원"))

        // paying: the server keeps the booking unpaid, the gateway answers unpaid and the page says so
        binding.paymentButton.performClick()
        waitUntil { lastToast()?.startsWith("UNPAID") == true }
        val bookings = runBlocking { AppGraph.get(UO0::class.java).c.a().getStayReservationList(2, 0, 20, "all") }.data!!
        // The list must hold bookings but none with this check-in date, so the unpaid booking is
        // not among the stays returned.
        assertTrue(bookings.isNotEmpty() && bookings.none { it.checkInDate == checkIn.toString() })
    }
}
