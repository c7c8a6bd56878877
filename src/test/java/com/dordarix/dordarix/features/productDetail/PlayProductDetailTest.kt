/*
 * Opens PlayProductDetailActivity with a content_pk extra and waits until its list has laid-out
 * rows. From then on it drives the screen only through visible text: tap finds a view by its text,
 * searching an open dialog first and then the window, and started takes the intent the activity
 * started next. Payment is checked by the extras of that intent, without opening the payment
 * screen. The h1600dp qualifier gives a tall screen, so more of the detail's list is laid out at
 * once. StayProductDetailTest reuses the two companion helpers.
 */
package com.dordarix.dordarix.features.productDetail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container.ReadyToPaymentActivity
import com.dordarix.dordarix.features.productDetail.screen.container.common.ErrorPageActivity
import com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity
import com.dordarix.model.rp.RpContentDetailRenewal
import com.google.internal.AppGraph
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The play detail as a user meets it: the content, its coupon, options and prices, and on to payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1600dp")
class PlayProductDetailTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = DetailTestSupport.start()

    @Test
    fun aSignedInUserTakesTheCouponPicksTwoTicketsAndGoesOnToPayment() {
        DetailTestSupport.login("01098765432")
        val detail = open("101")
        val shown = ScreenReader.texts(detail.window.decorView)
        // Each expected text only has to appear inside some shown string, so a line with extra
        // prefix or suffix still matches.
        listOf("잠실 점프업 키즈파크", "키즈카페 10% 할인", "· 2시간 이용권 (아동 1인) 17,600원", "★ 4.7 · 후기 3개 · 사진 1개", "서울 송파구 올림픽로 240")
            .forEach { text -> assertTrue(text, shown.any { it.contains(text) }) }

        // The coupon sheet opens first, and its per-coupon button issues the coupon, confirmed by
        // the toast.
        tap(detail, "쿠폰 받기")
        tap(detail, "키즈카페 10% 할인 받기")
        DetailTestSupport.await { ShadowToast.getTextOfLatestToast() == "쿠폰이 발급되었습니다." }

        // The first purchase tap opens the option picker and two plus taps pick two. The second
        // purchase tap goes on to payment, with the PaymentOption extra mapping key 1001 to 2.
        tap(detail, "구매하기")
        tap(detail, "+")
        tap(detail, "+")
        tap(detail, "구매하기")
        val payment = started(detail)
        assertEquals(ReadyToPaymentActivity::class.java.name, payment.component?.className)
        assertEquals(hashMapOf("1001" to 2), payment.getSerializableExtra("PaymentOption"))
        assertEquals(101, (payment.getSerializableExtra("dordarixProduct") as RpContentDetailRenewal.Data).pk)
    }

    @Test
    fun anOptionCanNotBePickedPastWhatIsLeftOfIt() {
        DetailTestSupport.login("01098765432")
        val detail = open("103")
        tap(detail, "구매하기")
        repeat(24) { tap(detail, "+") } // 40 made, 17 sold: 23 left
        tap(detail, "구매하기")
        // The twenty-four plus taps ask for one more than is left, but the count stops at 23, so
        // the map carries 23 rather than 24.
        assertEquals(hashMapOf("1021" to 23), started(detail).getSerializableExtra("PaymentOption"))
    }

    @Test
    fun buyingWithNoOptionPickedIsRefusedAndSignedOutItAsksForSignIn() {
        val signedOut = open("101")
        tap(signedOut, "구매하기")
        // Signed out, the purchase tap shows the sign-in toast and starts a screen whose class
        // name ends in LoginActivity.
        val login = started(signedOut)
        assertEquals("로그인이 필요한 서비스입니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(login.component!!.className.endsWith(".LoginActivity"))

        DetailTestSupport.login("01098765432")
        val detail = open("101")
        // Signed in, opening the picker and confirming with nothing picked shows the option toast,
        // and no activity is started.
        tap(detail, "구매하기")
        tap(detail, "구매하기")
        assertEquals("옵션을 선택해 주세요.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun aContentTheServerDoesNotKnowShowsTheErrorPage() {
        // Built without open(), which waits for rows that an unknown content never gets; the test
        // waits for the activity to finish instead.
        val detail = Robolectric.buildActivity(PlayProductDetailActivity::class.java, intent("9999")).setup().get()
        DetailTestSupport.await { detail.isFinishing }
        assertEquals(ErrorPageActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun tappingATabSelectsThatTab() {
        val detail = open("101")
        // Clicks the tab's custom view, then idles the main looper so the work the click queued
        // runs before the position is read.
        detail.binding.tabLayout.getTabAt(1)!!.customView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, detail.binding.tabLayout.selectedTabPosition)
    }

    /**
     * AppGraph.application serves as the context for the explicit intent; the pk travels as a
     * String extra.
     */
    private fun intent(pk: String) = Intent(AppGraph.application, PlayProductDetailActivity::class.java).putExtra("content_pk", pk)

    private fun open(pk: String): PlayProductDetailActivity {
        val detail = Robolectric.buildActivity(PlayProductDetailActivity::class.java, intent(pk)).setup().get()
        // Both conditions are needed, because the adapter can hold items before the RecyclerView
        // has laid out any child views for the text lookups to find.
        DetailTestSupport.await { (detail.binding.recyclerView.adapter?.itemCount ?: 0) > 0 && detail.binding.recyclerView.childCount > 0 }
        return detail
    }

    companion object {
        /** Taps what shows [text] (on the dialog over [activity] first) once it shows, a moment after the last tap. */
        fun tap(activity: Activity, text: String) {
            // Advances the main looper's clock by a second, so delayed work from the previous tap
            // runs and taps are at least a second apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Rebuilt on each call because the dialog or the text may only show after the wait
            // starts; the dialog's views are searched before the window's.
            fun view(): View? = listOfNotNull(ScreenReader.dialogView(activity), activity.window.decorView).firstNotNullOfOrNull { ScreenReader.find(it, text) }
            DetailTestSupport.waitFor("something that shows $text") { view() != null }
            view()!!.performClick()
            // Idling after the click runs what the click queued before the caller reads the
            // screen.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The screen [activity] starts, once it does. */
        fun started(activity: Activity): Intent {
            // peek leaves the intent queued during the wait, and nextStartedActivity then removes
            // it, so a later call sees the next start.
            DetailTestSupport.waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }
    }
}
