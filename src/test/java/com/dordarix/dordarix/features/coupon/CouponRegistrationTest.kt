/*
 * Tests coupon code registration against the coupon book, with CouponsTestSupport starting the app
 * and signing a user in before each test. book() runs jE for a CouponBookViewModel inside
 * runBlocking and then reads the book data from the model's e_3 state. CouponRegistrationActivity
 * is built, and its code field and enter button are used as a user would. The second test signs in
 * a different user, whose book already holds coupons.
 */
package com.dordarix.dordarix.features.coupon

import android.app.Activity
import android.app.Application
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.coupon.couponBook.viewmodel.CouponBookViewModel
import com.dordarix.dordarix.features.coupon.register.screen.container.CouponRegistrationActivity
import com.google.internal.AppGraph
import com.google.internal.ContentState
import com.google.internal.CouponBookData
import com.google.internal.CouponRegistrationBinding
import com.google.internal.jE
import com.google.internal.kE
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class CouponRegistrationTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        CouponsTestSupport.start()
        CouponsTestSupport.login("01098765432")
    }

    private fun book(model: CouponBookViewModel): CouponBookData {
        // runBlocking returns only once the invoked block completes, so the state read next
        // reflects it.
        runBlocking { jE(model, null).invoke(this) }
        return model.e_3.c.value.a
    }

    /** A new user's empty coupon book; an expired code is refused with the server's reason, a valid one (any case) fills the book. */
    @Test
    fun registerACodeIntoTheCouponBook() {
        // AppGraph.create gives a model outside any activity, so the book is read without a
        // screen.
        val model = AppGraph.create(CouponBookViewModel::class.java)
        // A fresh user's book is Empty and carries the message shown for no coupons.
        assertEquals("쿠폰함에 쿠폰이 없어요.", (book(model) as CouponBookData.Empty).a)

        val controller = Robolectric.buildActivity(CouponRegistrationActivity::class.java).setup()
        val binding = controller.get().binding as CouponRegistrationBinding
        // The enter button starts disabled while the code field is empty.
        assertFalse(binding.buttonEnter.isEnabled)
        binding.codeInput.setText("AQUA2000")
        binding.buttonEnter.performClick()
        // The server's reason goes to errorText and the screen stays open.
        CouponsTestSupport.waitFor("the refusal") { binding.errorText.text.toString() == "사용 기간이 지난 쿠폰입니다." }
        assertFalse(controller.get().isFinishing)

        // Advances the main looper's clock by one second and runs what falls due before the next
        // input.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.codeInput.setText("kids10")
        // Typing a new code clears the previous error; the lower-case code is then accepted.
        assertEquals("", binding.errorText.text.toString())
        binding.buttonEnter.performClick()
        CouponsTestSupport.waitFor("the registration") { controller.get().isFinishing }
        // Success finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)

        val filled = book(model) as CouponBookData.b
        assertEquals(listOf("키즈카페 10% 할인"), filled.a.map { it.a.coupon?.couponName })
        assertTrue(filled.b.isEmpty())
        // After kE runs for the first entry, that entry's b flag is expected to be true; the state
        // is cast to ContentState to reach it.
        runBlocking { kE(model, filled.a[0], null).invoke(this) }
        assertTrue(((model.e_3.c.value as ContentState).a as CouponBookData.b).a[0].b)
    }

    /** haneul_mom's book: the welcome coupon usable, the kids café one used; a code registered twice is refused. */
    @Test
    fun usedCouponsAndASecondRegistration() {
        // Replaces the user from setUp with one whose book already holds coupons.
        CouponsTestSupport.login("01012345678")
        val book = book(AppGraph.create(CouponBookViewModel::class.java)) as CouponBookData.b
        assertEquals(listOf("첫 예약 3,000원 할인"), book.a.map { it.a.coupon?.couponName })
        assertEquals(listOf("키즈카페 10% 할인"), book.b.map { it.a.coupon?.couponName })

        val activity = Robolectric.buildActivity(CouponRegistrationActivity::class.java).setup().get()
        val binding = activity.binding as CouponRegistrationBinding
        // A code this user already holds, so the server refuses it.
        binding.codeInput.setText("WELCOME3000")
        binding.buttonEnter.performClick()
        CouponsTestSupport.waitFor("the refusal") { binding.errorText.text.toString() == "이미 등록된 쿠폰입니다." }
    }
}
