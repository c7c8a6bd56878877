/*
 * Shows the detail screen for a stay payment. It reads a pk, a page type and a cancel flag from
 * the launching intent, sets up the list, and asks the view model to load the detail when a pk is
 * present. The view model's observe call sends each state to render, which replaces the adapter's
 * rows, and each side effect to handleSideEffect. That handler turns each effect into a loading
 * indicator, dialog, toast, payment launch or navigation. Launcher writes the extras that the lazy
 * fields read back, so the keys on both sides must match.
 */
package com.dordarix.dordarix.features.payment.detail.stay.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActionCallback
import com.google.internal.ActivityStayPaymentDetailBinding
import com.google.internal.IamportPaymentCallback
import com.google.internal.IamportPaymentLauncher
import com.google.internal.PageType
import com.google.internal.PaymentDialogType
import com.google.internal.RefundInfoClickListener
import com.google.internal.RefundInfoDialogFragment
import com.google.internal.RefundType
import com.google.internal.SpacingItemDecoration
import com.google.internal.StayPaymentDetailAdapter
import com.google.internal.StayPaymentDetailBaseActivity
import com.google.internal.StayPaymentDetailItemType
import com.google.internal.StayPaymentDetailSideEffect
import com.google.internal.StayPaymentDetailState
import com.google.internal.StayPaymentDetailState.ContentState
import com.google.internal.StayPaymentDetailState.ContentState.Loaded.Item
import com.google.internal.ToastHelper
import com.google.internal.hideLoading
import com.google.internal.toPx
import com.dordarix.dordarix.features.map.share.screen.play.screen.container.PlayMapMoreActivity
import com.dordarix.dordarix.features.payment.complete.stay.container.StayPaymentCompleteActivity
import com.dordarix.dordarix.features.payment.detail.stay.container.viewModel.StayPaymentDetailViewModel
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import kotlinx.coroutines.launch
import java.io.Serializable

class StayPaymentDetailActivity : StayPaymentDetailBaseActivity() {

    private val viewModel: StayPaymentDetailViewModel by viewModels()

    /**
     * Read once, on first access. It falls back to NONE (-1) when the extra is absent, and that
     * value makes onInitBinding skip the detail load.
     */
    private val pk by lazy {
        intent.getIntExtra("pk", NONE)
    }

    /**
     * A missing extra, or one that is not a PageType, yields RESERVATION_DETAIL. This value sets
     * the title and is handed to the view model as screenSource.
     */
    private val pageType by lazy {
        intent.getSerializableExtra(EXTRA_PAGE_TYPE) as? PageType ?: PageType.RESERVATION_DETAIL
    }

    private val isCancelComplete by lazy {
        intent.getBooleanExtra("CancelComplete", false)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityStayPaymentDetailBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        // Assigned before the load below is launched, so the view model already has the source
        // when loading starts.
        viewModel.screenSource = pageType

        with(binding as ActivityStayPaymentDetailBinding) {
            titleText.text = pageType.title
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = StayPaymentDetailAdapter(viewModel)

                // Clears any decorations already on the list before adding one, so running this
                // setup again does not stack spacing.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }

                addItemDecoration(SpacingItemDecoration(8.toPx(), 0.toPx(), 0.toPx(), 0.toPx(), 0.toPx(), 0.toPx()))
            }

            closeButton.setOnClickListener { finish() }

            // A load starts only when the intent carried a pk. With NONE, the list shows whatever
            // state the view model renders.
            if (pk != NONE) {
                // The Loading effect is sent first, so handleSideEffect calls showLoading before
                // the suspending load begins.
                viewModel.onEvent(StayPaymentDetailSideEffect.Loading)
                viewModel.viewModelScope.launch {
                    viewModel.loadPaymentDetail(pk)
                }
            }
            onActionCallback = ActionCallback { action ->

            }
        }
    }

    override fun setObserver() {
        super.setObserver()

        // Passes this activity as the owner. States go to render and one-off events go to
        // handleSideEffect.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    private fun render(state: StayPaymentDetailState) {
        with(binding as ActivityStayPaymentDetailBinding) {
            // Empty clears every row. Loaded replaces all rows with contentState.items by clearing
            // and then calling addData. Any other state leaves the list as it is.
            when (val contentState = state.contentState) {
                is ContentState.Empty -> {
                    (recyclerView.adapter as? StayPaymentDetailAdapter)?.items?.clear()
                    (recyclerView.adapter as? StayPaymentDetailAdapter)?.notifyDataSetChanged()
                }

                is ContentState.Loaded -> {
                    (recyclerView.adapter as? StayPaymentDetailAdapter)?.items?.clear()
                    (recyclerView.adapter as? StayPaymentDetailAdapter)?.addData(contentState.items)
                }

                else -> Unit
            }
        }
    }

    private fun handleSideEffect(sideEffect: StayPaymentDetailSideEffect) {
        when (sideEffect) {
            is StayPaymentDetailSideEffect.Loading -> showLoading()
            is StayPaymentDetailSideEffect.ErrorRefresh -> hideLoading()
            is StayPaymentDetailSideEffect.IsOpenCancelReservationDialog -> {
                // When isLoading is true, the CANCEL_PROGRESS dialog is shown. When it is false,
                // dialogManager dismisses its current dialog.
                if (sideEffect.isLoading) dialogManager.show(
                    this,
                    PaymentDialogType.CANCEL_PROGRESS
                ) {} else dialogManager.dismiss()
            }

            is StayPaymentDetailSideEffect.Finish -> finish()
            is StayPaymentDetailSideEffect.ShowSimpleConfirmDialog -> ToastHelper.show(this, sideEffect.message)
            is StayPaymentDetailSideEffect.LoadBookingSummary -> launchRefundDialog()
            is StayPaymentDetailSideEffect.LaunchIamport -> IamportPaymentLauncher.start(
                sideEffect.type,
                sideEffect.paymentData,
                IamportPaymentCallback(this, sideEffect)
            )

            is StayPaymentDetailSideEffect.RefundComplete -> {
                // Always null here, so the completion screen receives a null transactionNumber
                // extra.
                val transactionNumber: String? = null
                startActivity(Intent(this, StayPaymentCompleteActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("transactionNumber", transactionNumber)
                })
            }

            is StayPaymentDetailSideEffect.ShowMessage -> showMessage(sideEffect.message)

            is StayPaymentDetailSideEffect.ShowDetailListDialog -> {
                // Takes the pk from the first ACCOMMODATION_INFO row of the current Loaded state.
                // The result is null if the state is not Loaded, if no such row exists, or if that
                // row is not an AccommodationInfo.
                val bookingSummaryInfo =
                    (viewModel.state.value.contentState as? ContentState.Loaded)
                        ?.items
                        ?.find { it.type == StayPaymentDetailItemType.ACCOMMODATION_INFO }
                        ?.let { it as? Item.AccommodationInfo }
                        ?.pk
                // With no pk, no activity is started.
                bookingSummaryInfo?.let {
                    startActivity(Intent(this, StayProductDetailActivity::class.java).apply {
                        putExtra("pk", it)
                        // The cast to Serializable? picks the Serializable overload of putExtra
                        // for the null value.
                        putExtra("checkInOUtModel", null as Serializable?)
                        putExtra("isFromSearch", false)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }

            is StayPaymentDetailSideEffect.ShowSimpleDialog -> ToastHelper.showLong(this, sideEffect.message)
            is StayPaymentDetailSideEffect.OpenMap -> {
                startActivity(Intent(this, PlayMapMoreActivity::class.java).apply {
                    putExtra("latitude", sideEffect.latitude)
                    putExtra("longitude", sideEffect.longitude)
                    putExtra("branch_name", sideEffect.placeName)
                    putExtra("branch_address", sideEffect.address)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            }

            is StayPaymentDetailSideEffect.UpdateRefundStatus -> {
                // Updates one row in place instead of re-rendering the whole state. Example: with
                // a RefundInfo at index 3, its refundStatus is set and notifyItemChanged(3)
                // redraws only that row. With no RefundInfo, indexOfFirst returns -1, takeIf turns
                // that into null, and nothing changes. If the adapter is not a
                // StayPaymentDetailAdapter, nothing happens either.
                val adapter = (binding as ActivityStayPaymentDetailBinding).recyclerView.adapter as? StayPaymentDetailAdapter
                if (adapter != null) {
                    // Position of the refund row, if the list has one
                    val index = adapter.items.indexOfFirst { it is Item.RefundInfo }.takeIf { it != -1 }
                    if (index != null) {
                        (adapter.items[index] as? Item.RefundInfo)?.refundStatus = sideEffect.status
                        adapter.notifyItemChanged(index)
                    }
                }
            }

            is StayPaymentDetailSideEffect.CancelRefundComplete -> {
                // Opens this screen again for the same pk, as a CANCEL_REFUND page with the cancel
                // flag set to true.
                Launcher.start(this, pk, PageType.CANCEL_REFUND, true)
            }

            else -> Unit
        }
    }

    private fun launchRefundDialog() {
        // Shows no dialog when the view model has no booking summary.
        val summary = viewModel.bookingSummary ?: return
        // Passed as the enum's ordinal, so reordering RefundType changes the number the dialog
        // receives.
        val refundType = RefundType.EXPECTED_REFUND.ordinal
        // Each dependency is assigned before show is called, so the dialog has its host, dialog
        // manager, summary and click listener when it is displayed.
        RefundInfoDialogFragment().apply {
            hostActivity = this@StayPaymentDetailActivity
            this.refundType = refundType
            dialogManager = this@StayPaymentDetailActivity.dialogManager
            bookingSummary = summary
            clickListener = RefundInfoClickListener(this@StayPaymentDetailActivity, summary)
        }.let { it.show(supportFragmentManager, it.tag) }
    }

    /**
     * Builds the intent this activity reads. The extra keys "pk", EXTRA_PAGE_TYPE and
     * "CancelComplete" must stay the same as those used by the lazy fields.
     */
    object Launcher {
        fun start(context: Context, pk: Int, pageType: PageType, isCancelRefundComplete: Boolean) {
            context.startActivity(Intent(context, StayPaymentDetailActivity::class.java).apply {
                putExtra("pk", pk)
                putExtra(EXTRA_PAGE_TYPE, pageType)
                putExtra("CancelComplete", isCancelRefundComplete)
            })
        }
    }

    companion object {
        /**
         * Sentinel for a missing pk. It is -1 and is compared in onInitBinding.
         */
        private const val NONE = -1
        /**
         * Intent key shared by Launcher and the pageType field.
         */
        private const val EXTRA_PAGE_TYPE = "PageType"
    }
}
