/*
 * Shows the stay pre-payment screen. It reads booking parameters from the launching intent, asks
 * the view model to load the payment sections, and redraws a RecyclerView and the pay button label
 * from each emitted UI state. Results for request codes 1000 and 1002 change the sections of the
 * current PaymentContent in place, then send UpdateSection events to carry those changes to the
 * view model. Side effects from the view model either show an error toast or open the completion
 * screen.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityBackHandler
import com.google.internal.BaseActivity
import com.google.internal.DateUtils
import com.google.internal.KeyboardUtils
import com.google.internal.MainNavigation
import com.google.internal.NumberFormatter
import com.google.internal.PaymentSectionType
import com.google.internal.ReadyToPaymentAdapter
import com.google.internal.ReadyToPaymentEvent
import com.google.internal.ReadyToPaymentUiState
import com.google.internal.ReadyToPaymentUiStateHolder
import com.google.internal.ScrollListener
import com.google.internal.StayReadyToPaymentBinding
import com.google.internal.ToastHelper
import com.melvotra.sdk.domain.core.Iamport
import com.dordarix.model.rp.RpCoupon
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.complete.stay.container.StayPaymentCompleteActivity
import com.dordarix.dordarix.features.payment.readyToPayment.stay.common.state.StayReadyToPaymentSideEffect
import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import java.util.Date

class StayReadyToPaymentActivity : BaseActivity<StayReadyToPaymentBinding>() {

    private val viewModel by viewModels<StayReadyToViewModel>()
    /**
     * Built lazily on first use in onInitBinding, and receives the screen's view model directly.
     */
    private val adapter: ReadyToPaymentAdapter by lazy { ReadyToPaymentAdapter(viewModel) }

    /**
     * Each extra is read once, on first access. Missing strings become empty, adults defaults to 2
     * and children to 0, and childrenAges stays null when absent. The room key is "roomID" with
     * that exact casing.
     */
    private val accommodationId: String by lazy { intent.getStringExtra("accommodationId").orEmpty() }
    private val roomId: String by lazy { intent.getStringExtra("roomID").orEmpty() }
    private val adults: Int by lazy { intent.getIntExtra("adults", 2) }
    private val children: Int by lazy { intent.getIntExtra("children", 0) }
    /**
     * Null when the extra is absent or is not a Date; it is used only to choose where back
     * navigation goes.
     */
    private val checkInDate: Date? by lazy { intent.getSerializableExtra("checkInDate") as? Date }
    private val checkIn: String by lazy { intent.getStringExtra("checkIn").orEmpty() }
    private val checkOut: String by lazy { intent.getStringExtra("checkOut").orEmpty() }
    private val childrenAges: String? by lazy { intent.getStringExtra("childrenAges") }


    // Hide the keyboard when the user touches outside the focused view
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The focused view's global visible rectangle is compared with the touch coordinates, so a
        // tap inside the focused view keeps its focus and the keyboard.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val rect = Rect()
            currentFocus.getGlobalVisibleRect(rect)
            if (!rect.contains(event!!.x.toInt(), event.y.toInt())) {
                KeyboardUtils.hideKeyboard(this)
                currentFocus.clearFocus()
            }
        }
        // The event is always passed on, so the touch that hides the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return StayReadyToPaymentBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.recyclerView.apply {
            adapter = this@StayReadyToPaymentActivity.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(ScrollListener(this@StayReadyToPaymentActivity))
        }

        // System back, the on-screen back button and onBackAction all call navigateBackWithResult,
        // so they share one exit rule.
        ActivityBackHandler.register(this, screenOptions.isBackHandled) { navigateBackWithResult() }

        // Iamport is initialized with this activity before the load request and before the pay
        // button can send CheckPayment.
        Iamport.init(this)
        // Passes the intent values as read; empty ids or dates are not checked here.
        viewModel.load(accommodationId, roomId, adults, children, checkIn, checkOut, childrenAges)

        binding.paymentButton.setOnClickListener {
            // The button does not start a payment itself; it only sends CheckPayment to the view
            // model.
            viewModel.onEvent(ReadyToPaymentEvent.CheckPayment)
        }
        binding.backButton.setOnClickListener { navigateBackWithResult() }

        onBackAction = { navigateBackWithResult() }
    }

    /**
     * A check-in date that DateUtils reports as past sends the user to the main home page instead
     * of the previous screen. Otherwise the activity just finishes.
     */
    private fun navigateBackWithResult() {
        if (DateUtils.isPast(checkInDate)) {
            MainActivity.HomeLauncher.startPage(this, MainNavigation.MainPageType.MainPageHomeTypeFragment)
        } else {
            finish()
        }
    }
    /**
     * Both handled request codes edit section objects of the current state in place. They then
     * send UpdateSection with that section's index, which is how the change reaches the view
     * model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == RESULT_OK) {
                    // Reads the latest state at this moment; if it is not PaymentContent, content
                    // is null and nothing is updated.
                    val previousState = viewModel.uiStateHolder.stateFlow.value.state
                    val content = previousState as? ReadyToPaymentUiState.PaymentContent
                    val userInfo = content?.sections?.find { it.type == PaymentSectionType.UserInfo }

                    // The checked flag is set only for the UserInfo subtype, but UpdateSection is
                    // sent for any section found with the UserInfo type.
                    userInfo?.let {
                        if (it is ReadyToPaymentUiState.PaymentContent.UserInfo) {
                            it.isChecked = true
                        }
                        viewModel.onEvent(
                            ReadyToPaymentEvent.UpdateSection(it, viewModel.indexOfSection(PaymentSectionType.UserInfo))
                        )
                    }
                }
            }

            1002 -> {
                // Needs both a successful result and the selectCoupon extra. If the cast fails,
                // coupon is null, which clears the coupon below.
                if (resultCode == RESULT_OK && data?.hasExtra("selectCoupon") == true) {
                    val coupon =
                        data.getSerializableExtra("selectCoupon") as? RpCoupon
                    val previousState = viewModel.uiStateHolder.stateFlow.value.state
                    // Leaves onActivityResult entirely when the state is not PaymentContent.
                    val content = previousState as? ReadyToPaymentUiState.PaymentContent ?: return

                    val discountInfoSection =
                        content.sections.find { it.type == PaymentSectionType.DisCountInfo }
                    val paymentInfo =
                        content.sections
                            .find { it.type == PaymentSectionType.PaymentInfo }
                            ?.let { it as? ReadyToPaymentUiState.PaymentContent.PaymentInfo }

                    // Discount of the matching coupon in the payment info
                    var couponDiscount = 0
                    paymentInfo?.let { payment ->
                        // Clear the previous selection before matching the new coupon
                        payment.selectedCoupon = null
                        // The coupon key is turned into an Int to match the payment info coupon
                        // list. A coupon missing from that list, or one with zero discount, leaves
                        // selectedCoupon null and couponDiscount at 0.
                        val couponId = coupon?.coupon?.couponPk?.toInt()
                        if (couponId != null) {
                            val found = payment.coupons.find { it.couponPk == couponId }
                            val discount = found?.discount ?: 0
                            if (found != null && discount > 0) {
                                payment.selectedCoupon = ReadyToPaymentUiState.PaymentContent.PaymentInfo.PaymentCoupon(
                                    found.name,
                                    found.couponPk,
                                    found.description,
                                    discount,
                                    found.expireDate
                                )
                                couponDiscount = discount
                            }
                        }
                    }

                    (discountInfoSection as? ReadyToPaymentUiState.PaymentContent.DisCountInfo)?.let { info ->
                        val couponDiscountAmount = coupon?.coupon?.discount_amount ?: 0
                        val couponDiscountPercent = coupon?.coupon?.discount_percent ?: 0.0

                        // The other discounts are zeroed only when the new coupon has a positive
                        // amount or percent; clearing the coupon leaves them as they are.
                        // appliedAmount takes the list discount from payment info, not the value
                        // computed below.
                        if (couponDiscountAmount > 0 || couponDiscountPercent > 0) {
                            // Reset other discounts and apply the coupon discount
                            info.baseDiscount.discount = 0
                            info.discountAmountInfo?.discount = 0
                            info.discountRateInfo?.discount = 0
                            info.appliedAmount = couponDiscount
                        }

                        // Always set coupon (even when null)
                        info.discountCoupon.coupon = coupon
                        val baseAmt = info.amount
                        // A fixed-amount coupon takes precedence over a percent coupon. When
                        // discount_amount and discount_percent are both 0, or discount_percent is
                        // null, the result is 0, and a null coupon also gives 0.
                        info.discountCoupon.discount = coupon?.coupon?.let { c ->
                            when {
                                c.discount_amount != 0 -> {
                                    // The fixed discount is capped first by the base amount, then
                                    // by maximum_discount_amount. For example, a base of 30000
                                    // with a 50000 coupon gives 30000, and a maximum of 20000 then
                                    // lowers it to 20000.
                                    val amountDiscount =
                                        if (baseAmt < c.discount_amount) baseAmt
                                        else c.discount_amount
                                    val maxDiscount = c.maximum_discount_amount
                                    if (maxDiscount != null) minOf(maxDiscount, amountDiscount) else amountDiscount
                                }
                                c.discount_percent != null && c.discount_percent != 0.0 -> {
                                    // The percent is applied to the base amount and the result is
                                    // cut down to an Int. For example, 10.0 percent of 30000 is
                                    // 3000, and a maximum of 2000 caps it at 2000; 12.5 percent of
                                    // 999 is 124.875, which is stored as 124.
                                    val percentDiscount = ((c.discount_percent ?: 0.0) / 100 * baseAmt).toInt()
                                    val maxDiscount = c.maximum_discount_amount
                                    if (maxDiscount != null && percentDiscount > maxDiscount) maxDiscount else percentDiscount
                                }
                                else -> 0
                            }
                        } ?: 0
                    }

                    (discountInfoSection as? ReadyToPaymentUiState.PaymentContent.DisCountInfo)?.let { section ->
                        viewModel.onEvent(
                            ReadyToPaymentEvent.UpdateSection(section, viewModel.indexOfSection(PaymentSectionType.DisCountInfo))
                        )
                    }
                }
            }

            else -> return
        }
    }

    override fun setObserver() {
        super.setObserver()
        // render receives each UI state holder, and handleSideEffect receives each side effect,
        // from the view model.
        viewModel.observe(this@StayReadyToPaymentActivity, ::render, ::handleSideEffect)
    }

    private fun render(holder: ReadyToPaymentUiStateHolder) {
        val uiState = holder.state
        // A loading state leaves the current screen unchanged; a finish state closes the activity.
        when (uiState) {

            is ReadyToPaymentUiState.LoadingSideEffect -> Unit

            is ReadyToPaymentUiState.FinishSideEffect -> {
                finish()
            }

            is ReadyToPaymentUiState.PaymentContent -> {
                // The pay label uses the amount of the first PaymentInfo section, or 0 when there
                // is none, formatted by NumberFormatter with a fixed suffix.
                var paymentInfo = uiState.sections.filterIsInstance<ReadyToPaymentUiState.PaymentContent.PaymentInfo>()
                var pay = paymentInfo.run {
                    firstOrNull()
                }
                var amount = pay?.amount ?: 0
                binding.paymentText.text = NumberFormatter.formatPrice(amount) + "원 결제하기"

                // The adapter list is fully replaced on every PaymentContent emission, so the
                // in-place edits from onActivityResult appear once the view model emits again.
                adapter.apply {
                    items.clear()
                    addData(uiState.sections)
                }
            }
        }
    }

    /**
     * PaymentComplete opens the completion screen with the transaction number, and SINGLE_TOP
     * reuses that screen if it is already on top. This activity is not finished here.
     */
    private fun handleSideEffect(sideEffect: StayReadyToPaymentSideEffect) {
        when (sideEffect) {
            is ReadyToPaymentEvent.Error -> ToastHelper.show(this, sideEffect.message)
            is ReadyToPaymentEvent.PaymentComplete -> startActivity(Intent(this, StayPaymentCompleteActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("transactionNumber", sideEffect.transactionNumber))
        }
    }
}
