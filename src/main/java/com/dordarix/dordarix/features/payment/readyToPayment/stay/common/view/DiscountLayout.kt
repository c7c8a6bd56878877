/*
 * Inflates a discount row into a ConstraintLayout and wires its parts: a title and discount
 * amount, a text input, and an optional select button, checkbox and tooltip. Optional parts stay
 * hidden until their setter is called, which shows the section and attaches its handler. A shared
 * clickable flag gates both the select button's action and the checkbox. A tooltipShowing flag
 * keeps the info button and the tooltip button in step; the info button only triggers the tooltip
 * button, so it has no effect until setToolTip has attached a handler there.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.LayoutDiscountBinding
import com.google.internal.createToolTip
import com.google.internal.doOnReady
import com.google.internal.setOnSingleClickListener
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R

class DiscountLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    interface OnChangeTextListener {
        fun onTextChanged(value: Int)
    }

    // Layout binding
    private val binding: LayoutDiscountBinding = LayoutDiscountBinding.inflate(LayoutInflater.from(context), this, false)

    // Properties
    private var clickable = true
    /**
     * Set when the tooltip is shown, and cleared when it is dismissed by the tooltip button or by
     * the dismiss callback from createToolTip, so the next click knows whether to show or hide.
     */
    private var tooltipShowing = false
    private var onChangeTextListener: OnChangeTextListener? = null

    enum class InputType {
        NORMAL,
        NUMBER
    }

    init {
        binding.inputEt.imeOptions = EditorInfo.IME_ACTION_DONE

        // attach view
        addView(binding.root)

        binding.infoBtn.setOnClickListener { _ ->
            if (!tooltipShowing) {
                binding.tooltipBtn.performClick()
            }
        }
        // Swaps the border drawable with focus, so clearing focus in setClickEnterListener also
        // restores the unfocused border.
        binding.inputEt.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                view.setBackgroundResource(R.drawable.background_rect_stroke)
            } else {
                view.setBackgroundResource(R.drawable.background_rect_stroke2)
            }
        }
    }

    fun getOnChangeText(): OnChangeTextListener? {
        return this.onChangeTextListener
    }

    fun setOnChangeText(listener: OnChangeTextListener?) {
        this.onChangeTextListener = listener
    }

    var checkBoxState: Boolean
        get() {
            return binding.checkBox.isChecked
        }
        set(isChecked) {
            binding.checkBox.isChecked = isChecked
        }

    /**
     * discountHas only picks the amount's color: primary when true, gray_4 when false.
     */
    fun setDiscountInfo(title: String?, useDiscount: String, discountHas: Boolean) {
        binding.titleTv.text = title
        binding.discountTv.text = useDiscount
        binding.discountTv.setTextColorRes(
            if (discountHas) R.color.primary else R.color.gray_4
        )
    }

    fun setSelectButton(buttonTitle: String, onClick: () -> Unit) {
        binding.selectBtnLayout.visibility = View.VISIBLE
        binding.selectBtn.text = buttonTitle
        binding.selectBtnLayout.doOnReady {
            // the click action only runs while click events are enabled
            binding.selectBtnLayout.setOnSingleClickListener {
                // clickable is read on each click, so a later setClickableEvent(false) blocks
                // onClick without re-registering.
                if (this@DiscountLayout.clickable) onClick()
            }
        }
    }

    fun setCheckBox(onCheckEvent: (Boolean) -> Unit) {
        binding.checkBoxLayout.visibility = View.VISIBLE
        // Reads isChecked after the click has toggled it, so the callback gets the new state.
        binding.checkBox.setOnClickListener { _ -> onCheckEvent(binding.checkBox.isChecked) }
    }

    fun setClickEnterListener(onEnter: (() -> Unit)?) {
        val inputEt = binding.inputEt
        // Returning false leaves the action to default handling as well; only IME_ACTION_DONE, set
        // in init, clears focus and runs onEnter.
        inputEt.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                inputEt.clearFocus()
                onEnter?.invoke()
            }
            false
        }
    }

    /**
     * The checkbox is disabled directly, while the select button is only gated through clickable;
     * the input field is left alone and is controlled by setUsable.
     */
    fun setClickableEvent(flag: Boolean) {
        clickable = flag
        binding.checkBox.apply {
            this.isClickable = flag
            this.isEnabled = flag
        }
    }

    fun setDisable(hit: String) {
        // Same as setHint: any typed text is cleared so the hint shows.
        setHint(hit)
    }

    fun setDiscount(discount: String?) {
        binding.inputEt.setText(discount)
        // Moves the cursor to the end, so "500" puts it at position 3; an out-of-range selection
        // is caught and printed instead of thrown.
        if (discount != null) {
            try {
                binding.inputEt.setSelection(discount.length)
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }
        }
    }

    fun setHint(hint: String) {
        // Text is cleared because a hint only shows on an empty field; setOnlyHint keeps the text.
        binding.inputEt.text?.clear()
        binding.inputEt.hint = hint
    }

    fun setInputType(inputType: InputType) {
        binding.inputEt.inputType = when(inputType) {
            InputType.NORMAL -> android.text.InputType.TYPE_CLASS_TEXT
            // Accepts whole numbers with an optional minus sign, no decimal point.
            InputType.NUMBER -> android.text.InputType.TYPE_CLASS_NUMBER or
                    android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
        }
    }

    fun setOnlyHint(hint: String) {
        binding.inputEt.hint = hint
    }

    fun setToolTip(tipInfo: String) {
        binding.tooltipBtn.visibility = View.VISIBLE
        // The dismiss callback resets the flag, so a tooltip closed elsewhere opens again on the
        // next click.
        val toolTip = context.createToolTip(tipInfo) {
            tooltipShowing = false
        }

        binding.tooltipBtn.setOnClickListener { _ ->
            if (!tooltipShowing) {
                toolTip.show(binding.tooltipBtn)
                tooltipShowing = true
            } else {
                toolTip.dismiss()
                tooltipShowing = false
            }
        }
    }

    fun setUsable(isUsable: Boolean) {
        // All four flags are needed so the field can be neither tapped, focused nor typed into.
        binding.inputEt.apply {
            isClickable = isUsable
            isEnabled = isUsable
            isFocusable = isUsable
            isFocusableInTouchMode = isUsable
        }
    }



    fun setVisibleCheckBoxLayout(visible: Boolean) {
        binding.checkBoxLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisibleSelectBtnLayout(visible: Boolean) {
        binding.selectBtnLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
