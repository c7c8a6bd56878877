/*
 * Covers the coupon book screen and the order coupon chooser, with CouponsTestSupport starting the
 * app and signing a user in before each test. The book test reaches the activity's own
 * CouponBookViewModel through ViewModelProvider and sends it an event. It then answers the
 * registration it starts with RESULT_OK and waits for the book to reload. The chooser test fetches
 * an order's coupons from the API client, passes them to CouponActivity in its intent, and checks
 * what tapping the first row returns.
 */
package com.dordarix.dordarix.features.coupon

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.coupon.couponBook.screen.container.CouponBookActivity
import com.dordarix.dordarix.features.coupon.couponBook.viewmodel.CouponBookViewModel
import com.dordarix.dordarix.features.coupon.register.screen.container.CouponRegistrationActivity
import com.dordarix.dordarix.features.coupon.useCoupon.screen.container.CouponActivity
import com.dordarix.model.rp.RpCoupon
import com.google.internal.AppGraph
import com.google.internal.CouponBinding
import com.google.internal.CouponBookData
import com.google.internal.CouponRepository
import com.google.internal.FE
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponScreensTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        CouponsTestSupport.start()
        CouponsTestSupport.login("01012345678")
    }

    /** The coupon book reads the user's coupons; its register button opens the registration, whose success reads the book again. */
    @Test
    fun couponBookOpensTheRegistrationAndReloads() {
        // Switches to the user without coupons, so the book starts empty.
        CouponsTestSupport.login("01098765432")
        val controller = Robolectric.buildActivity(CouponBookActivity::class.java).setup()
        val activity = controller.get()
        // ViewModelProvider(activity) returns the model the activity holds, so its state follows
        // the screen.
        val model = ViewModelProvider(activity)[CouponBookViewModel::class.java]
        CouponsTestSupport.waitFor("the empty coupon book") { (model.e_3.c.value.a as? CouponBookData.Empty)?.a != null }

        // The event sent here should start the registration for a result.
        model.e(FE.b.a)
        CouponsTestSupport.waitFor("the registration") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CouponRegistrationActivity::class.java.name, started.intent.component?.className)
        // The book starts it with request code 1002, and receiveResult below reuses the same
        // intent.
        assertEquals(1002, started.requestCode)

        // Registers the code through the repository directly, so the reload has a coupon to find
        // without building the registration screen.
        runBlocking { AppGraph.get(CouponRepository::class.java).registerCoupon("KIDS10") }
        // RESULT_OK with no data is enough to make the book read again.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        CouponsTestSupport.waitFor("the book read again") { (model.e_3.c.value.a as? CouponBookData.b)?.a?.size == 1 }
    }

    /** An order's coupons: one the order is too small for is refused; a usable one goes back to the order; choosing it again takes it off. */
    @Test
    fun chooseACouponForAnOrder() {
        fun open(options: String, selected: RpCoupon?): CouponActivity {
            // With options "1002" the first coupon is refused; with "1001" it is accepted.
            val coupons = runBlocking { AppGraph.get(UO0::class.java).b.a().checkoutReservationCoupons(2, 101, options) }.data!!.coupons!!
            val intent = Intent(RuntimeEnvironment.getApplication(), CouponActivity::class.java)
                .putExtra("couponList", coupons).putExtra("selectCoupon", selected)
            return Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get().also {
                // Lays out the window so the recycler view binds its first row before tapFirst
                // looks it up.
                CouponsTestSupport.layout(it.window.decorView)
            }
        }
        // The !! fails the test when row 0 has no bound holder.
        fun CouponActivity.tapFirst() = (binding as CouponBinding).recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val small = open("1002", null)
        small.tapFirst()
        assertEquals("이 주문에는 사용할 수 없는 쿠폰이에요.", ShadowToast.getTextOfLatestToast())
        // A refused coupon leaves the chooser open.
        assertFalse(small.isFinishing)

        val activity = open("1001", null)
        activity.tapFirst()
        // A usable coupon finishes the chooser at once and returns it in selectCoupon.
        assertTrue(activity.isFinishing)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("selectCoupon") as RpCoupon
        assertEquals("첫 예약 3,000원 할인", chosen.coupon?.couponName)

        // Opens again with that coupon already selected, so tapping it deselects it.
        val again = open("1001", chosen)
        again.tapFirst()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(shadowOf(again).resultIntent.hasExtra("selectCoupon"))
        // The extra is present but null: deselection is sent as an explicit null, not as a missing
        // extra.
        assertNull(shadowOf(again).resultIntent.getSerializableExtra("selectCoupon"))
    }
}
