/*
 * An editable text field beside a CouponBtn that switches between an active look and an empty,
 * locked look. The type field records which look was applied last. setIsClickable always writes
 * both click flags together. Clicks are gated the same way as in CouponSpace: handlers registered
 * once by setClickEventToBtn check both flags each time they fire. GrayRectLayout also drives this
 * view by writing type and the binding directly.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.LayoutCouponEditSpaceBinding
import com.google.internal.clicks
import com.google.internal.forwardClick
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R
import android.widget.EditText

class EditAndRightBtnSpace@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    val binding: LayoutCouponEditSpaceBinding

    /**
     * Only setIsClickable writes this flag and isButtonClickable, and it always writes them
     * together, so in this code they hold the same value.
     */
    private var isClickable = true
    private var isButtonClickable = true

    /**
     * Starts as ACTIVE. resetToActive and setEmptyTextGray4Layout reassign it, and
     * GrayRectLayout.applyEmptyState also assigns it from outside.
     */
    var type = EditSpaceState.ACTIVE

    companion object{
        private const val defaultValue = 0

    }

    init {
        binding = LayoutCouponEditSpaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Hooks the click event onto the button only while both flags allow it
    private fun setBtnClick(clickEvent: () -> Unit){
        if (isButtonClickable && isClickable){
            binding.couponEditSpaceBtn.clicks { clickEvent() }
        }
    }

    fun getEditText(): EditText{
        return binding.couponEditSpaceText
    }

    fun getIsClickable() : Boolean{
        return isClickable
    }

    /**
     * Makes the field focusable again with black text and the none-point hint, then sets both
     * click flags to true. Whatever text is already in the field stays as it is.
     */
    fun resetToActive() {
        type = EditSpaceState.ACTIVE
        with(binding){
            couponEditSpaceBackground.setBackgroundResource(R.drawable.gray8_gray8_radius8)
            couponEditSpaceText.hint = couponEditSpaceText.context.getString(R.string.text_none_point)
            couponEditSpaceText.setTextColorRes(R.color.black)
            couponEditSpaceText.isFocusable = true
            couponEditSpaceText.isFocusableInTouchMode = true
            // Passes a colour resource id, which CouponBtn.setTextColor resolves through
            // setTextColorRes.
            couponEditSpaceBtn.setTextColor(R.color.black)
            setIsClickable(true)
        }
    }

    fun setClickEventToBtn(clickEvent: () -> Unit){
        binding.couponEditSpaceLayout.forwardClick { setBtnClick(clickEvent) }
        binding.couponEditSpaceBtn.forwardClick { setBtnClick(clickEvent) }
    }

    /**
     * This listener is not gated by the click flags, so it still runs after
     * setEmptyTextGray4Layout has locked the space.
     */
    fun setClickEventToCouponEditSpaceText(clickEvent: () -> Unit){
        binding.couponEditSpaceText.setOnClickListener { clickEvent() }
    }

    fun setCouponBtnTitle(title: String){
        binding.couponEditSpaceBtn.setCouponBtnTitle(title)
    }

    fun setEditHint(text: String){
        binding.couponEditSpaceText.hint = text
    }

    fun setEditText(text: String){
        binding.couponEditSpaceText.setText(text)
    }

    /**
     * Clears and greys the text and turns off focus in both modes, so the field cannot be edited.
     * It also styles the button as empty with btnTitle and sets both click flags to false.
     */
    fun setEmptyTextGray4Layout(btnTitle: String){
        type = EditSpaceState.EMPTY_TEXT_GRAY4

        binding.couponEditSpaceBackground.setBackgroundResource(R.drawable.gray8_gray8_radius8)
        binding.couponEditSpaceBtn.setEmptyBtn(btnTitle)
        binding.couponEditSpaceText.apply {
            setText("")
            setTextColorRes(R.color.gray_4)
            isFocusable = false
            isFocusableInTouchMode = false
        }
        setIsClickable(false)
    }

    fun setIsClickable(isClick: Boolean){
        isClickable = isClick
        isButtonClickable = isClick
    }

    /**
     * Each state carries a Korean description stating whether the space is usable, whether the
     * button can be clicked, and the text colour.
     */
    enum class EditSpaceState(val description: String) {
        ACTIVE("사용 가능 상태 / 버튼 클릭 가능"),
        EMPTY_TEXT_BLACK("빈 상태 / 버튼 클릭 불가능 / 텍스트 블랙"),
        EMPTY_TEXT_GRAY4("빈 상태 / 버튼 클릭 불가능 / 텍스트 그레이4");
    }
}
