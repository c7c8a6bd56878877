/*
 * Shows a title label inside an inflated layout, styled as an empty or a filled coupon button.
 * Both styles use the same background and differ only in title colour. Each style method sets the
 * title through setCouponBtnTitle as its last step.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.LayoutCouponBtnBinding
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R

class CouponBtn@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    private val binding: LayoutCouponBtnBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so bind receives
        // the inflated root and not this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_btn, this, false)
        addView(view)
        binding = LayoutCouponBtnBinding.bind(view)
    }

    fun setCouponBtnTitle(title: String) {
        binding.couponBtnTitle.text = title
    }

    fun setEmptyBtn(title: String) {
        binding.root.setBackgroundResource(R.drawable.gray6_transparency_radius15)
        binding.couponBtnTitle.setTextColorRes(R.color.gray_4)
        setCouponBtnTitle(title)
    }

    fun setNotEmptyBtn(title: String) {
        binding.root.setBackgroundResource(R.drawable.gray6_transparency_radius15)
        binding.couponBtnTitle.setTextColorRes(R.color.black)
        setCouponBtnTitle(title)
    }

    fun setTextColor(colorResId: Int) {
        binding.couponBtnTitle.setTextColorRes(colorResId)
    }
}
