/*
 * Shows one order's payment details and lets the buyer start its cancellation. sX0 loads the order
 * by its numeric pk and writes tX0 states into the view model's uiState, and kX0 renders each
 * state: it fills the qX0 adapter's label/value rows and shows the cancel button only for a
 * cancellable order. K90 builds the I3 binding in onCreate, and the click, scroll and state
 * listeners reach that binding and the adapter through getBinding, so they work only after
 * onCreate has run. The cancel button acts through the adapter's stored details and its d
 * callback, which lX0 fits.
 */
package com.google.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.cancel.screen.container.PaymentCancellationActivity
import com.dordarix.dordarix.features.payment.detail.play.screen.container.PaymentDetailsActivity
import com.dordarix.dordarix.features.payment.detail.play.viewModel.PaymentDetailsViewModel
import com.dordarix.model.rp.RpPaymentDetails
import com.dordarix.model.rp.getFormattedShippingDetails
import kotlinx.coroutines.CoroutineScope

/** The payment details' state: [a] the order, [b] loading, [c] a failure with its message. */
sealed class tX0 {
    class a(val a: RpPaymentDetails) : tX0()
    object b : tX0() {
        val a: tX0 get() = this
    }
    /**
     * A null message is possible. sX0 sends one when the order id is not a number.
     */
    class c(val a: String?) : tX0()
}

/**
 * Base of the payment details screen: a binding screen that hands its binding out under the
 * type the caller names ([getBinding]); view models come from [AppGraph].
 */
abstract class K90 : AppCompatActivity() {
    /**
     * This is set in onCreate. Reading it or calling getBinding before onCreate throws, because
     * the property is lateinit.
     */
    lateinit var binding: ViewDataBinding

    abstract fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding

    open fun onInitBinding() {}

    @Suppress("UNCHECKED_CAST")
    fun <T> getBinding(): T = binding as T

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the binding is built. Whatever those
        // steps ask of the activity, such as defaultViewModelProviderFactory, is then already in
        // place.
        AppGraph.inject(this)
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and onInitBinding. This lets subclasses
        // use getBinding inside onInitBinding.
        binding = initBinding(layoutInflater)
        setContentView(binding.root)
        onInitBinding()
    }
}

/** Binding of `activity_payment_details`: back [b], cancel [c], the detail rows [f]. */
class I3(root: View) : SimpleDataBinding(root) {
    @JvmField val b: View = root.requireViewById(R.id.payment_details_back)
    @JvmField val c: TextView = root.requireViewById(R.id.payment_details_cancel)
    /**
     * The layout manager is attached when the binding is created, so the list can lay out rows as
     * soon as an adapter is set.
     */
    @JvmField val f: RecyclerView = root.requireViewById<RecyclerView>(R.id.payment_details_list).apply { layoutManager = LinearLayoutManager(root.context) }
    val progress: View = root.requireViewById(R.id.payment_details_progress)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = I3(inflater.inflate(R.layout.activity_payment_details, null, false))
    }
}

/**
 * Groups digits and appends 원. For example, 12000 becomes "12,000원" in a locale that groups with
 * commas, and null becomes "0원".
 */
private fun Int?.won(): String = String.format("%,d원", this ?: 0)

/** The order's details as label/value rows; the last row cancels the order where it can be. */
class qX0(private val activity: PaymentDetailsActivity, private val viewModel: PaymentDetailsViewModel) :
    RecyclerView.Adapter<qX0.Holder>() {
    private val rows = ArrayList<Pair<String, String>>()

    /** What tapping "cancel" does. */
    var d: ((RpPaymentDetails) -> kotlin.Unit)? = null
    var details: RpPaymentDetails? = null
        private set

    fun setDetails(value: RpPaymentDetails) {
        // The details are stored before the data check. An order with no data still becomes the
        // one the cancel button acts on, but its rows are left as they were.
        details = value
        val data = value.data ?: return
        val res = activity.resources
        rows.clear()
        rows.add(res.getString(R.string.details_content) to data.content?.content_name.orEmpty())
        rows.add(res.getString(R.string.details_number) to data.reservation_number.orEmpty())
        rows.add(res.getString(R.string.details_state) to data.reservation_state.orEmpty())
        // The row's value is the option and its price, and trim drops the leading space when the
        // option is empty. For example, option "A" at 5000 gives "A 5,000원", while no option gives
        // "5,000원".
        data.products.orEmpty().forEach { rows.add(it.ticket_name.orEmpty() to "${it.option_name.orEmpty()} ${it.option_price.won()}".trim()) }
        data.canceled_products.orEmpty().forEach { rows.add(res.getString(R.string.details_canceled) to "${it.ticket_name.orEmpty()} ${it.option_name.orEmpty()}".trim()) }
        data.transaction?.let { t ->
            rows.add(res.getString(R.string.details_coupon) to "-" + t.coupon_discount.won())
            rows.add(res.getString(R.string.details_point) to "-" + t.point_discount.won())
            rows.add(res.getString(R.string.details_paid) to t.amount.won())
            t.user?.let { rows.add(res.getString(R.string.details_buyer) to "${it.realname} ${it.user_phone}") }
        }
        data.meta?.shippingAddress?.let { rows.add(res.getString(R.string.details_shipping) to it.getFormattedShippingDetails()) }
        // The refund row appears only for a positive refunded total. A zero or null total adds
        // nothing.
        data.cancel_info?.total_refunded_amount?.takeIf { it > 0 }?.let { rows.add(res.getString(R.string.details_refunded) to it.won()) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_refund_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = rows[position].first
        holder.value.text = rows[position].second
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.refund_row_title)
        val value: TextView = view.requireViewById(R.id.refund_row_value)
    }
}

/**
 * This assumes the list's adapter is a qX0. Any other adapter makes the cast throw.
 */
private fun PaymentDetailsActivity.detailsAdapter() = getBinding<I3>().f.adapter as qX0

/** Cancel: the order's products go to the cancel screen, whose confirmation closes this one too. */
class lX0(private val activity: PaymentDetailsActivity) : (RpPaymentDetails) -> kotlin.Unit {
    override fun invoke(details: RpPaymentDetails) {
        // Request code 1009 lets this screen recognise the cancel screen's result.
        activity.startActivityForResult(Intent(activity, PaymentCancellationActivity::class.java).apply {
            putExtra("paymentHistory", details)
            putExtra("cancelInfoStr", details.data?.content?.content_cancel_policy)
        }, 1009)
    }
}

/** Back. */
class mX0(private val activity: PaymentDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}

/** The cancel button: the order is cancelled through the cancel screen. */
class nX0(private val activity: PaymentDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = activity.detailsAdapter()
        // Nothing happens until setDetails has run and d has been assigned.
        adapter.details?.let { adapter.d?.invoke(it) }
    }
}

/** The back and cancel bar casts a shadow once the rows scroll. */
class oX0(private val activity: PaymentDetailsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) is true once the list has scrolled away from its top. The bar
        // then gets 4 of elevation, and it returns to 0 back at the top.
        activity.getBinding<I3>().b.elevation = if (recyclerView.canScrollVertically(-1)) 4f else 0f
    }
}

/** Shows the details' state: the rows, the spinner, or the failure's message. */
class kX0(private val activity: PaymentDetailsActivity) : Observer<tX0> {
    override fun onChanged(value: tX0) {
        val binding = activity.getBinding<I3>()
        // The spinner is shown only for the loading state b, and every other state hides it.
        binding.progress.visibility = if (value is tX0.b) View.VISIBLE else View.GONE
        when (value) {
            is tX0.a -> {
                activity.detailsAdapter().setDetails(value.a)
                val content = value.a.data?.content
                val cancellable = content?.is_cancel_available == true &&
                    value.a.data.products.orEmpty().any { it.product_state == "ORDER" }
                binding.c.visibility = if (cancellable) View.VISIBLE else View.GONE
            }
            is tX0.c -> ToastHelper.show(activity, value.a)
            else -> {}
        }
    }
}

/** The session ended while the details loaded: the app starts signed out. */
class jr(private val index: Int, private val activity: Activity) : Observer<OM1> {
    override fun onChanged(value: OM1) {
        // The stored token is cleared before the screen closes.
        AppGraph.get(NBToken::class.java).clear()
        activity.finish()
    }
}

/** Loads the order [orderId] (a reservation's pk) into the details' state. */
class sX0(
    private val viewModel: PaymentDetailsViewModel,
    private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pk = orderId.toIntOrNull()
        if (pk == null) {
            // An id that is not an integer makes no request and becomes a failure with no message.
            viewModel.uiState.value = tX0.c(null)
            return
        }
        try {
            BM1.b { AppGraph.get(mH::class.java).b.b.a().getReservationHistory(2, pk) }
                .collect { viewModel.uiState.value = tX0.a(it) }
        } catch (e: Exception) {
            val error = BM1.c(e)
            // One kind of error, yM1.a, raises an event instead of a failure state. Every other
            // error becomes tX0.c with its message.
            if (error is yM1.a) viewModel.events.value = OM1 else viewModel.uiState.value = tX0.c(error.a)
        }
    }
}
