/*
 * Pairs a text line with a CouponBtn and gates the button's click event behind a clickable flag.
 * setClickEventToBtn registers forwarding handlers on the outer layout and on the button. Each
 * time one of them fires, setBtnClick reads the flag and, only if it is set, attaches the caller's
 * event to the button through clicks. A change made by setIsClickable is therefore seen on the
 * next forwarded click, without registering the handlers again.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.internal.LayoutCouponSpaceBinding
import com.google.internal.clicks
import com.google.internal.forwardClick
import com.dordarix.dordarix.R

class CouponSpace @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binding: LayoutCouponSpaceBinding

    /**
     * Starts true. Within this code only setIsClickable writes it, and it is read when a forwarded
     * click arrives, not when the handlers are registered.
     */
    private var isClickable = true

    init {
        binding = LayoutCouponSpaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Hooks the click event onto the button only while the space is clickable
    private fun setBtnClick(clickEvent: () -> Unit){
        if (isClickable)
            binding.couponSpaceBtn.clicks { clickEvent() }
    }

    fun getCouponBtn(): CouponBtn{
        return binding.couponSpaceBtn
    }

    fun getCouponSpaceText(): String{
        return binding.couponSpaceText.text.toString()
    }

    fun getIsClickable() : Boolean{
        return isClickable
    }

    fun setClickEventToBtn(clickEvent: () -> Unit){
        binding.couponSpaceLayout.forwardClick { setBtnClick(clickEvent) }
        binding.couponSpaceBtn.forwardClick { setBtnClick(clickEvent) }
    }

    /**
     * true gives gray_1 text and false gives gray_6, each resolved against the text view's own
     * context.
     */
    fun setColorSpaceText(isWhite: Boolean){
        if (isWhite)
            binding.couponSpaceText.setTextColor(ContextCompat.getColor(binding.couponSpaceText.context, R.color.gray_1))
        else
            binding.couponSpaceText.setTextColor(ContextCompat.getColor(binding.couponSpaceText.context, R.color.gray_6))
    }

    fun setCouponBtnTitle(title: String){
        binding.couponSpaceBtn.setCouponBtnTitle(title)
    }

    fun setIsClickable(isClick: Boolean){
        isClickable = isClick
    }

    fun setTextCouponSpace(text: String){
        binding.couponSpaceText.text = text
    }
}
