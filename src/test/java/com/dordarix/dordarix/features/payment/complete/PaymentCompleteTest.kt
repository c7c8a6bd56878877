package com.dordarix.dordarix.features.payment.complete

import android.app.Application
import android.content.Intent
import android.view.View
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.complete.play.screen.container.PaymentCompleteActivity
import com.dordarix.dordarix.features.payment.complete.stay.container.StayPaymentCompleteActivity
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import com.google.internal.AppGraph
import com.google.internal.G3
import com.google.internal.Z4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCompleteTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    @Test
    fun aPaidPlayOrderAndAStayBookingAreShownFromTheServer() {
        // the play order paid as M-0501: two children's tickets and a guardian's, less coupon and points
        val play = Robolectric.buildActivity(PaymentCompleteActivity::class.java,
            Intent(AppGraph.application, PaymentCompleteActivity::class.java).putExtra("merchant_uid", "M-0501")).setup().get()
        val shown = play.binding as G3
        // The amount and the status are awaited together, so the asserts below read views that the
        // server's answer has already filled.
        waitUntil { shown.amountText.text.isNotEmpty() && shown.statusText.text.startsWith("김하늘") }
        assertEquals("R20261201-0501", shown.numberText.text.toString())
        assertEquals("결제 금액 37,200원", shown.amountText.text.toString())
        tap(shown.homeButton)
        val home = shadowOf(play).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The home screen must be started with FLAG_ACTIVITY_CLEAR_TASK; the check masks that one
        // bit out of the intent's flags, so any other flags set with it don't matter.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // a transaction number the server doesn't know: the stay screen says so
        val unknown = Robolectric.buildActivity(StayPaymentCompleteActivity::class.java,
            Intent(AppGraph.application, StayPaymentCompleteActivity::class.java).putExtra("transactionNumber", "T-0000")).setup().get()
        // For the unknown number the case waits on the same visibility of j as for a found
        // booking, then reads g's text for the not-found message.
        waitUntil { (unknown.binding as Z4).j.visibility == View.VISIBLE }
        assertEquals("결제 내역을 찾을 수 없습니다.", (unknown.binding as Z4).g.text.toString())

        // the stay booked as T-7001: two nights of the ocean view room, less its coupon
        val stay = Robolectric.buildActivity(StayPaymentCompleteActivity::class.java,
            Intent(AppGraph.application, StayPaymentCompleteActivity::class.java).putExtra("transactionNumber", "T-7001")).setup().get()
        val booking = stay.binding as Z4
        waitUntil { booking.j.visibility == View.VISIBLE }
        assertEquals("애월 키즈 풀빌라", booking.k.text.toString())
        assertEquals("12.24(목)~12.26(토)·2박", booking.p.text.toString())
        assertEquals("성인2/아동1", booking.q.text.toString())
        assertEquals("508,000원", booking.o.text.toString())
        tap(booking.i)
        // The button finishes the stay screen as it starts the reservation list, so the finish is
        // awaited before the started intent is read.
        waitUntil { stay.isFinishing }
        val reservations = shadowOf(stay).nextStartedActivity
        assertEquals(ReservationListActivity::class.java.name, reservations.component!!.className)
        // The list is asked to open on stay reservations through this boolean extra; if the extra
        // were missing, the default false would fail the check.
        assertTrue(reservations.getBooleanExtra("stayReservation", false))
    }
}
