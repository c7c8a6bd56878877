/*
 * Opens one order's payment details. The Launcher passes the order id as an extra. onInitBinding
 * attaches a qX0 adapter, built on the shared PaymentDetailsViewModel, to the I3 binding's list,
 * sets up the click and scroll handlers, and observes the view model's uiState and events. It then
 * sets the state to tX0.b.a and calls wm1.h with the view model's scope and the order id. An OK
 * result for request 1009 is passed back to the caller, and the screen closes.
 */
package com.dordarix.dordarix.features.payment.detail.play.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.google.internal.I3
import com.google.internal.K90
import com.google.internal.O2
import com.google.internal.jr
import com.google.internal.kX0
import com.google.internal.lX0
import com.google.internal.mX0
import com.google.internal.nX0
import com.google.internal.oX0
import com.google.internal.qX0
import com.google.internal.sX0
import com.google.internal.tX0
import com.google.internal.wP1
import com.google.internal.wm1
import com.dordarix.dordarix.features.payment.detail.play.viewModel.PaymentDetailsViewModel

/**
 * Shows the payment details of a single order, given by the "orderId" extra.
 */
class PaymentDetailsActivity : K90() {

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        I3.inflate(layoutInflater)

    object Launcher {
        @JvmStatic
        fun start(
            context: Context,
            orderId: String,
        ) {
            // FLAG_ACTIVITY_SINGLE_TOP stops a new copy from being stacked when this screen is
            // already at the top of the task.
            val intent = Intent(context, PaymentDetailsActivity::class.java).apply {
                putExtra("orderId", orderId)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    private var selectedIndex = 0
    /**
     * Comes from viewModels(), so it outlives configuration changes and is the same instance
     * handed to the adapter.
     */
    private val viewModel: PaymentDetailsViewModel by viewModels()
    /**
     * Built on first access, which happens in onInitBinding once the view model exists.
     */
    private val adapter: qX0 by lazy {
        qX0(this, viewModel)
    }

    /**
     * Read once on first use; a missing extra gives an empty string instead of null.
     */
    private val orderId: String by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1009 is handled: it is forwarded with an empty Intent and
        // the screen closes; any other code or result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1009 -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    override fun onInitBinding() {
        super.onInitBinding()

        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views.
        getBinding<I3>().lifecycleOwner = this
        getBinding<I3>().f.adapter = adapter
        adapter.d = lX0(this)

        wP1.a(getBinding<I3>().b, mX0(this))
        wP1.a(getBinding<I3>().c, nX0(this))

        getBinding<I3>().f.addOnScrollListener(oX0(this))

        viewModel.uiState.observe(this, kX0(this))

        viewModel.events.observe(this, jr(3, this))

        // show the loading state, then load the details of the order
        viewModel.uiState.value = tX0.b.a
        wm1.h(viewModel.viewModelScope, null, null, sX0(viewModel, orderId, null), 3)
    }

    override fun onResume() {
        super.onResume()
        O2.d(this)
        // Rebinds every row on each resume so the rows are bound again with current data.
        adapter.notifyDataSetChanged()
    }

}
