/*
 * Tests StayReadyToViewModel's point limit on its own, with a state set by hand and effects
 * collected through a bare ComponentActivity. The discounts item sits second in the Success list,
 * with 100,000 to pay and a 30,000 coupon, so points may cover at most 70,000. Each
 * applyTotalPointUsage writes the cut amount into that item's point and then emits an update or an
 * error.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import com.google.internal.AppGraph
import com.google.internal.ReadyToPaymentEvent
import com.google.internal.ReadyToPaymentUiStateHolder
import com.google.internal.StayReadyToPaymentUiState.Success
import com.google.internal.StayReadyToPaymentUiState.Success.DisCountInfo.DisCountCoupon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayReadyToViewModelTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    @Test
    fun pointsAreCutToWhatIsLeftToPayAndAStayTheCouponCoversIsTold() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = AppGraph.viewModelFactory.create(StayReadyToViewModel::class.java, MutableCreationExtras()) // its effects to this test alone
        val discounts = Success.DisCountInfo(100_000, DisCountCoupon(1, usedAmount = 30_000), DisCountCoupon(90_000), null, null, 0)
        vm.setState { ReadyToPaymentUiStateHolder(Success(listOf(Success.PaymentInfo(null), discounts))) }
        val effects = ArrayList<Any>()
        // The first callback drops the state; the second collects each effect for the checks
        // below.
        vm.observe<Any, Any>(screen, {}, { effects.add(it) })

        vm.applyTotalPointUsage(99_999) // more than is left after the 30,000 coupon
        // 100,000 less the 30,000 coupon leaves 70,000, so 99,999 is cut to that.
        assertEquals(70_000, discounts.point.usedAmount)
        vm.applyTotalPointUsage(20_000)
        assertEquals(20_000, discounts.point.usedAmount)
        waitUntil { effects.any { it is ReadyToPaymentEvent.StateUpdate } }
        // The update names index 1, the discounts' place in the list passed to Success.
        assertEquals(1, (effects.last() as ReadyToPaymentEvent.StateUpdate).index)

        // a coupon that covers the whole stay leaves nothing for the points: the page says so
        discounts.coupon.usedAmount = 100_000
        vm.applyTotalPointUsage(5_000)
        // With the coupon at the full 100,000, the 5,000 asked is cut to 0 and an Error effect
        // follows.
        assertEquals(0, discounts.point.usedAmount)
        waitUntil { effects.any { it is ReadyToPaymentEvent.Error } }
        assertEquals("사용할 금액이 없습니다.", effects.filterIsInstance<ReadyToPaymentEvent.Error>().first().message)
    }
}
