package com.dordarix.dordarix.features.payment.readyToPayment.stay

import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container.StayReadyToPaymentActivity
import com.google.internal.AppGraph
import com.google.internal.StayReadyToPaymentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayReadyToPaymentTest {
    @Before
    fun setUp() = signIn()

    /** The checkout as the room's detail starts it (StayRoomDetailActivity.navigateToPayment). */
    private fun open(checkInDate: Date) = Robolectric.buildActivity(StayReadyToPaymentActivity::class.java,
        Intent(AppGraph.application, StayReadyToPaymentActivity::class.java).putExtra("accommodationId", "ST1001").putExtra("roomID", "R1")
            .putExtra("adults", 2).putExtra("children", 1).putExtra("checkInDate", checkInDate)
            .putExtra("checkIn", "2026-12-24").putExtra("checkOut", "2026-12-26").putExtra("childrenAges", "5")).setup().get()

    @Test
    fun theRoomsCheckoutOpensAndGoesHomeOnceItsDateHasPassed() {
        // a check-in still ahead: back keeps the page (the screen handles its back itself)
        val ahead = open(Date(System.currentTimeMillis() + 3 * 86_400_000L))
        assertEquals("결제하기", (ahead.binding as StayReadyToPaymentBinding).paymentText.text.toString())
        ahead.onBackPressedDispatcher.onBackPressed()
        assertNull(shadowOf(ahead).nextStartedActivity)

        // a check-in that has passed: back goes to the home tab
        val past = open(Date(System.currentTimeMillis() - 3 * 86_400_000L))
        past.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(past).nextStartedActivity.component!!.className)
    }
}
