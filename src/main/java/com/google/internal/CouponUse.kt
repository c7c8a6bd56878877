package com.google.internal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.model.rp.RpCoupon

/** The coupon choice's base: a binding screen. */
typealias CouponBaseActivity = UntypedBindingActivity

/** Binding of `activity_coupon`: the toolbar, the coupons, the close button. */
class CouponBinding(root: View) : SimpleDataBinding(root) {
    val toolbar: Toolbar = root.requireViewById(R.id.coupon_toolbar)
    val recyclerView: RecyclerView = root.requireViewById(R.id.coupon_list)
    val closeButton: View = root.requireViewById(R.id.coupon_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CouponBinding(inflater.inflate(R.layout.activity_coupon, null, false))
    }
}

/**
 * The coupons of an order. Tapping a usable one hands it back to the order (RESULT_OK, extra
 * `selectCoupon`); tapping the chosen one again hands back none; one the order can't use is refused.
 */
class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<RpCoupon>()
    var selectedCoupon: RpCoupon? = null

    fun addData(list: List<RpCoupon>?) {
        val start = items.size
        items.addAll(list.orEmpty())
        notifyItemRangeInserted(start, list.orEmpty().size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val v = holder.itemView
        val usable = usable(item)
        v.alpha = if (usable) 1f else 0.4f
        v.requireViewById<TextView>(R.id.coupon_discount).text = EE.discount(item.coupon)
        v.requireViewById<TextView>(R.id.coupon_name).text = item.coupon?.couponName
        v.requireViewById<TextView>(R.id.coupon_notice).text = listOfNotNull(item.coupon?.coupon_notice, item.availablePeriod).joinToString("\n")
        v.requireViewById<RadioButton>(R.id.coupon_selected).isChecked = item.pk != null && item.pk == selectedCoupon?.pk
        v.setOnClickListener { choose(v.context as Activity, item) }
    }

    private fun usable(coupon: RpCoupon) = coupon.isExpendable && coupon.hasEnoughAmount != false

    private fun choose(activity: Activity, coupon: RpCoupon) {
        if (!usable(coupon)) {
            ToastHelper.show(activity, activity.getString(R.string.coupon_not_usable))
            return
        }
        val chosen = if (coupon.pk != null && coupon.pk == selectedCoupon?.pk) null else coupon
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("selectCoupon", chosen))
        activity.finish()
    }
}
