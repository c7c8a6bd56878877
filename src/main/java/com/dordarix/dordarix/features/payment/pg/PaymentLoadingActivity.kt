/*
 * Handles the return from an external payment page. When the activity is opened with ACTION_VIEW,
 * it reads result, reason and merchant_uid from the intent's URI, then either opens the completion
 * screen or shows a failure dialog. Any other launch, or a URI with no data, leaves the loading
 * screen as it is. Confirming the failure dialog opens the ready-to-payment screen.
 */
package com.dordarix.dordarix.features.payment.pg

import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.ActivityPaymentLoadingBinding
import com.google.internal.BasePaymentActivity
import com.google.internal.PaymentDialogListener
import com.google.internal.PaymentDialogType
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.complete.play.screen.container.PaymentCompleteActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container.ReadyToPaymentActivity

class PaymentLoadingActivity : BasePaymentActivity<ActivityPaymentLoadingBinding>() {

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityPaymentLoadingBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        binding.lifecycleOwner = this

        when {
            intent.action == Intent.ACTION_VIEW -> {
                // If the intent has no data, nothing runs and the loading screen stays up.
                intent.data?.let { it ->
                    val result = it.getQueryParameter("result")
                    val reason = it.getQueryParameter("reason")
                    val merchantUid = it.getQueryParameter("merchant_uid")

                    // The cases run in order. result=success&merchant_uid=m1 opens the completion
                    // screen with m1. If success has no merchant_uid, the generic fail text is
                    // shown. result=fail shows the reason, which is null when absent. Any other
                    // non-null result shows the generic text. A missing result does nothing.
                    when {
                        /** Payment complete. */
                        result == "success" -> {

                            merchantUid?.let { merchantUid ->
                                val completeIntent = Intent(this, PaymentCompleteActivity::class.java)
                                completeIntent.putExtra("merchant_uid", merchantUid)
                                startActivity(completeIntent)
                                // Finishing here removes the loading screen, so going back from
                                // the completion screen does not return to it.
                                finish()
                            } ?: run {
                                showPaymentFailDialog(resources.getString(R.string.payment_fail_content))
                            }
                        }

                        /** Payment fail. Move payment screen. */
                        result == "fail" -> {
                            showPaymentFailDialog(reason)
                        }

                        result != null -> showPaymentFailDialog(resources.getString(R.string.payment_fail_content))
                    }
                }
            }
            else -> {
                /** Keep loading. */
            }
        }
    }

    fun showPaymentFailDialog(content: String?) {
        // Title, content and button text are set with apply on PAYMENT_FAIL itself just before it
        // is passed to dialogManager.
        dialogManager.show(
            context = this,
            dialogType = PaymentDialogType.PAYMENT_FAIL.apply {
                title = resources.getString(R.string.payment_fail_title)
                this.content = content
                positiveText = resources.getString(R.string.button_confirm)
            },
            listener = object : PaymentDialogListener {
                override fun onShow() {}

                override fun cancel() {}

                // Only the positive button acts. It starts the ready-to-payment screen but does
                // not finish this activity.
                override fun onPositive() {
                    startActivity(
                        ReadyToPaymentActivity.newIntentBackToReadyToReservation(this@PaymentLoadingActivity)
                    )
                }
            }
        )
    }
}
