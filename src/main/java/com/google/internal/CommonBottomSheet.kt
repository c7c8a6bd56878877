/*
 * Builds one bottom sheet whose title, rows and confirm button depend on `type`, from fields the
 * opener sets before showing it; onCreateView reads them once and fills the sheet. Coupon rows
 * pass their coupon to couponListener and close the sheet. Option rows change the counts on the
 * OptionState items in place, and the confirm hands on a map of option pk to count. The price
 * detail and standby kinds close first, then run their callbacks.
 */
package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.common.option.option.FinalPriceCountLayout
import com.dordarix.model.rp.RpContentCoupon
import com.dordarix.model.rp.RpStayRoomDetail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The kinds of the play detail's bottom sheet, by ordinal. */
enum class BottomSheetType { COUPON, PLAY_OPTION_SELECT }

/** The kinds of the stay room's bottom sheet. */
object BottomSheetDefine {
    /**
     * These values are apart from BottomSheetType's ordinals 0 and 1, so the one `type` field can
     * hold either kind and the `when` in onCreateView tells them apart.
     */
    const val PriceDetail = 100
    const val StandbyReservation = 101
}

/**
 * The detail screens' bottom sheet, by [type]: the product's coupons to download, the options to
 * pick with their counts and total, a room's price breakdown, or the standby reservation notice.
 */
class CommonBottomSheet : BottomSheetDialogFragment() {
    /**
     * Defaults to the coupon sheet (ordinal 0). It must be set before the view is made, because
     * onCreateView reads it only once.
     */
    var type: Int = BottomSheetType.COUPON.ordinal
    var lifecycleOwner: LifecycleOwner? = null
    var activity: Activity? = null
    var coupon: RpContentCoupon? = null
    /**
     * Gets the tapped coupon, then the sheet closes.
     */
    var couponListener: ((RpContentCoupon.ContentCoupon) -> kotlin.Unit)? = null
    var optionModel: OptionState? = null
    /**
     * Gets only the options whose count is above zero, keyed by the option's pk as a string.
     */
    var optionListener: ((HashMap<String, Int>) -> kotlin.Unit)? = null
    var priceDetail: RpStayRoomDetail.Data.Product.PriceDetail? = null
    /**
     * On the price detail confirm this runs after dismiss and before onClickConfirm.
     */
    var priceDetailListener: (() -> kotlin.Unit)? = null
    var onClickConfirm: (() -> kotlin.Unit)? = null
    var standbyReservationListener: (() -> kotlin.Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet's content and listeners are set by its opener and cannot be restored, so a recreated sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * A type that matches no branch leaves the layout's own title and button, with no rows and no
     * click handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_common, container, false)
        val rows = root.requireViewById<LinearLayout>(R.id.sheetRows)
        val title = root.requireViewById<TextView>(R.id.sheetTitle)
        val confirm = root.requireViewById<Button>(R.id.sheetConfirm)
        when (type) {
            BottomSheetType.COUPON.ordinal -> {
                title.setText(R.string.detail_coupon_title)
                // A null coupon or null data adds no rows, but the confirm button still shows and
                // closes the sheet.
                coupon?.data.orEmpty().forEach { c ->
                    rows.addView(Button(requireContext()).apply {
                        text = getString(R.string.detail_coupon_download, c.coupon_name.orEmpty())
                        // Only an explicit false disables the button; a null flag counts as
                        // downloadable.
                        isEnabled = c.is_downloadable != false
                        setOnClickListener { couponListener?.invoke(c); dismiss() }
                    })
                }
                confirm.setText(R.string.favorite_confirm)
                confirm.setOnClickListener { dismiss() }
            }
            BottomSheetType.PLAY_OPTION_SELECT.ordinal -> options(title, rows, confirm)
            BottomSheetDefine.PriceDetail -> {
                title.setText(R.string.detail_price_detail)
                priceDetail?.let { p ->
                    rows.addView(text("객실 요금 (${p.days ?: 0}박) ${NB1.n(p.roomPrice)}원"))
                    rows.addView(text("세금 ${NB1.n(p.tax)}원"))
                    // The discount row is added only when the amount is present and above zero,
                    // and it is shown with a minus sign.
                    p.consecutiveNightsDiscountAmount?.takeIf { it > 0 }?.let { rows.addView(text("연박 할인 -${NB1.n(it)}원")) }
                }
                confirm.setText(R.string.detail_reserve)
                // The sheet closes first, then both callbacks run in this order.
                confirm.setOnClickListener { dismiss(); priceDetailListener?.invoke(); onClickConfirm?.invoke() }
            }
            BottomSheetDefine.StandbyReservation -> {
                title.setText(R.string.detail_standby_title)
                rows.addView(text(getString(R.string.detail_standby_message)))
                confirm.setText(R.string.favorite_confirm)
                confirm.setOnClickListener { dismiss(); standbyReservationListener?.invoke() }
            }
        }
        return root
    }

    /**
     * A plain text row with 8 pixels of padding above and below.
     */
    private fun text(value: String) = TextView(requireContext()).apply { text = value; setPadding(0, 8, 0, 8) }

    /** Each option with its count (minus, plus; none past what is left, none of a sold-out one), the count and total below. */
    private fun options(title: TextView, rows: LinearLayout, confirm: Button) {
        title.setText(R.string.detail_option_title)
        // The options of all sections go into one flat list; null sections or subs add nothing.
        val items = optionModel?.sections.orEmpty().flatMap { it.subs.orEmpty() }
        // The total is built in code and added below every option row.
        val total = FinalPriceCountLayout(requireContext(), null)
        // Sums the counts and count times price over all items. For example, counts 2 and 1 at
        // prices 10000 and 5000 give a count of 3 and a price of 25000.
        fun refresh() {
            total.setCount(items.sumOf { it.count })
            total.setPrice(items.sumOf { it.count * it.price })
        }
        items.forEach { item ->
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_option_count, rows, false)
            val count = row.requireViewById<TextView>(R.id.optionCount)
            row.requireViewById<TextView>(R.id.optionName).text =
                "${item.name} ${NB1.n(item.price)}원" + if (item.isSoldOut) " (매진)" else ""
            // Writes the count, marks the item selected when its count is above zero, and
            // refreshes the total. It is called once per row as the row is built, so counts
            // already on the model show at once.
            fun show() {
                count.text = item.count.toString()
                item.isSelected = item.count > 0
                refresh()
            }
            row.requireViewById<View>(R.id.optionMinus).setOnClickListener { if (item.count > 0) item.count--; show() }
            // The count never goes past `left`. With left 2 and count 2, plus leaves it at 2; with
            // left 0, plus does nothing. Minus never goes below 0.
            row.requireViewById<View>(R.id.optionPlus).setOnClickListener { if (item.count < item.left) item.count++; show() }
            show()
            rows.addView(row)
        }
        rows.addView(total)
        confirm.setText(R.string.detail_buy)
        confirm.setOnClickListener {
            // If every count is zero, a toast shows and the sheet stays open.
            val picked = items.filter { it.count > 0 }
            if (picked.isEmpty()) {
                ToastHelper.show(requireContext(), getString(R.string.detail_option_required))
            } else {
                dismiss()
                // For example, an option with pk 7 and count 2 becomes the entry "7" to 2.
                optionListener?.invoke(HashMap(picked.associate { it.pk.toString() to it.count }))
            }
        }
    }
}
