/*
 * Follows one order from the reservation list through payment details, the cancellation screen and
 * the refund screen, then opens the details again to see the result. Robolectric records the
 * activities started along the way without creating them, so each screen is built by hand from the
 * intent its predecessor started. RecyclerViews are laid out by hand before their rows are clicked
 * or read. setUp signs in through PaymentTestSupport, whose helpers are used throughout.
 */
package com.dordarix.dordarix.features.reservation

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.cancel.screen.container.PaymentCancellationActivity
import com.dordarix.dordarix.features.payment.detail.play.screen.container.PaymentDetailsActivity
import com.dordarix.dordarix.features.refundInfo.screen.container.RefundInfoActivity
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import com.dordarix.model.rp.RpPaymentDetails
import com.google.internal.ActivityPaymentCancelBinding
import com.google.internal.ActivityPaymentCancelRefundInfoBinding
import com.google.internal.Hd1
import com.google.internal.I3
import com.google.internal.ProductAdapter
import com.google.internal.ReservationPlayBinding
import com.google.internal.qX0
import com.google.internal.tX0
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
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationCancelTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    /**
     * Measures and lays the list out at 1080 by 5000 so its rows exist as child views before
     * getChildAt, performClick or texts use them.
     */
    private fun RecyclerView.layOut() = apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /**
     * Collects the text of each TextView directly under every row; deeper views and other view
     * types are skipped.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).flatMap { i ->
        val row = list.getChildAt(i) as android.view.ViewGroup
        (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun aReservationIsFoundItsDetailsShownAndPartlyCancelled() {
        // the play tab lists the user's reservations; a tap opens its payment details
        val list = Robolectric.buildActivity(ReservationListActivity::class.java).setup().get()
        // The play tab is found as the Hd1 fragment among the list's fragments, and its binding is
        // cast to ReservationPlayBinding to reach the list.
        val play = list.supportFragmentManager.fragments.first { it is Hd1 } as Hd1
        val rows = (play.binding as ReservationPlayBinding).list
        // The three reservations are awaited, and the first row opens the order with orderId 503.
        waitUntil { rows.adapter!!.itemCount == 3 }
        rows.layOut().getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals("503", opened.getStringExtra("orderId"))

        val details = Robolectric.buildActivity(PaymentDetailsActivity::class.java, opened).setup().get()
        waitUntil { details.getBinding<I3>().f.adapter!!.itemCount > 0 }
        // The order is kept so its pk can be compared with the details read after the
        // cancellation.
        val order = (details.getBinding<I3>().f.adapter as qX0).details!!
        assertTrue(texts(details.getBinding<I3>().f.layOut()).contains("37,200원")) // 17,600×2 + 5,000 less coupon and points
        tap(details.getBinding<I3>().c)
        // This started intent is the one PaymentCancellationActivity is built from below.
        val toCancel = shadowOf(details).nextStartedActivity

        // nothing chosen is refused; two of the three products go on to the refund
        val cancel = Robolectric.buildActivity(PaymentCancellationActivity::class.java, toCancel).setup().get()
        val cancelBinding = cancel.binding as ActivityPaymentCancelBinding
        tap(cancelBinding.nextBtn)
        assertEquals("취소할 상품을 선택해 주세요.", lastToast())
        cancelBinding.recyclerView.layOut()
        // Rows 0 and 2 are clicked to select them, so selectedProducts() counts two and row 1
        // stays uncancelled.
        cancelBinding.recyclerView.getChildAt(0).performClick()
        cancelBinding.recyclerView.getChildAt(2).performClick()
        assertEquals(2, (cancelBinding.recyclerView.adapter as ProductAdapter).selectedProducts().size)
        tap(cancelBinding.nextBtn)
        val toRefund = shadowOf(cancel).nextStartedActivity

        // the refund the stand-in computed: 22,600 less the coupon's and points' shares
        val refund = Robolectric.buildActivity(RefundInfoActivity::class.java, toRefund).setup().get()
        val refundList = (refund.binding as ActivityPaymentCancelRefundInfoBinding).refundList
        waitUntil { refundList.adapter!!.itemCount > 0 }
        val shown = texts(refundList.layOut())
        // 20,914 is 22,600 less 1,124 and less 562. The two shares sum to 1,686, which is
        // 22,600/40,200 of the 3,000 that takes the order's 40,200 down to 37,200.
        assertTrue(shown.toString(), shown.containsAll(listOf("22,600원", "1,124원", "562원", "20,914원")))
        // The confirm row is the list's last child; pressing confirm before the agreement box is
        // checked gives the agreement toast.
        val confirm = refundList.getChildAt(refundList.childCount - 1)
        confirm.findViewById<TextView>(com.dordarix.dordarix.R.id.refund_confirm)!!.performClick()
        assertEquals("취소 및 환불 규정에 동의해 주세요.", lastToast())
        confirm.findViewById<CheckBox>(com.dordarix.dordarix.R.id.refund_agree)!!.isChecked = true
        confirm.findViewById<TextView>(com.dordarix.dordarix.R.id.refund_confirm)!!.performClick()
        // A successful refund sets RESULT_OK on the refund activity, which is awaited before the
        // details are reopened.
        waitUntil { shadowOf(refund).resultCode == Activity.RESULT_OK }

        // the details now show one product left and the two cancelled
        val again = Robolectric.buildActivity(PaymentDetailsActivity::class.java, opened).setup().get()
        // A new details screen built from the same intent reloads the order: one product remains,
        // two are listed as cancelled, and the pk matches the order read before.
        waitUntil { (again.getBinding<I3>().f.adapter as qX0).details != null }
        val after = (again.getBinding<I3>().f.adapter as qX0).details!!.data!!
        assertEquals(1, after.products!!.size)
        assertEquals(2, after.canceled_products!!.size)
        assertEquals(order.data!!.pk, after.pk)
    }
}
