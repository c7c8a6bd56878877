package com.dordarix.dordarix.features.payment.detail

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.detail.stay.container.StayPaymentDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.ActivityStayPaymentDetailBinding
import com.google.internal.AppGraph
import com.google.internal.PageType
import com.google.internal.RefundInfoDialogFragment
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayPaymentDetailTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    /**
     * The booking arrives from the server after setup, so opening waits for the first rows; every
     * caller can then index the rows straight away.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(StayPaymentDetailActivity::class.java, intent).setup().get()
        .also { screen -> waitUntil { rows(screen).isNotEmpty() } }

    private fun open(pk: Int) = open(Intent(AppGraph.application, StayPaymentDetailActivity::class.java).putExtra("pk", pk))

    private fun binding(screen: StayPaymentDetailActivity) = screen.binding as ActivityStayPaymentDetailBinding

    /**
     * measure(0, 0) passes UNSPECIFIED specs and layout gives a 1080×6000 frame, enough for the
     * RecyclerView to create a child for each row; without it childCount stays 0. The list is read
     * anew on every call, so it reflects the latest data.
     */
    private fun rows(screen: StayPaymentDetailActivity): List<View> = binding(screen).recyclerView.run {
        measure(0, 0); layout(0, 0, 1080, 6000); (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Throws on a row that has no row_text view.
     */
    private fun text(row: View) = row.requireViewById<TextView>(R.id.row_text).text.toString()

    @Test
    fun aStayBookingShowsWhatTheStandInComputedAndOpensItsStay() {
        val screen = open(7001)
        assertEquals("예약 상세", binding(screen).titleText.text.toString())
        // Rows are read by position: 0 holds the stay and room, 1 the dates and guests, 3 the
        // amount, so a change in row order breaks these indexes.
        val texts = rows(screen).map(::text)
        assertTrue(texts[0], texts[0].startsWith("애월 키즈 풀빌라\n오션뷰 패밀리룸"))
        assertTrue(texts[1], texts[1].contains("2026-12-24 15:00 ~ 2026-12-26 11:00 · 2박\n성인2/아동1"))
        assertTrue(texts[3], texts[3].endsWith("결제 금액 508,000원")) // 259,000 × 2 nights less the 10,000 coupon

        // The title inside the first row, not the row itself, is what opens the stay; the stay's
        // pk arrives as the string "1001", not as an Int.
        tap(rows(screen)[0].requireViewById<TextView>(R.id.row_title))
        val stay = shadowOf(screen).nextStartedActivity
        assertEquals(StayProductDetailActivity::class.java.name, stay.component!!.className)
        assertEquals("1001", stay.getStringExtra("pk"))
    }

    @Test
    fun aStayBookingIsCancelledWithItsRefundAndNotTwice() {
        val screen = open(7002)
        // The cancel row is the list's last. The helper waits for the confirming AlertDialog,
        // checks its refund line and confirms. It is called twice, so both tries must show the
        // same 513,000 refund.
        fun cancel() {
            tap(rows(screen).last())
            waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.endsWith("환불 금액 513,000원"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        cancel()
        // A successful cancel shows up as the next started screen; peek leaves that intent in the
        // queue for nextStartedActivity below.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("예약 취소가 완료되었습니다.", lastToast())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PageType.CANCEL_REFUND, next.getSerializableExtra("PageType"))

        // the cancelled booking: its refund, and no cancel row any more
        val cancelled = open(next)
        assertEquals("취소/환불 상세", binding(cancelled).titleText.text.toString())
        val texts = rows(cancelled).map(::text)
        assertTrue(texts[1], texts[1].contains("취소 완료"))
        assertTrue(texts.last(), texts.last().startsWith("환불 금액 513,000원"))

        // the page still open offers the cancel again: the server refuses it
        cancel()
        waitUntil { lastToast() == "취소할 수 없는 예약입니다." }
        // On refusal no screen may start; only the toast answers.
        assertFalse(shadowOf(screen).peekNextStartedActivity() != null)
    }

    @Test
    fun theRefundDialogKeepsItsAmountsAndItsCancelWhenTheScreenIsRecreated() {
        ApiStandIn.stop(); signIn() // 7002 as seeded, cancellable whichever case ran before
        val controller = Robolectric.buildActivity(StayPaymentDetailActivity::class.java,
            Intent(AppGraph.application, StayPaymentDetailActivity::class.java).putExtra("pk", 7002)).setup()
        // The fragment is looked up on each call because recreate builds a new activity whose
        // fragment manager restores its own RefundInfoDialogFragment, so a kept reference would
        // point at the old one. singleOrNull gives null when no such fragment is attached, or more
        // than one.
        fun dialog() = controller.get().supportFragmentManager.fragments.filterIsInstance<RefundInfoDialogFragment>().singleOrNull()?.dialog as? AlertDialog
        waitUntil { rows(controller.get()).isNotEmpty() }
        tap(rows(controller.get()).last())
        waitUntil { dialog()?.isShowing == true }

        val screen = controller.recreate().get() // a rotation while the dialog shows
        waitUntil { dialog()?.isShowing == true }
        val message = dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.endsWith("환불 금액 513,000원"))
        // Confirming on the restored dialog must still run the cancel, which the started
        // CANCEL_REFUND screen shows.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PageType.CANCEL_REFUND, shadowOf(screen).nextStartedActivity.getSerializableExtra("PageType"))
        ApiStandIn.stop() // the next case finds 7002 as seeded
    }
}
