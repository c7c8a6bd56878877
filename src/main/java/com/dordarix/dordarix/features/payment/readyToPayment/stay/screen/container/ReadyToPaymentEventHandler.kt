/*
 * Routes each ReadyToPaymentEvent, by type, to the stay payment activity held as receiver.
 * Navigation events start other activities, dialogs go through the activity's dialog manager, and
 * toasts go through ToastHelper. A StateUpdate runs three steps in order. If the discount section
 * changed, it recomputes the payment totals. If the section needs validation, it copies the edit
 * into the view model's required inputs and records the first invalid section. Last, it replaces
 * and rebinds the row at the event's position. Some branches send further events through
 * viewModel.sendEvent, so handling one event can queue others.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container

import android.content.Intent
import com.google.internal.IamportPaymentLauncher
import com.google.internal.LoadingDialogParams
import com.google.internal.NavigationUtils
import com.google.internal.NumberFormatter
import com.google.internal.PaymentDialogType
import com.google.internal.PaymentResultCallback
import com.google.internal.PaymentSectionType
import com.google.internal.ProductSelectionCallback
import com.google.internal.ReadyToPaymentEvent
import com.google.internal.ReadyToPaymentUiState
import com.google.internal.ReadyToPaymentViewHolder
import com.google.internal.RequiredInput
import com.google.internal.ToastHelper
import com.google.internal.UserInfoViewHolder
import com.google.internal.j50
import com.dordarix.dordarix.features.coupon.useCoupon.screen.container.CouponActivity
import com.dordarix.dordarix.features.payment.complete.stay.container.StayPaymentCompleteActivity
import com.dordarix.dordarix.features.payment.detail.userInfo.container.PaymentUserInfoDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity
import java.io.Serializable

/**
 * Handles the UI events of [StayReadyToPaymentActivity]; the bound receiver is the activity.
 */
class ReadyToPaymentEventHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : j50(arity, boundReceiver, owner, name, signature, flags), (ReadyToPaymentEvent) -> Unit {

    override fun invoke(event: ReadyToPaymentEvent) {
        // The cast throws ClassCastException when the receiver is anything other than
        // StayReadyToPaymentActivity, and every branch below depends on it.
        val activity = receiver as StayReadyToPaymentActivity
        when (event) {
            is ReadyToPaymentEvent.Finish -> activity.finish()
            is ReadyToPaymentEvent.OpenUserInfo -> {
                // Request code 1000 keys this result apart from the coupon request 1002 below, and
                // SINGLE_TOP reuses the user info screen when it is already on top instead of
                // stacking a second copy.
                val intent = Intent(activity, PaymentUserInfoDetailActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivityForResult(intent, 1000)
            }
            is ReadyToPaymentEvent.OpenProductDetail -> {
                // CLEAR_TOP closes any activities above an existing product detail instance in the
                // task, so that instance is brought back rather than a new one pushed.
                val intent = Intent(activity, StayProductDetailActivity::class.java)
                intent.putExtra("pk", null as String?)
                intent.putExtra("checkInOUtModel", null as Serializable?)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            is ReadyToPaymentEvent.StateUpdate -> {
                val item = event.item
                // A changed discount section recomputes the amounts of the payment info section
                if (item is ReadyToPaymentUiState.Success.Discount) {
                    val viewModel = activity.viewModel
                    // Worked example: coupon 3000, points 2000, optional discount null (counted as
                    // 0), additional 1000 and extra 0 give 6000, so a totalPrice of 50000 yields a
                    // paymentPrice of 44000.
                    val discountTotal = item.couponDiscount.amount + item.pointDiscount.amount +
                        (item.optionalDiscount?.amount ?: 0) +
                        (item.additionalDiscount?.amount ?: 0) + item.extraDiscountAmount
                    val stateStore = viewModel.stateStore
                    // Totals are recomputed only when the state is Success and holds a PaymentInfo
                    // section; otherwise the discount item is still stored and rebound further
                    // down.
                    if (stateStore.state.value.uiState is ReadyToPaymentUiState.Success) {
                        val uiState = stateStore.state.value.uiState as ReadyToPaymentUiState.Success
                        val paymentInfo = uiState.sections()
                            .firstOrNull { it.sectionType() == PaymentSectionType.PaymentInfo }
                        if (paymentInfo is ReadyToPaymentUiState.Success.PaymentInfo) {
                            // The section is mutated in place, then sent again as a StateUpdate
                            // with the PaymentInfo index to rebind its row, while UsableAmount
                            // carries the new price for the pay button text.
                            paymentInfo.discountPrice = discountTotal
                            paymentInfo.paymentPrice = paymentInfo.totalPrice - discountTotal
                            viewModel.sendEvent(ReadyToPaymentEvent.UsableAmount(paymentInfo.paymentPrice))
                            viewModel.sendEvent(
                                ReadyToPaymentEvent.StateUpdate(
                                    paymentInfo,
                                    viewModel.sectionIndex(PaymentSectionType.PaymentInfo)
                                )
                            )
                        }
                    }
                }
                // Copies the edited values into the required inputs and marks the first invalid section
                run validation@{
                    // return@validation leaves only this run block, so sections that need no
                    // validation, or match no branch, still reach the adapter update after it.
                    if (item.needsValidation()) {
                        val viewModel = activity.viewModel
                        when (item) {
                            is ReadyToPaymentUiState.Success.PaymentMethod -> {
                                // Only the first required input of the matching type receives the
                                // edit; if the view model has none, the edited value is not
                                // recorded.
                                val input = viewModel.requiredInputs()
                                    .filterIsInstance<RequiredInput.PaymentMethod>()
                                    .firstOrNull()
                                if (input != null) {
                                    input.method = item.method
                                }
                            }
                            is ReadyToPaymentUiState.Success.UserInfo -> {
                                val input = viewModel.requiredInputs()
                                    .filterIsInstance<RequiredInput.UserInfo>()
                                    .firstOrNull()
                                input?.name = item.name
                                input?.email = item.email
                                input?.phone = item.phone
                            }
                            is ReadyToPaymentUiState.Success.VisitorInfo -> {
                                val input = viewModel.requiredInputs()
                                    .filterIsInstance<RequiredInput.VisitorInfo>()
                                    .firstOrNull()
                                input?.name = item.name
                                input?.email = item.email
                                input?.phone = item.phone
                            }
                            is ReadyToPaymentUiState.Success.Agreement -> {
                                val input = viewModel.requiredInputs()
                                    .filterIsInstance<RequiredInput.Agreement>()
                                    .firstOrNull()
                                if (input != null) {
                                    input.agreed = item.agreed
                                }
                            }
                            else -> return@validation
                        }
                        // Every input is revalidated, not just the edited one, so the invalid
                        // input picked next follows the order of requiredInputs().
                        viewModel.requiredInputs().forEach { it.validate() }
                        val invalidInput = viewModel.requiredInputs().firstOrNull { !it.isValid() }
                        val stateStore = viewModel.stateStore
                        // invalidSection is set only when the state is the Product success type
                        // and some input is invalid; when every input is valid, it keeps its
                        // previous value.
                        if (stateStore.state.value.uiState is ReadyToPaymentUiState.Success.Product) {
                            val product = stateStore.state.value.uiState as ReadyToPaymentUiState.Success.Product
                            invalidInput?.sectionType()?.let { product.invalidSection = it }
                        }
                    }
                }
                // Reading adapterLazy.value creates the adapter on first use. The position must
                // lie inside items. The row is rebound directly, so when J's result is not a
                // ReadyToPaymentViewHolder, the view waits until it is bound again from items.
                val adapter = activity.adapterLazy.value
                adapter.items[event.position] = item
                val viewHolder = activity.binding.recyclerView.J(event.position)
                (viewHolder as? ReadyToPaymentViewHolder)?.bind(item)
            }
            is ReadyToPaymentEvent.UpdateGuestInfo -> {
                // indexOfFirst gives -1 when there is no UserInfo section, and the safe cast gives
                // null for other holder types; either way nothing is sent.
                val position = activity.adapterLazy.value.items
                    .indexOfFirst { it is ReadyToPaymentUiState.Success.UserInfo }
                if (position != -1) {
                    val userInfoHolder = activity.binding.recyclerView.J(position) as? UserInfoViewHolder
                    if (userInfoHolder != null) {
                        val binding = userInfoHolder.binding
                        // The listener receives the inputs' current text as name, phone, email,
                        // with null as the fourth argument.
                        val name = binding.nameInput.getString()
                        val phone = binding.phoneInput.getString()
                        val email = binding.emailInput.getString()
                        userInfoHolder.listener.onUserInfoChanged(name, phone, email, null)
                    }
                }
            }
            is ReadyToPaymentEvent.OpenCoupon -> {
                val intent = Intent(activity, CouponActivity::class.java)
                intent.putExtra("couponList", event.couponList)
                intent.putExtra("selectCoupon", event.selectedCoupon)
                activity.startActivityForResult(intent, 1002)
            }
            is ReadyToPaymentEvent.ShowToast -> ToastHelper.show(activity, event.message)
            is ReadyToPaymentEvent.ShowPointDialog -> {
                // A null dialog counts as not showing, so the point dialog opens only when no
                // dialog is visible, and a null points value skips it.
                if (activity.dialogManager().dialog?.isShowing != true) {
                    val points = event.points
                    if (points != null) {
                        activity.dialogManager().showPointDialog(
                            activity,
                            event.source.getTitle(),
                            points,
                            event.index,
                            ProductSelectionCallback(event.source, activity)
                        )
                    }
                }
            }

            is ReadyToPaymentEvent.ToggleNextStep -> {
                if (event.enabled) {
                    activity.goNextStep()
                } else {
                    NavigationUtils.goBack(activity)
                }
            }
            //포인트가 변경될 때에 총 결제금액 update UI
            is ReadyToPaymentEvent.UsableAmount -> {
                // The label is rebuilt wholly from the amount, so each event overwrites the
                // previous text.
                activity.binding.payButton.text =
                    "${NumberFormatter.format(event.amount)}원 결제하기"
            }
            is ReadyToPaymentEvent.ScrollToProduct -> {
                ToastHelper.show(activity, event.message)
                val layoutManager = activity.binding.recyclerView
                val index = activity.viewModel.sectionIndex(event.section)
                val vh = activity.binding.recyclerView.J(index)
                // With no holder, or a y of -1f, the index goes to n0; otherwise the holder's y is
                // truncated to Int for m0, e.g. 320.7f becomes 320.
                if (vh == null || vh.itemView.y == -1f) {
                    layoutManager.n0(index)
                } else {
                    layoutManager.m0(0, vh.itemView.y.toInt(), false)
                }
            }

            is ReadyToPaymentEvent.RequestPayment -> {
                // The payment outcome is delivered to the PaymentResultCallback built around the
                // activity, not back through this branch.
                IamportPaymentLauncher.launch(
                    event.host,
                    event.request,
                    PaymentResultCallback(activity)
                )
            }

            is ReadyToPaymentEvent.ToggleCheckout -> {
                if (event.enabled) {
                    activity.goNextStep()
                } else {
                    NavigationUtils.goBack(activity)
                }
            }

            is ReadyToPaymentEvent.PaymentComplete -> {
                val intent = Intent(activity, StayPaymentCompleteActivity::class.java)
                // SINGLE_TOP avoids a second completion screen when one is already on top, and the
                // transaction number is the only extra passed.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("transactionNumber", event.transactionNumber)
                activity.startActivity(intent)
            }

            is ReadyToPaymentEvent.PaymentProgress -> {
                if (event.show) {
                    // Progress is shown only when no dialog is visible, so an open point dialog
                    // blocks it; hiding calls dismiss whatever is showing.
                    if (activity.dialogManager().dialog?.isShowing != true) {
                        activity.dialogManager().show(
                            activity,
                            PaymentDialogType.PAYMENT_PROGRESS,
                            LoadingDialogParams(10)
                        )
                    }
                } else {
                    activity.dialogManager().dismiss()
                }
            }
            is ReadyToPaymentEvent.OpenWebView -> {
                val toolbar: Boolean? = true
                // The web view receives the event's loadUrl, toolbar set to true and a null title.
                val intent = Intent(activity, BasicWebViewActivity::class.java)
                intent.putExtra("title", null as String?)
                intent.putExtra("loadUrl", event.loadUrl)
                intent.putExtra("toolbar", toolbar)
                intent.putExtra("title", null as String?)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }
        }
    }
}
