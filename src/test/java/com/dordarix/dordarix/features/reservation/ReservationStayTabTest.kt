/*
 * Robolectric tests of the stay tab on ReservationListActivity. Each test signs in, builds the
 * activity, taps the tab at index 1 and then reads the ReservationStayFragment that the tap added.
 * The first test checks the dated booking rows, the count in the tab title and that tapping a row
 * starts StayPaymentDetailActivity with the booking's pk. The second uses a number with no stay
 * bookings. The third clears the NBToken after signing in, so the server's refusal reaches the
 * screen as a toast.
 */
package com.dordarix.dordarix.features.reservation

import android.app.Application
import android.view.View
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.detail.stay.container.StayPaymentDetailActivity
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.ReservationStayBinding
import com.google.internal.ReservationStayFragment
import com.google.internal.Yd1
import com.google.internal.e4
import com.google.internal.ne1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The configured Application replaces the app's own application class, so whatever the tests need
 * must come from the support helpers they call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationStayTabTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * The fragment is looked up by type only after the tap, because the tap is what adds it; first
     * throws if no ReservationStayFragment is present.
     */
    private fun openStayTab(): Pair<ReservationListActivity, ReservationStayFragment> {
        val screen = Robolectric.buildActivity(ReservationListActivity::class.java).setup().get()
        tap((screen.binding as e4).c.getTabAt(1)!!.view)
        val stay = screen.supportFragmentManager.fragments.first { it is ReservationStayFragment } as ReservationStayFragment
        return screen to stay
    }

    /**
     * Reads the tab's custom view rather than its plain text, because that is where the title with
     * the booking count is drawn.
     */
    private fun tabTitle(screen: ReservationListActivity) =
        (screen.binding as e4).c.getTabAt(1)!!.customView!!.requireViewById<TextView>(R.id.reservation_tab_title).text.toString()

    @Test
    fun theStayTabListsTheUsersBookingsNewestFirstAndOpensTheirDetails() {
        signIn()
        val (screen, tab) = openStayTab()
        val stay = tab.binding as ReservationStayBinding
        // The title below reports two bookings, so 4 items are two date headers plus two booking
        // rows. The count is polled because the list fills asynchronously.
        waitUntil { stay.list.adapter!!.itemCount == 4 } // each booking under the day it was made
        assertEquals("숙소 2", tabTitle(screen))
        assertEquals(View.GONE, stay.empty.visibility)
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this. The 1080 by 3000 box leaves room for the first items read
        // below.
        stay.list.measure(0, 0); stay.list.layout(0, 0, 1080, 3000)
        // Child 0 is a date header, a bare TextView, and the newest day comes first.
        assertEquals("2026-12-15", (stay.list.getChildAt(0) as TextView).text.toString())
        val row = stay.list.getChildAt(1)
        assertEquals("애월 키즈 풀빌라", row.requireViewById<TextView>(R.id.reservation_stay_name).text.toString())
        assertEquals("오션뷰 패밀리룸", row.requireViewById<TextView>(R.id.reservation_stay_room).text.toString())
        assertEquals("2030-06-10 ~ 2030-06-12", row.requireViewById<TextView>(R.id.reservation_stay_dates).text.toString())

        // Robolectric records the started intent instead of opening the screen.
        // nextStartedActivity takes that intent, and the -1 default shows up if the pk extra is
        // missing.
        tap(row)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(StayPaymentDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(7002, opened.getIntExtra("pk", -1))
    }

    @Test
    fun aUserWithoutStayBookingsSeesTheEmptyText() {
        signIn("01098765432")
        val (screen, tab) = openStayTab()
        // The empty text is asserted only after the view model's state has reached this value, so
        // the check does not race the asynchronous load.
        waitUntil { (tab.viewModel.e.c.value as Yd1).a === ne1.b }
        assertEquals(View.VISIBLE, (tab.binding as ReservationStayBinding).empty.visibility)
        assertEquals("숙소", tabTitle(screen))
    }

    @Test
    fun aSignedOutUserSeesTheServersMessageAndNoBookings() {
        signIn()
        // The token is cleared after signIn and before the screen opens, so both tabs' first loads
        // are refused; the expected toast shows the server's message.
        AppGraph.get(NBToken::class.java).clear()
        val (screen, tab) = openStayTab()
        // one message from each tab, the play tab's and the stay tab's
        waitUntil { (tab.viewModel.e.c.value as Yd1).let { it.a === ne1.b && !it.b } && ShadowToast.shownToastCount() == 2 }
        assertEquals("로그인이 필요합니다.", lastToast())
        assertEquals("숙소", tabTitle(screen))
    }
}
