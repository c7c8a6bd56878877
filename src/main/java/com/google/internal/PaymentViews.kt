package com.google.internal

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.CouponBtn

/** A tap on the view runs [action] (double taps ignored). */
fun View.clicks(action: () -> kotlin.Unit) = setOnSingleClickListener { action() }

/** A tap on the view is handed on to [action]. */
fun View.forwardClick(action: () -> kotlin.Unit) = setOnClickListener { action() }

/** Strikes the text through (a price or point no longer in use). */
fun addPaintFlag(@Suppress("UNUSED_PARAMETER") lineRes: Int, view: TextView) {
    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/** Binding of `layout_coupon_btn`. */
class LayoutCouponBtnBinding(root: View) : SimpleDataBinding(root) {
    val couponBtnTitle: TextView = root.requireViewById(R.id.coupon_btn_title)

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutCouponBtnBinding(view)
    }
}

/** Binding of `layout_coupon_space`: a text with a button on its right. */
class LayoutCouponSpaceBinding(root: View) : SimpleDataBinding(root) {
    val couponSpaceLayout: View = root.requireViewById(R.id.coupon_space_layout)
    val couponSpaceBackground: View = root.requireViewById(R.id.coupon_space_layout)
    val couponSpaceText: TextView = root.requireViewById(R.id.coupon_space_text)
    val couponSpaceBtn: CouponBtn = root.requireViewById(R.id.coupon_space_btn)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = LayoutCouponSpaceBinding(
            inflater.inflate(R.layout.layout_coupon_space, parent, false).also { if (attach) parent?.addView(it) }
        )
    }
}

/** Binding of `layout_coupon_edit_space`: an amount to type with a button on its right. */
class LayoutCouponEditSpaceBinding(root: View) : SimpleDataBinding(root) {
    val couponEditSpaceLayout: View = root.requireViewById(R.id.coupon_edit_space_layout)
    val couponEditSpaceBackground: View = root.requireViewById(R.id.coupon_edit_space_layout)
    val couponEditSpaceText: EditText = root.requireViewById(R.id.coupon_edit_space_text)
    val couponEditSpaceBtn: CouponBtn = root.requireViewById(R.id.coupon_edit_space_btn)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = LayoutCouponEditSpaceBinding(
            inflater.inflate(R.layout.layout_coupon_edit_space, parent, false).also { if (attach) parent?.addView(it) }
        )
    }
}

/** Binding of `layout_woongjin_point`: the membership point choice. */
class LayoutWoongjinPointBinding(root: View) : SimpleDataBinding(root) {
    val wooginPointBtn: ImageView = root.requireViewById(R.id.woogin_point_btn)
    val wooginPointBtnTitle: TextView = root.requireViewById(R.id.woogin_point_title)
    val wooginPointBtnSubTitle: TextView = root.requireViewById(R.id.woogin_point_sub_title)

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutWoongjinPointBinding(view)
    }
}
