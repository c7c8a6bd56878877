/*
 * Shows refund details for a payment cancellation, reading the reservation pk, content name,
 * refunded products, cancel info text and a point-order cancel flag from the launching intent.
 * onInitBinding links the binding to the view model, sets up the toolbar and the vertical refund
 * list, then fills the view model's refund fields and asks it to load the refund reason, but only
 * when both the reservation pk and the product list are present. The intent values are lazy, so
 * each is read the first time this code touches it.
 */
package com.dordarix.dordarix.features.refundInfo.screen.container

import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.ActivityPaymentCancelRefundInfoBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.DisplayUtils
import com.google.internal.MarginItemDecoration
import com.google.internal.RefundInfoAdapter
import com.google.internal.ToolbarBinding
import com.dordarix.model.rp.RpPaymentDetails
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.refundInfo.viewModel.RefundInfoViewModel

class RefundInfoActivity : BaseBindingActivity<ActivityPaymentCancelRefundInfoBinding>() {

    private val viewModel by viewModels<RefundInfoViewModel>()

    /**
     * Built on first use inside onInitBinding; a missing cancel info extra becomes an empty
     * string.
     */
    private val adapter by lazy {
        RefundInfoAdapter(this, viewModel,cancelInfoStr ?: "")
    }
    private val reservationPk by lazy { intent.getStringExtra("reservationPk") }
    private val contentName by lazy { intent.getStringExtra("contentName") }
    private val refundProducts by
        lazy { intent.getSerializableExtra("refundProducts") as ArrayList<RpPaymentDetails.PaymentDetails.Product>? }
    private val cancelInfoStr by lazy { intent.getStringExtra("cancelInfoStr") }
    /**
     * False when the launching intent has no such extra.
     */
    private val isCanceledPpointOrder by
        lazy { intent.getBooleanExtra("is_canceled_ppoint_order", false) }
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityPaymentCancelRefundInfoBinding.inflate(layoutInflater, null, false)

    override fun onInitBinding() {

        super.onInitBinding()

        binding.run {
            // Needed so LiveData bound in the layout updates with this activity's lifecycle.
            lifecycleOwner = this@RefundInfoActivity
            viewModel = this@RefundInfoActivity.viewModel
            toolbarLayout.init()
        }

        viewModel.run {

            isCancelled = isCanceledPpointOrder ?: false

            // Inside viewModel.run and the list's run, the plain name adapter means the
            // RecyclerView's property, so the activity's adapter is qualified explicitly.
            binding.refundList.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@RefundInfoActivity.adapter
                addItemDecoration(
                    MarginItemDecoration(
                        DisplayUtils.dpToPx(8),
                        DisplayUtils.dpToPx(0),
                        DisplayUtils.dpToPx(0),
                        DisplayUtils.dpToPx(0),
                        DisplayUtils.dpToPx(24),
                        DisplayUtils.dpToPx(0)
                    )
                )
            }

            cancelProductsLiveData.observe(this@RefundInfoActivity) { products ->
            }

            refundNumberLiveData.observe(this@RefundInfoActivity) {
            }

            popupLiveData.observe(this@RefundInfoActivity) {
            }

            refundAccountLiveData.observe(this@RefundInfoActivity) {
            }

            refundReasonLiveData.observe(this@RefundInfoActivity) {
            }

            // With products of pk 11, 12 and 13, the fold gives "11,12,13"; no comma is added
            // after the element that equals the last one.
            if (reservationPk != null && refundProducts != null) {
                refundNumber = reservationPk!!
                // Comma-separated product pks
                refundAccount = refundProducts?.fold(""){ acc, product ->
                    "$acc${product.pk}${if(product == refundProducts?.lastOrNull()) "" else ","}"
                } ?: ""
                refundReason = contentName ?: ""
                // Passes the product count, the reservation pk and the joined pk string just
                // stored in refundAccount.
                loadRefundReason(refundProducts?.size ?: 0,reservationPk!!, refundAccount)
            }

        }
    }

    /**
     * Sets the title, installs the toolbar as the action bar, and makes its navigation button
     * close the activity.
     */
    private fun ToolbarBinding.init() {
        findViewById<TextView>(R.id.toolbar_title)?.setText(R.string.toolbar_payment_refund_cancel)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Shows the up arrow that the navigation listener above responds to.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }
}
