/*
 * Compound input field that inflates an edit text with a clear button and an error area, and
 * restyles its border by state. The inner edit text sends focus and text events back to this view,
 * which updates the state, toggles the clear button and passes events to the optional listener.
 * setState is the one place that applies backgrounds and error visibility; focus changes,
 * showSuccess and setError all go through it. Enter key handling wraps a caller action so the
 * keyboard is hidden after it runs.
 */
package com.dordarix.dordarix.core.utils.widgets.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.internal.KeyEnterListener
import com.google.internal.LayoutInfoEditLayoutBinding
import com.google.internal.clearText
import com.google.internal.hideKeyboard
import com.google.internal.setBackground
import com.google.internal.string
import com.dordarix.dordarix.R

class InfoEditText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), TextWatcher, View.OnFocusChangeListener {

    /* 상태값 */
    enum class State {
        FOCUS, NORMAL, ERROR, SUCCESS
    }

    enum class InputType {
        NORMAL, NUMBER
    }

    /**
     * Optional listener; callbacks are skipped while it is null, and nothing is replayed for a
     * listener set later.
     */
    var onChangeText: ChangeListener? = null
    private val binding: LayoutInfoEditLayoutBinding =
        LayoutInfoEditLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Last applied state, compared in setState to decide whether onStateChanged fires.
     */
    private var state = State.NORMAL
    /**
     * Cached focus so SUCCESS can pick the focused or unfocused background.
     */
    private var hasFocus = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ChangeListener {

        fun onTextChanged(text: String)

        fun onStateChanged(state: State) {}

        fun onFocusChanged(hasFocus: Boolean)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only spaces are trimmed at both ends; tabs and newlines are kept, e.g. "  ab " becomes
        // "ab".
        onChangeText?.onTextChanged(s.toString().trim(' '))
    }

    /* focus */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus always sets FOCUS and losing it NORMAL, so an ERROR or SUCCESS border is
        // replaced by the next focus change, though the error area keeps its visibility.
        this.hasFocus = hasFocus
        setState(determineState(hasFocus))
        when (hasFocus) {
            true -> binding.clearButton.visibility = View.VISIBLE
            else -> binding.clearButton.visibility = View.GONE
        }
        onChangeText?.onFocusChanged(hasFocus)
    }

    fun clear() {
        binding.inputEt.clearText()
    }

    private fun determineState(hasFocus: Boolean) = if (hasFocus) State.FOCUS else State.NORMAL

    fun showSuccess() {
        setState(State.SUCCESS)
    }

    /**
     * 상태 변화시 변경사항을 view에 반영
     */
    fun setState(state: State) {
        // The listener hears only real changes, but the view is restyled even when the same state
        // repeats.
        if (this.state != state) {
            onChangeText?.onStateChanged(state)
        }
        when (state) {

            // 포커스 상태일 경우 포커스 스타일 반영
            State.FOCUS -> {
                binding.inputLayout.setBackground(R.drawable.transparency_gray4_radius4)
            }

            // 일반 상태일 경우 일반 값 기본값 반영
            State.NORMAL -> {
                binding.inputLayout.setBackground(R.drawable.transparency_gray7_radius4)
            }

            // 에러 상태일 경우 에러 스타일 반영 및 에러 메시지 반영
            State.ERROR -> {
                binding.errorLayout.visibility = View.VISIBLE
                binding.inputLayout.setBackground(R.drawable.transparency_primary_radius4)
            }

            // 검증이 완료되었을 때 success 상태 적용
            State.SUCCESS -> {
                binding.errorLayout.visibility = View.GONE
                // Uses the cached focus flag to fall back to the focused or normal background.
                binding.inputLayout.setBackground(if (hasFocus) R.drawable.transparency_gray4_radius4 else R.drawable.transparency_gray7_radius4)
            }
        }
        // Stored only after the comparison above, so that check sees the previous state.
        this.state = state
    }

    fun getString(): String = binding.inputEt.string()

    fun getType(): State = state

    /* 에러 메시지 변경 */
    fun setError(errorText: String) {
        // The message is set before the state change, so the listener sees ERROR with the text
        // already in place.
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorText.text = errorText
        setState(State.ERROR)
    }

    fun setText(text: String?) {
        binding.inputEt.setText(text)
        if (text != null) {
            try {
                // Moves the cursor to the end; if the stored text is shorter than the given
                // string, e.g. cut by a length filter, the index is out of range and the exception
                // is only printed.
                binding.inputEt.setSelection(text.length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    fun setHint(hint: String) {
        binding.inputEt.hint = hint
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing filter with a single length filter rather than adding to them.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.inputEt.filters = filterArray
    }

    fun setClickEnterListener(h: (() -> Unit)?) {
        binding.inputEt.setOnKeyListener(
            KeyEnterListener(
                ClickEnterAction(
                    h, binding.inputEt
                )
            )
        )
    }

    fun setInputType(inputType: InputType) {
        binding.inputEt.inputType = when (inputType) {
            // Signed numeric input, so a minus sign is accepted.
            InputType.NUMBER -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
            InputType.NORMAL -> android.text.InputType.TYPE_CLASS_TEXT
        }
    }

    init {
        binding.inputEt.imeOptions = EditorInfo.IME_ACTION_DONE
        // The binding was inflated without attaching, so the root is added here explicitly.
        addView(binding.root)
        binding.inputEt.apply {
            /* 포커스 변경시 호출 */
            onFocusChangeListener = this@InfoEditText
            /* 입력창 키입력시 호출 */
            addTextChangedListener(this@InfoEditText)
        }
        // 전체 입력시 포커스 이동
        binding.inputLayout.setOnClickListener { binding.inputEt.requestFocus() }
        // The clear button is visible only while the inner field has focus, per onFocusChange.
        binding.clearButton.setOnClickListener { clear() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs the caller's action if there is one, then always hides the keyboard, even when the
     * action is null.
     */
    private class ClickEnterAction(
        private val h: (() -> Unit)?, private val text: AppCompatEditText
    ) : () -> Unit {
        override fun invoke() {
            h?.invoke()
            text.hideKeyboard()
        }
    }
}
