/*
 * A ConstraintLayout that inflates layout_woongjin_point into itself and drives its title,
 * subtitle and check-button image through the view binding. setCancelLine switches both texts
 * between a gray_4 style with addPaintFlag applied and their normal colours, and setPointBtn picks
 * the checked or unchecked image.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.internal.LayoutWoongjinPointBinding
import com.google.internal.addPaintFlag
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R

class WoongjinPointLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: LayoutWoongjinPointBinding

    init {
        // Inflated with attachToRoot false and then added, so the layout root becomes this view's
        // single child and is the view the binding is built on.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_woongjin_point, this, false)
        addView(view)
        binding = LayoutWoongjinPointBinding.bind(view)
    }

    fun setCancelLine(cancel: Boolean) {
        if (cancel) {
            binding.wooginPointBtnTitle.setTextColorRes(R.color.gray_4)
            addPaintFlag(R.drawable.gray4_cancel_line, binding.wooginPointBtnTitle)
            binding.wooginPointBtnSubTitle.setTextColorRes(R.color.gray_4)
            addPaintFlag(R.drawable.gray4_cancel_line, binding.wooginPointBtnSubTitle)
            binding.wooginPointBtn.setImageResource(R.drawable.woogin_point_no_check)
        } else {
            binding.wooginPointBtnTitle.setTextColorRes(R.color.gray_1)
            // Assigning 0 clears every paint flag on the text, not only the one added in the other
            // branch; the button image is left as it was.
            binding.wooginPointBtnTitle.paintFlags = 0
            binding.wooginPointBtnSubTitle.setTextColorRes(R.color.gray_3)
            binding.wooginPointBtnSubTitle.paintFlags = 0
        }
    }

    fun setPointBtn(selected: Boolean) {
        binding.wooginPointBtn.setImageResource(if(selected) R.drawable.woogin_point_checked else R.drawable.woogin_point_uncheck)
    }

    fun setSubTitle(title: String) {
        binding.wooginPointBtnSubTitle.text = title
    }

    fun setTitle(title: String) {
        binding.wooginPointBtnTitle.text = title
    }

    /**
     * isVisible false sets GONE, so a hidden subtitle takes no space in the layout.
     */
    fun setVisibleSubTitle(visible: Boolean) {
        binding.wooginPointBtnSubTitle.isVisible = visible
    }

}
