/*
 * Drives the two steps of cancelling a paid order. ProductAdapter tracks which products are
 * chosen, and each tap pushes OM1 into the view model's cancelEvents. CancelEventObserver answers
 * that by rereading the adapter to set the "select all" box and the next button. NextButtonHandler
 * sends the chosen products to RefundInfoActivity with request code 1009. There, RefundInfoAdapter
 * builds its rows from the view model's cancel products, and on confirmation it sends the cancel
 * request and finishes with RESULT_OK. The bindings look up every view by id when they are
 * constructed, so each layout must contain all the ids they read.
 */
package com.google.internal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.cancel.screen.container.PaymentCancellationActivity
import com.dordarix.dordarix.features.payment.cancel.viewModel.PaymentCancellationViewModel
import com.dordarix.dordarix.features.refundInfo.screen.container.RefundInfoActivity
import com.dordarix.dordarix.features.refundInfo.viewModel.RefundInfoViewModel
import com.dordarix.model.rp.RpCancelProducts
import com.dordarix.model.rp.RpPaymentDetails
import com.dordarix.model.rq.RqCancel
import kotlinx.coroutines.launch

/** Density conversions of the refund screen. */
object DisplayUtils {
    /**
     * Uses the system density rather than the activity's and truncates the result; for example, 3
     * dp at density 2.75 gives 8.25, which becomes 8.
     */
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
}

/** The app's popups, as view models hold them. */
typealias p31 = PaymentDialogManager

/** A click that ignores a second tap within half a second. */
fun View.click(action: (View) -> kotlin.Unit) {
    // Starting at -500 lets the first tap through, since the elapsed time is never negative. Later
    // taps are measured from the last accepted tap: with taps at 1000, 1300 and 1500 ms, the one
    // at 1300 is dropped and the one at 1500 passes.
    var last = -500L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            action(it)
        }
    }
}

fun View.setOnClick(action: (View) -> kotlin.Unit) = click(action)

/**
 * Null is shown as 0. The grouping separator follows the default locale, so 12345 becomes
 * "12,345원" in an English locale.
 */
private fun Int?.won(): String = String.format("%,d원", this ?: 0)

/** Base of the cancel screen: a binding screen without a binding type. */
abstract class PaymentBindingActivity : NavigationUtils<ViewDataBinding>()

/** Which of the order's products are chosen to cancel. */
class ProductSelection {
    // True means "select all" is on. While it is, ProductAdapter keeps its set of chosen pks empty
    // and treats every product as chosen.
    var checked: Boolean = false
}

/** The order's products on the cancel screen, each checked on or off by a tap. */
class ProductAdapter(private val viewModel: PaymentCancellationViewModel, private val contentType: String) :
    RecyclerView.Adapter<ProductAdapter.Holder>() {
    val items = ArrayList<RpPaymentDetails.PaymentDetails.Product>()
    /**
     * Holds the pks of individually chosen products and is only read while selection.checked is
     * false.
     */
    private val chosen = HashSet<Int>()
    /**
     * Mirrors selection.checked; the two are only set together, in the tap handler.
     */
    var allChecked = false
    val selection = ProductSelection()

    fun setProducts(list: List<RpPaymentDetails.PaymentDetails.Product>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The products to cancel: all of them while "select all" is on. */
    fun selectedProducts(): List<RpPaymentDetails.PaymentDetails.Product> =
        if (selection.checked) items.toList() else items.filter { it.pk in chosen }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = items[position]
        val pk = product.pk ?: 0
        holder.name.text = product.ticket_name
        // Joins the option name, class date and, for content type "A" only, the quantity (1 when
        // null) with " · ", dropping nulls. For example, "Adult", no date, type A and quantity 2
        // give "Adult · 2개".
        holder.option.text = listOfNotNull(product.option_name, product.class_date, "A".takeIf { contentType == it }?.let { "${product.quantity ?: 1}개" })
            .joinToString(" · ")
        holder.price.text = product.option_price.won()
        // A row shows as checked when everything is selected or when its own pk is in the chosen
        // set.
        holder.check.isChecked = selection.checked || pk in chosen
        holder.itemView.setOnClickListener {
            // Leaving select-all first turns it into an explicit set of every pk, so the toggle
            // below removes just this product. For example, with A, B and C all selected, tapping
            // B leaves {A, C}.
            if (selection.checked) {
                selection.checked = false
                allChecked = false
                chosen.addAll(items.mapNotNull { it.pk })
            }
            if (!chosen.remove(pk)) chosen.add(pk)
            // Once every product is chosen again, the state folds back into select-all and the set
            // is cleared. Continuing the example, tapping B again gives three pks for three items,
            // so select-all turns on.
            if (chosen.size == items.size) {
                selection.checked = true
                allChecked = true
                chosen.clear()
            }
            notifyDataSetChanged()
            // OM1 only signals a change; the observer reads the adapter's state, not the value.
            viewModel.cancelEvents.value = OM1
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.requireViewById(R.id.cancel_product_check)
        val name: TextView = view.requireViewById(R.id.cancel_product_name)
        val option: TextView = view.requireViewById(R.id.cancel_product_option)
        val price: TextView = view.requireViewById(R.id.cancel_product_price)
    }
}

/** A change of the chosen products: "select all" and the next button follow it. */
class CancelEventObserver(private val index: Int, private val activity: PaymentCancellationActivity) : Observer<OM1> {
    override fun onChanged(value: OM1) {
        val binding = activity.binding as ActivityPaymentCancelBinding
        // Does nothing until the list's adapter is a ProductAdapter.
        val adapter = binding.recyclerView.adapter as? ProductAdapter ?: return
        binding.checkAll.isChecked = adapter.selection.checked
        val any = adapter.selectedProducts().isNotEmpty()
        binding.nextBtn.setBackgroundResource(
            if (any) R.drawable.primary_transparency_radius8_padding10 else R.drawable.gray6_transparency_radius8
        )
        // With nothing chosen, the button turns gray and stops taking taps.
        binding.nextBtn.isClickable = any
    }
}

/** The tool bar casts a shadow once the screen scrolls. */
class ScrollChangeListener(private val activity: PaymentCancellationActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (activity.binding as ActivityPaymentCancelBinding).appBar.root.elevation = if (scrollY > 0) 4f else 0f
    }
}

/** "Next": the chosen products go to the refund screen, whose confirmation closes this one too. */
class NextButtonHandler(private val activity: PaymentCancellationActivity) : (View) -> kotlin.Unit {
    override fun invoke(view: View) {
        val binding = activity.binding as ActivityPaymentCancelBinding
        val adapter = binding.recyclerView.adapter as? ProductAdapter ?: return
        val products = adapter.selectedProducts()
        // Without payment details the tap is ignored silently, before the empty-selection check.
        val data = binding.paymentData ?: return
        if (products.isEmpty()) {
            ToastHelper.show(activity, activity.getString(R.string.cancel_select_nothing))
            return
        }
        activity.startActivityForResult(Intent(activity, RefundInfoActivity::class.java).apply {
            // Uses the reservation number, otherwise the numeric pk as text, otherwise an empty
            // string.
            putExtra("reservationPk", (data.reservation_number ?: data.pk?.toString()).orEmpty())
            putExtra("contentName", data.content?.content_name)
            putExtra("refundProducts", ArrayList(products))
            // The cancel policy text is passed along unchanged from the intent that opened this
            // screen.
            putExtra("cancelInfoStr", activity.intent.getStringExtra("cancelInfoStr"))
            putExtra("is_canceled_ppoint_order", data.is_canceled_ppoint_order == true)
        }, 1009)
    }
}

/** Binding of `activity_payment_cancel`: the order's products to choose from and "next". */
class ActivityPaymentCancelBinding(root: View) : SimpleDataBinding(root) {
    val appBar = PaymentToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val scrollView: NestedScrollView = root.requireViewById(R.id.cancel_scroll)
    val recyclerView: RecyclerView = root.requireViewById(R.id.cancel_products)
    val checkAll: CheckBox = root.requireViewById(R.id.productCheckAll)
    val checkText: TextView = root.requireViewById(R.id.productCheckText)
    val nextBtn: TextView = root.requireViewById(R.id.cancel_next)
    val contentName: TextView = root.requireViewById(R.id.cancel_content_name)
    val paidAmount: TextView = root.requireViewById(R.id.cancel_paid_amount)
    var viewModel: PaymentCancellationViewModel? = null

    var clickHandler: PaymentCancellationActivity? = null
        set(value) {
            field = value
            // Both the box and its label call the handler captured when it was set, so setting
            // null makes taps on them do nothing.
            checkAll.setOnClickListener { v -> value?.onClick(v) }
            checkText.setOnClickListener { v -> value?.onClick(v) }
        }

    var paymentData: RpPaymentDetails.PaymentDetails? = null
        set(value) {
            // Setting the details fills the content name and paid amount at once; null clears
            // both.
            field = value
            contentName.text = value?.content?.content_name
            paidAmount.text = value?.transaction?.getPaymentAmount()
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityPaymentCancelBinding(inflater.inflate(R.layout.activity_payment_cancel, null, false))
    }
}

/** The app's tool bar, under the names the refund and licence screens read. */
class ToolbarBinding(root: View) : SimpleDataBinding(root) {
    val toolbar: androidx.appcompat.widget.Toolbar = root.requireViewById(R.id.toolbar)
    /**
     * Another name for the same Toolbar instance.
     */
    val toolbarView: androidx.appcompat.widget.Toolbar get() = toolbar
    val titleText: TextView = root.requireViewById(R.id.toolbar_title)
}

/** Binding of `activity_payment_cancel_refund_info`: the refund of the chosen products. */
class ActivityPaymentCancelRefundInfoBinding(root: View) : SimpleDataBinding(root) {
    val toolbarLayout = ToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val refundList: RecyclerView = root.requireViewById(R.id.refund_list)
    var viewModel: RefundInfoViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ActivityPaymentCancelRefundInfoBinding(
            inflater.inflate(R.layout.activity_payment_cancel_refund_info, parent, attach)
        )
    }
}

/**
 * The refund screen's rows: the products to cancel, the refund the server computed, the cancel
 * policy, and the confirmation (which needs the agreement checked).
 */
class RefundInfoAdapter(
    private val activity: RefundInfoActivity,
    private val viewModel: RefundInfoViewModel,
    private val cancelInfo: String,
) : RecyclerView.Adapter<RefundInfoAdapter.Holder>() {
    /**
     * Each row is a view type plus its payload: a String for TICKET, a Pair of string resource and
     * amount for AMOUNT, and null for CONFIRM.
     */
    private val rows = ArrayList<Pair<Int, Any?>>()

    init {
        // Rows are rebuilt on every new value, and only while the activity is at least started,
        // because the activity is the lifecycle owner.
        viewModel.cancelProductsLiveData.observe(activity) { show(it) }
    }

    /**
     * Builds one row per ticket option, then four amount rows, then the policy text if there is
     * any, then the confirm row. For example, ticket "Pass" with options "Adult" ×2 and "Child"
     * with no count gives "Pass Adult × 2" and "Pass Child × 1", so 7 or 8 rows in all.
     */
    private fun show(products: RpCancelProducts) {
        rows.clear()
        products.data?.tickets.orEmpty().forEach { ticket ->
            ticket.options.orEmpty().forEach { rows.add(TICKET to "${ticket.ticketName} ${it.optionName.orEmpty()} × ${it.count ?: 1}") }
        }
        val info = products.data?.cancelInfo
        rows.add(AMOUNT to (R.string.refund_cancel_amount to info?.cancel_amount))
        rows.add(AMOUNT to (R.string.refund_coupon_amount to info?.coupon_cancel_amount))
        rows.add(AMOUNT to (R.string.refund_point_amount to info?.point_cancel_amount))
        rows.add(AMOUNT to (R.string.refund_total_amount to info?.total_cancel_amount))
        // The policy text reuses the TICKET kind, so it shows as a plain row with an empty value.
        if (cancelInfo.isNotEmpty()) rows.add(TICKET to cancelInfo)
        rows.add(CONFIRM to null)
        notifyDataSetChanged()
    }

    /**
     * The row kind doubles as the view type, so only the confirm row gets its own layout.
     */
    override fun getItemViewType(position: Int) = rows[position].first

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == CONFIRM) R.layout.item_refund_confirm else R.layout.item_refund_row, parent, false
        )
    )

    /**
     * Views looked up with findViewById are null when the inflated layout lacks them, hence the ?.
     * calls.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (type, value) = rows[position]
        when (type) {
            TICKET -> {
                holder.title.text = value as String
                holder.value?.text = ""
            }
            AMOUNT -> {
                @Suppress("UNCHECKED_CAST")
                val row = value as Pair<Int, Int?>
                val (label, amount) = row
                holder.title.setText(label)
                holder.value?.text = amount.won()
            }
            CONFIRM -> {
                // The agreement lives in the view model, so a rebound confirm row shows what the
                // user already checked.
                holder.agree?.isChecked = viewModel.isChecked
                holder.agree?.setOnCheckedChangeListener { _, checked -> viewModel.isChecked = checked }
                holder.button?.setOnClickListener { confirm() }
            }
        }
    }

    /** Cancels the chosen products; without the agreement the cancel is refused with its message. */
    private fun confirm() {
        if (!viewModel.isChecked) {
            ToastHelper.show(activity, activity.getString(R.string.refund_agree_required))
            return
        }
        // May be null; it is sent as it is.
        val method = viewModel.cancelProducts?.data?.cancelInfo?.p_point?.ppoint_refund_pay_method
        activity.lifecycleScope.launch {
            try {
                // For each value the request flow emits, the screen shows its message or the
                // default, fires popupLiveData, reports RESULT_OK and closes.
                BM1.b {
                    viewModel.refundRepository.b.b.a().reservationCancelRequest(
                        2, viewModel.refundNumber, RqCancel(viewModel.refundAccount, method)
                    )
                }.collect {
                    ToastHelper.show(activity, it.message ?: activity.getString(R.string.refund_complete))
                    viewModel.popupLiveData.value = OM1
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
            } catch (e: Exception) {
                // Any failure from the request or its collection is shown as BM1.c(e).a, and the
                // screen stays open.
                ToastHelper.show(activity, BM1.c(e).a)
            }
        }
    }

    /**
     * Shared by both layouts; title is the only view every layout must contain.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.refund_row_title)
        val value: TextView? = view.findViewById(R.id.refund_row_value)
        val agree: CheckBox? = view.findViewById(R.id.refund_agree)
        val button: TextView? = view.findViewById(R.id.refund_confirm)
    }

    private companion object {
        /**
         * These are both the row kinds stored in rows and the adapter's view types.
         */
        const val TICKET = 0
        const val AMOUNT = 1
        const val CONFIRM = 2
    }
}
