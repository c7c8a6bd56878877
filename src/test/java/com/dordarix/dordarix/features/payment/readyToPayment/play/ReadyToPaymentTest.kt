/*
 * Drives the play checkout from the order a detail page hands over, through the gateway, to the
 * outcome. checkOut builds the screen from the content detail and applies a coupon through the
 * coupon screen's result. It then enters more points than the balance, accepts the terms and pays,
 * and returns once the reservation exists and the next screen has been started. One case follows a
 * paid amount to the gateway page, fetches that page over HTTP itself and replays the redirect
 * into the app, expecting an unpaid failure that leaves the coupon and points untouched. Another
 * feeds the gateway's client an unnamed result, and the third spends everything on discounts and
 * lands on the complete screen.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.complete.play.screen.container.PaymentCompleteActivity
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.payment.pg.PaymentLoadingActivity
import com.dordarix.dordarix.features.payment.pg.PaymentPGActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.GrayRectLayout
import com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container.ReadyToPaymentActivity
import com.dordarix.standin.ApiStandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.internal.ActivityPaymentPgBinding
import com.google.internal.ActivityReadyToPaymentBinding
import com.google.internal.AppGraph
import com.google.internal.DetailRepository
import com.google.internal.G3
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
class ReadyToPaymentTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        signIn()
        // Firebase refuses a second default app, so one is made only when the application has none
        // yet; the fixed option strings are enough for initializeApp to build it.
        if (FirebaseApp.getApps(AppGraph.application).isEmpty()) {
            FirebaseApp.initializeApp(AppGraph.application, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("p").setApiKey("k").build())
        }
    }

    /**
     * measure(0, 0) gives UNSPECIFIED specs and layout a 1080×6000 frame, so the RecyclerView
     * binds children for its rows; before that childCount is 0 and row finds nothing.
     */
    private fun RecyclerView.layOut() = apply { measure(0, 0); layout(0, 0, 1080, 6000) }

    /**
     * Returns the first laid-out row holding a view with id; first throws NoSuchElementException
     * when no row has one, for example when the list was not laid out again after a change.
     */
    private fun row(list: RecyclerView, id: Int): View = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(id) != null }

    /** The checkout of [options] of [contentPk] as the detail's buy button starts it, with the [coupon] and more points than held; paid. */
    private fun checkOut(contentPk: String, options: HashMap<String, Int>, coupon: String, total: Int, paid: Int): ReadyToPaymentActivity {
        // the detail's buy button starts the checkout with the content and the options chosen
        val content = runBlocking { AppGraph.get(DetailRepository::class.java).getContentDetail(contentPk) }.data!!
        val extras = Intent(AppGraph.application, ReadyToPaymentActivity::class.java)
            .putExtra("dordarixProduct", content).putExtra("PaymentOption", options).putExtra("dordarixClassPk", 0)
        val screen = Robolectric.buildActivity(ReadyToPaymentActivity::class.java, extras).setup().get()
        val binding = screen.binding as ActivityReadyToPaymentBinding
        val vm = screen.viewModel
        // The state loads asynchronously, so the case waits until state.b's list is non-empty and
        // state.c.a is above zero before comparing total with state.a.c.
        waitUntil { vm.state.b.list.isNotEmpty() && vm.state.c.a > 0 }
        assertEquals(total, vm.state.a.c)

        // the terms are not accepted yet: the pay button stays off
        waitUntil { true }
        assertFalse(binding.payBtn.isEnabled)

        // the coupon comes back from the coupon screen; more points than held are cut to the balance
        val list = binding.recyclerView
        // The coupon button sits in the coupon row's GrayRectLayout and is reached through its
        // textSpace.
        val couponButton = row(list.layOut(), R.id.coupon_layout).requireViewById<GrayRectLayout>(R.id.coupon_layout).textSpace.getCouponBtn()
        // the coupon button takes its action on the first tap and runs it on the next (CouponSpace)
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null || false.also { tap(couponButton) } }
        val toCoupons = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1002, toCoupons.requestCode)
        // startActivityForResult also puts the intent in the plain started list; it is taken off
        // here, so the later peek for the next screen cannot find the coupon screen instead.
        shadowOf(screen).nextStartedActivity
        // The coupon comes back as the coupon screen would return it, picked by name from the
        // state's list; first throws if no entry has that name.
        shadowOf(screen).receiveResult(toCoupons.intent, android.app.Activity.RESULT_OK, Intent().putExtra("selectCoupon", vm.state.b.list.first { it.coupon?.couponName == coupon }))
        val points = row(list.layOut(), R.id.point_layout).requireViewById<GrayRectLayout>(R.id.point_layout)
        points.getEditText().setText("99999")
        // Points are applied on the keyboard's done action, not on each key, so the action is sent
        // by hand after the text.
        points.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        waitUntil { vm.pointUsage.value?.second == true }
        // The 99,999 typed is cut to 2,500, the balance the user holds.
        assertEquals(2500, vm.state.c.b)
        assertEquals(paid, vm.getRemainingAmount())

        // terms accepted, the reservation is made before the payment
        row(list.layOut(), R.id.terms_check).requireViewById<CheckBox>(R.id.terms_check).performClick()
        waitUntil { binding.payBtn.isEnabled }
        tap(binding.payBtn)
        // Paying makes the reservation first; both it and the following start are awaited, so
        // callers can read beforeTransaction and the started intent at once.
        waitUntil { vm.beforeTransaction.value != null && shadowOf(screen).peekNextStartedActivity() != null }
        return screen
    }

    @Test
    fun anOrderIsCheckedOutWithCouponAndPointsAndTheGatewayLeavesItUnpaid() {
        val screen = checkOut("101", hashMapOf("1001" to 2, "1002" to 1), "첫 예약 3,000원 할인", 40200, 34700) // 17,600 × 2 + 5,000 less 3,000 and 2,500
        val list = (screen.binding as ActivityReadyToPaymentBinding).recyclerView
        // Some row must show the remaining 34,700; rows without row_text yield null and are
        // skipped.
        assertTrue((0 until list.childCount).any { i -> list.getChildAt(i).findViewById<TextView>(R.id.row_text)?.text?.contains("34,700원") == true })
        val made = screen.viewModel.beforeTransaction.value!!.data!!
        assertEquals(34700, made.payment!!.amount)
        // With 34,700 still to pay the order isn't free, so the gateway path follows.
        assertFalse(made.isFree!!)

        // the checkout opens the gateway's page with the order's numbers
        val toGateway = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentPGActivity::class.java.name, toGateway.component!!.className)
        assertEquals(made.reservationNumber, toGateway.getStringExtra("reservation_number"))
        val pg = Robolectric.buildActivity(PaymentPGActivity::class.java, toGateway).setup().get()
        // the gateway's page, asked with the user's token, answers unpaid; the loading screen shows the failure
        val web = (pg.binding as ActivityPaymentPgBinding).webView
        val page = shadowOf(web)
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(page.lastLoadedUrl).apply { page.lastAdditionalHttpHeaders.forEach { (k, v) -> header(k, v) } }.build()
        ).execute()
        val back = answer.header("Location")!!
        // The redirect is handed to the page's WebViewClient as the WebView would hand it, and the
        // client starts the loading screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back)
        val loading = shadowOf(pg).nextStartedActivity
        assertEquals(PaymentLoadingActivity::class.java.name, loading.component!!.className)
        val failed = Robolectric.buildActivity(PaymentLoadingActivity::class.java, loading).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("결제 실패", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The dialog's message must equal the redirect's reason query parameter, which here starts
        // with UNPAID.
        assertEquals(Uri.parse(back).getQueryParameter("reason"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(Uri.parse(back).getQueryParameter("reason")!!.startsWith("UNPAID"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        // Confirming the failure leads back to the checkout.
        assertEquals(ReadyToPaymentActivity::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)

        // the reservation is left unpaid, and the coupon and points are still the user's
        val status = runBlocking { AppGraph.get(UO0::class.java).b.a().getReservationStatus(2, made.reservationNumber!!) }
        assertEquals("UNPAID", status.data!!.reservationState)
        // With the order unpaid, the points stay at 2,500, the same balance asserted in checkOut.
        assertEquals(2500, runBlocking { AppGraph.get(UO0::class.java).b.a().getUserInfo(2) }.data!!.pointAmount)
    }

    @Test
    fun aGatewayAnswerOtherThanSuccessOrFailShowsThePaymentFailure() {
        // the gateway's page hands back a result the app does not name (a cancel); the loading screen says the payment failed
        val pg = Robolectric.buildActivity(PaymentPGActivity::class.java, Intent(AppGraph.application, PaymentPGActivity::class.java)
            .putExtra("merchant_uid", "m-1").putExtra("reservation_number", "R-1")).setup().get()
        val web = (pg.binding as ActivityPaymentPgBinding).webView
        // The result value cancel is neither success nor fail, yet the loading screen started from
        // it must still show the failure title.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "dordarix://payment?result=cancel&merchant_uid=m-1")
        Robolectric.buildActivity(PaymentLoadingActivity::class.java, shadowOf(pg).nextStartedActivity).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("결제 실패", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun anOrderTheCouponAndPointsCoverIsCompleteAtOnce() {
        try {
            // the play's own coupon (11,000 off), taken on its detail page, and the 2,500 points leave nothing to pay
            runBlocking { AppGraph.get(DetailRepository::class.java).downloadContentCoupon("102") }
            // 13,500 less the 11,000 coupon and the 2,500 points leaves 0.
            val screen = checkOut("102", hashMapOf("1011" to 1), "숲속 놀이터 11,000원 할인", 13500, 0)
            val made = screen.viewModel.beforeTransaction.value!!.data!!
            assertTrue(made.isFree!!)
            // A zero amount marks the order free, and the checkout starts the complete screen
            // directly, with no gateway in between.
            val complete = shadowOf(screen).nextStartedActivity
            assertEquals(PaymentCompleteActivity::class.java.name, complete.component!!.className)
            val shown = Robolectric.buildActivity(PaymentCompleteActivity::class.java, complete).setup().get().binding as G3
            waitUntil { shown.amountText.text.isNotEmpty() }
            assertEquals(made.reservationNumber, shown.numberText.text.toString())
            assertEquals("결제 금액 0원", shown.amountText.text.toString())
        } finally {
            ApiStandIn.stop() // the points are spent: the next test starts from the seed again
        }
    }
}
