package com.dordarix.dordarix.features.payment.readyToPayment.stay

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container.StayReadyToPaymentActivity
import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import com.google.internal.AppGraph
import com.google.internal.ReadyToPaymentEvent
import com.google.internal.ReadyToPaymentUiStateHolder
import com.google.internal.StayReadyToPaymentBinding
import com.google.internal.StayReadyToPaymentUiState.Success
import com.google.internal.StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon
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

    @Test
    fun pointsAreCutToWhatIsLeftToPayAndAStayTheCouponCoversIsTold() {
        val screen = open(Date())
        val vm = AppGraph.viewModelFactory.create(StayReadyToViewModel::class.java, MutableCreationExtras()) // its effects to this test alone
        val discounts = Success.DisCountInfo(100_000, DisCountCoupon(1, usedAmount = 30_000), DisCountCoupon(90_000), null, null, 0)
        vm.setState { ReadyToPaymentUiStateHolder(Success(listOf(Success.PaymentInfo(null), discounts))) }
        val effects = ArrayList<Any>()
        vm.observe<Any, Any>(screen, {}, { effects.add(it) })

        vm.applyTotalPointUsage(99_999) // more than is left after the 30,000 coupon
        assertEquals(70_000, discounts.point.usedAmount)
        vm.applyTotalPointUsage(20_000)
        assertEquals(20_000, discounts.point.usedAmount)
        waitUntil { effects.any { it is ReadyToPaymentEvent.StateUpdate } }
        assertEquals(1, (effects.last() as ReadyToPaymentEvent.StateUpdate).index)

        // a coupon that covers the whole stay leaves nothing for the points: the page says so
        discounts.coupon.usedAmount = 100_000
        vm.applyTotalPointUsage(5_000)
        assertEquals(0, discounts.point.usedAmount)
        waitUntil { effects.any { it is ReadyToPaymentEvent.Error } }
        assertEquals("사용할 금액이 없습니다.", effects.filterIsInstance<ReadyToPaymentEvent.Error>().first().message)
    }
}
