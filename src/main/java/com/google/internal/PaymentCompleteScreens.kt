package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.complete.play.screen.container.PaymentCompleteActivity
import com.dordarix.dordarix.features.payment.complete.play.viewModel.PaymentCompleteViewModel
import com.dordarix.model.rp.RpTransaction
import kotlinx.coroutines.CoroutineScope

/** Base of the play payment's completion screen (`I90<B>`): its own back handling. */
abstract class I90<B : ViewDataBinding> : BaseActivity<B>() {
    var onBackPressedCallback: OnBackPressedCallback? by ::backCallback
}

/**
 * Binding of `activity_payment_complete` (`G3`): the buyer's greeting, the reservation paid, and the
 * buttons to the home and to the reservations; [b] binds the view model.
 */
class G3(root: View) : SimpleDataBinding(root) {
    val statusText: TextView = root.requireViewById(R.id.complete_status)
    val contentText: TextView = root.requireViewById(R.id.complete_content)
    val numberText: TextView = root.requireViewById(R.id.complete_number)
    val amountText: TextView = root.requireViewById(R.id.complete_amount)
    val homeButton: View = root.requireViewById(R.id.complete_home)
    val reservationButton: View = root.requireViewById(R.id.complete_reservation)

    fun b(viewModel: PaymentCompleteViewModel) {
        homeButton.setOnSingleClickListener { viewModel.mainNavigationEvent.value = kotlin.Unit }
        reservationButton.setOnSingleClickListener { viewModel.reservationNavigationEvent.value = kotlin.Unit }
        lifecycleOwner?.let { owner -> viewModel.statusMessage.observe(owner) { statusText.text = it } }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = G3(inflater.inflate(R.layout.activity_payment_complete, null, false))
    }
}

/** The screen closes. */
class eD0(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: android.app.Activity) : Observer<OM1> {
    override fun onChanged(value: OM1) = activity.finish()
}

/** The payment could not be read: the screen says so. */
class fD0(private val activity: PaymentCompleteActivity, @Suppress("UNUSED_PARAMETER") index: Int) : Observer<OM1> {
    override fun onChanged(value: OM1) {
        (activity.binding as G3).statusText.setText(R.string.complete_not_found)
    }
}

/** The payment read from the server: what was bought, its number and the amount paid. */
class gD0(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentCompleteActivity) : Observer<RpTransaction> {
    override fun onChanged(value: RpTransaction) {
        val data = value.data ?: return
        with(activity.binding as G3) {
            contentText.text = data.content_name
            numberText.text = data.reservation_number
            amountText.text = activity.getString(R.string.complete_amount, NumberFormatter.format(data.amount))
        }
    }
}

/** A message of the screen. */
class JB(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: android.app.Activity) : Observer<String> {
    override fun onChanged(value: String) = ToastHelper.show(activity, value)
}

/** Back on the completion screen goes home: the payment is not to be made again; elsewhere back closes the screen. */
class Tv(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: android.app.Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() =
        if (activity is PaymentCompleteActivity) activity.navigateToMainAndClearTask() else activity.finish()
}

/** The buyer greeted by name once their details are read. */
class iX0(private val viewModel: PaymentCompleteViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.reservationRepository.a() }.getOrNull()?.data?.realName?.let {
            viewModel.statusMessage.value = AppGraph.application.getString(R.string.complete_status, it)
        }
    }
}

/** The payment [merchantUid] read from the server; one that can't be read is an error of the screen. */
class hX0(private val viewModel: PaymentCompleteViewModel, private val merchantUid: String?, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.paymentRepository.b.b.a().transactionGetData(2, merchantUid.orEmpty()) }
            .onSuccess { viewModel.transactionState.value = it }
            .onFailure {
                viewModel.errorEvent.value = kotlin.Unit
                BM1.c(it).a?.let { message -> viewModel.toastEvent.value = message }
            }
    }
}
