/*
 * Binds the play checkout screen's title bar and pay button to its view model, and supplies one
 * RecyclerView adapter that draws checkout rows for either the play or the stay view model. For
 * play, the adapter holds six fixed rows drawn from the view model's state, and it redraws all of
 * them whenever the discount, point usage or buyer changes. Edits made inside the rows (the terms
 * checkbox, the participant e-mail, the point entry) write back into the view model, which decides
 * `canPay` and so whether the pay button is enabled. Choosing a coupon starts `CouponActivity`
 * with request code 1002, so its result returns to the hosting activity.
 */
package com.google.internal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.coupon.useCoupon.screen.container.CouponActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.GrayRectLayout
import com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container.ReadyToPaymentActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel.ReadyToPaymentViewModel
import com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel.StayReadyToViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** Binding of `activity_ready_to_payment`: the play checkout's title bar, its rows and the pay button. */
class ActivityReadyToPaymentBinding(root: View) : SimpleDataBinding(root) {
    /**
     * `requireViewById` throws when an id is missing, so a layout mismatch fails while the binding
     * is built rather than at first use.
     */
    val backIv: View = root.requireViewById(R.id.backIv)
    val titleTv: TextView = root.requireViewById(R.id.titleTv)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val payBtn: TextView = root.requireViewById(R.id.payBtn)

    /** The back arrow goes to the screen's onAnimClick. */
    fun setActivity(activity: ReadyToPaymentActivity) {
        backIv.setOnClickListener { activity.onAnimClick(it) }
    }

    /** The pay button checks the order out, enabled while [ReadyToPaymentViewModel.canPay]. */
    fun setViewModel(viewModel: ReadyToPaymentViewModel) {
        // Sets the state once before observing, so the button is correct before the first
        // emission; a null value counts as disabled.
        payBtn.isEnabled = viewModel.canPay.value == true
        payBtn.setOnSingleClickListener { if (payBtn.isEnabled) viewModel.checkOut() }
        // With no lifecycle owner set yet, nothing is observed and the button keeps the value read
        // above.
        lifecycleOwner?.let { owner -> viewModel.canPay.observe(owner) { payBtn.isEnabled = it == true } }
    }

    companion object {
        /**
         * Inflated with no parent and not attached; the caller places the root view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityReadyToPaymentBinding(inflater.inflate(R.layout.activity_ready_to_payment, null, false))
    }
}

/**
 * The checkout rows: the play page's [PaymentPageModel.Item]s over [ReadyToPaymentViewModel], or the stay
 * page's sections over [StayReadyToViewModel].
 */
class ReadyToPaymentAdapter private constructor(
    private val play: ReadyToPaymentViewModel?,
    private val stay: StayReadyToViewModel?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Exactly one of the two view models is non-null, and that one decides which kind of rows the
     * adapter builds.
     */
    constructor(viewModel: ReadyToPaymentViewModel) : this(viewModel, null)
    constructor(viewModel: StayReadyToViewModel) : this(null, viewModel)

    /**
     * Typed `Any` because play rows are `PaymentPageModel.Item` objects, while stay rows are
     * whatever `addData` is given.
     */
    val items = ArrayList<Any>()

    init {
        // Only the play page starts with rows, in this fixed order; the stay page starts empty
        // until `addData`.
        if (play != null) {
            items.addAll(listOf(
                PaymentPageModel.Item.OrderItem, PaymentPageModel.Item.BuyerItem, PaymentPageModel.Item.DiscountItem,
                PaymentPageModel.Item.CardItem, PaymentPageModel.Item.PriceItem, PaymentPageModel.Item.TermsItem,
            ))
        }
    }

    /** Adds [list] to the rows (the stay page clears them first, so all are drawn again). */
    fun addData(list: List<Any>) {
        items.addAll(list)
        // Redraws every row, since the added rows may shift any position.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the layout resource id itself, so `onCreateViewHolder` inflates it
     * directly. For example, `CardItem` and `PriceItem` have no branch of their own and fall to
     * `is PaymentPageModel`, so both share `item_payment_text`.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        PaymentPageModel.Item.OrderItem -> R.layout.item_payment_order
        PaymentPageModel.Item.BuyerItem -> R.layout.item_payment_buyer
        PaymentPageModel.Item.DiscountItem -> R.layout.item_payment_discount
        PaymentPageModel.Item.TermsItem -> R.layout.item_payment_terms
        is PaymentPageModel -> R.layout.item_payment_text
        else -> StayPaymentRows.layoutOf(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Every play row uses `PlayRow`, whatever its layout.
        return if (play != null) PlayRow(view) else StayPaymentRows.holder(view, viewType, stay!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayRow) holder.bind(items[position] as PaymentPageModel.Item, play!!)
        else (holder as ReadyToPaymentViewHolder).bind(items[position])
    }

    /** While shown, the coupon and point changes redraw the rows. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Stay adapters and views without a lifecycle owner get no observers, so for them only
        // `addData` redraws rows.
        val viewModel = play ?: return
        val owner = recyclerView.findViewTreeLifecycleOwner() ?: return
        // Each change redraws the whole range, because the price, discount and buyer rows all read
        // the same state.
        viewModel.discountAmount.observe(owner) { notifyItemRangeChanged(0, itemCount) }
        viewModel.pointUsageUpdate.observe(owner) { notifyItemRangeChanged(0, itemCount) }
        viewModel.buyer.observe(owner) { notifyItemRangeChanged(0, itemCount) }
    }

    /** A row of the play page, drawn from the view model's state. */
    class PlayRow(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each branch of `bind` looks up only ids from its own row's layout; an id from another
         * layout would throw.
         */
        private fun text(id: Int) = itemView.requireViewById<TextView>(id)

        fun bind(item: PaymentPageModel.Item, vm: ReadyToPaymentViewModel) {
            val order = vm.state.a
            when (item) {
                PaymentPageModel.Item.OrderItem -> {
                    text(R.id.order_title).text = order.a?.contentName
                    // A line `("A", 2, p)` becomes "A × 2  " followed by p formatted by
                    // `NumberFormatter` and then "원"; lines are joined by newlines.
                    text(R.id.order_lines).text = order.lines.joinToString("\n") { (name, n, price) -> "$name × $n  ${NumberFormatter.format(price)}원" }
                }
                PaymentPageModel.Item.BuyerItem -> bindBuyer(vm)
                PaymentPageModel.Item.DiscountItem -> bindDiscount(vm)
                PaymentPageModel.Item.CardItem -> {
                    text(R.id.row_title).setText(R.string.payment_method_title)
                    text(R.id.row_text).text = vm.state.e.title
                }
                PaymentPageModel.Item.PriceItem -> {
                    text(R.id.row_title).setText(R.string.payment_price_title)
                    // Fills the string's four arguments in order: the order price, the coupon
                    // discount, the points used and the amount still to pay.
                    text(R.id.row_text).text = itemView.context.getString(
                        R.string.payment_price_lines, NumberFormatter.format(order.c), NumberFormatter.format(vm.getCouponDiscount()),
                        NumberFormatter.format(vm.state.c.b), NumberFormatter.format(vm.getRemainingAmount()),
                    )
                }
                PaymentPageModel.Item.TermsItem -> {
                    text(R.id.terms_text).text = Firebase.remoteConfig.getString(itemView.context.getString(R.string.firebase_remote_config_terms_of_use))
                    itemView.requireViewById<CheckBox>(R.id.terms_check).apply {
                        // Clears any old listener first, so setting `isChecked` for a recycled row
                        // does not run as if the user had tapped it.
                        setOnCheckedChangeListener(null)
                        isChecked = vm.state.i
                        setOnCheckedChangeListener { _, checked ->
                            vm.state.i = checked
                            // Called after every toggle so the view model sees the new terms
                            // state.
                            vm.updatePayable()
                        }
                    }
                }
            }
        }

        /** The buyer (the signed-in user) and, for an online class, the participant's e-mail. */
        private fun bindBuyer(vm: ReadyToPaymentViewModel) {
            val buyer = vm.buyer.value
            // Missing buyer fields are dropped, so a null buyer leaves the text blank.
            text(R.id.buyer_text).text = listOfNotNull(buyer?.realName, buyer?.userPhone, buyer?.userEmail).joinToString("\n")
            val email = itemView.requireViewById<EditText>(R.id.participant_email)
            // The e-mail field is shown only for the four purchase forms that include an online
            // class.
            val needed = vm.state.a.b in listOf(Q91.a.DORDARIX_RESERVATION_CLASS, Q91.a.DORDARIX_BUY_CLASS,
                Q91.a.DORDARIX_RESERVATION_CLASS_DELIVERY, Q91.a.DORDARIX_BUY_CLASS_DELIVERY)
            email.visibility = if (needed) View.VISIBLE else View.GONE
            // Rows are recycled and bound again, so the tag ensures only one text watcher is added
            // per view instead of one per bind.
            if (email.tag == null) {
                email.tag = true
                email.doAfterTextChanged {
                    // Stores the raw text, untrimmed and possibly null.
                    vm.inputText = it?.toString()
                    vm.updatePayable()
                }
            }
        }

        /** The coupon to choose and the points to use, with what is left to pay. */
        private fun bindDiscount(vm: ReadyToPaymentViewModel) {
            val type = GrayRectLayout.LayoutType.Coupon.ordinal
            val coupon = itemView.requireViewById<GrayRectLayout>(R.id.coupon_layout)
            val coupons = vm.state.b.list
            // With no coupons offered, the empty layout is shown and no click is set.
            if (coupons.isEmpty()) {
                coupon.setEmptyLayout(type)
            } else {
                coupon.setTitleForType(type, itemView.context.getString(R.string.payment_coupon_choose))
                // Shows the chosen coupon's name with its discount; with no choice, it shows how
                // many coupons are offered.
                coupon.setTextCouponSpace(vm.state.b.a?.coupon?.couponName
                    ?.let { "$it (-${NumberFormatter.format(vm.getCouponDiscount())}원)" }
                    ?: itemView.context.getString(R.string.payment_coupon_count, coupons.size))
                coupon.setClickForType(type) {
                    val activity = itemView.context as Activity
                    activity.startActivityForResult(Intent(activity, CouponActivity::class.java).apply {
                        // Passes a copy of the offered coupons and the current choice; the result
                        // comes back to the activity under request code 1002.
                        putExtra("couponList", ArrayList(coupons))
                        putExtra("selectCoupon", vm.state.b.a)
                    }, 1002)
                }
            }

            val pointType = GrayRectLayout.LayoutType.Point.ordinal
            val point = itemView.requireViewById<GrayRectLayout>(R.id.point_layout)
            // A balance of zero or less shows the empty layout and returns early, before any point
            // listener is set.
            if (vm.state.c.a <= 0) {
                point.setEmptyLayout(pointType)
                return
            }
            point.setTitleForType(pointType, itemView.context.getString(R.string.payment_point_all))
            point.setVisibleRestText(true)
            point.setRestText(itemView.context.getString(R.string.payment_point_rest, NumberFormatter.format(vm.state.c.a)))
            // Zero used points show an empty field rather than "0".
            point.setEditText(vm.state.c.b.takeIf { it > 0 }?.toString().orEmpty())
            // Tapping the layout uses every point the buyer holds.
            point.setClickForType(pointType) { vm.setPointUsage(vm.state.c.a) }
            point.getEditText().apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // On any editor action, "1500" applies 1500, while text that is not an int (for
                // example "abc", or "99999999999", which overflows) applies 0. Returning false
                // leaves the action unconsumed, so its default handling still runs.
                setOnEditorActionListener { view, _, _ ->
                    vm.setPointUsage(view.text.toString().toIntOrNull() ?: 0)
                    false
                }
            }
        }
    }
}
