/*
 * Implements an input field that wraps an inflated layout with a title, a text box, a clear icon,
 * an error label, a timer label and a complete button. Focus and text events from the inner text
 * box come back to this view, which passes them to an optional OnChangeListener and, in UPPERCASE
 * mode, rewrites lowercase input. setEditState drives the background, the label visibility and the
 * valid flag, and both setStateError and the countdown's finish go through it. In AUTHORIZATION
 * mode, startAuthTimer runs the countdown and enables input, and reaching FOCUS_ON_SUCCESS stops
 * the countdown.
 */
package com.dordarix.dordarix.core.utils.widgets.view

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.internal.LayoutLoginInputBinding
import com.google.internal.PasswordMaskTransformation
import com.google.internal.setBackgroundRes
import com.google.internal.textString
import com.dordarix.dordarix.R
import java.util.Locale

class DordarixSquareEditText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    View.OnFocusChangeListener, TextWatcher {
    /**
     * Inflated with attachToParent false, so init must add its root itself; every method reaches
     * the child views through this field.
     */
    private val binding = LayoutLoginInputBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Starts at DEFAULT, so a first setEditState(DEFAULT) returns early and applies no background.
     */
    private var editState: EditState = EditState.DEFAULT
    private var inputType : InputType = InputType.NORMAL
    /**
     * Only FOCUS_ON_SUCCESS sets this to true and only FOCUS_ON_ERROR sets it to false; the other
     * states leave it unchanged.
     */
    private var valid: Boolean = false
    val isValid: Boolean get() = valid

    /**
     * Null by default; every use is a safe call, so with no listener set the events are dropped.
     */
    var onChangeInterface: OnChangeListener? = null

    interface OnChangeListener {
        fun onTextUpdated(s: String)
        fun onFocusChanged(s: Boolean)
    }

    init {
        addView(binding.root)

        binding.inputEt.run {
            onFocusChangeListener = this@DordarixSquareEditText
            addTextChangedListener(this@DordarixSquareEditText)
        }

        binding.inputLayout.run {
            setOnClickListener{
                binding.inputEt.requestFocus()
            }
        }
        binding.clearIv.run {
            setOnClickListener {
                binding.inputEt.text = null
            }
        }
        binding.completeBtn.run {
            setOnClickListener {
                token()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        onChangeInterface?.onFocusChanged(hasFocus)

        // Posted so the check runs after the focus change has been handled; the clear icon follows
        // focus only when the field has text, and an empty field leaves the icon as it was.
        binding.inputEt.post {
            val spannable = getEditText()
            // 컨텐츠가 존재하면 에러가 나던지, 사용자가 edit해서 에러 상태에서 내려오든지
            spannable.isNotEmpty().let {
                if (it) {
                    binding.clearIv.run {
                        isVisible = hasFocus
                    }

                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * In UPPERCASE mode, setText re-enters this method, and the second pass finds the text already
     * uppercased, so only one rewrite happens, e.g. "ab" becomes "AB" using the device's default
     * locale. The listener gets the text with spaces trimmed from both ends.
     */
    override fun afterTextChanged(s: Editable?) {
        if (inputType == InputType.UPPERCASE) {
            s.toString().let {
                val upperCase = it.uppercase(Locale.getDefault())

                if (it != upperCase) setText(it.uppercase(Locale.getDefault()))
            }
        }

        onChangeInterface?.onTextUpdated(getEditText().trim(' '))
    }

    fun setTitleAndHint(title: String?, inputHint: String) {
        binding.titleTv.text = title
        binding.inputEt.hint = inputHint
    }


    // editText의 스트링 데이터
    fun getEditText(): String {
        return binding.inputEt.textString()
    }

    /**
     * Returns the same value as isValid.
     */
    fun getIsValid(): Boolean {
        return valid
    }

    // edit text 지우는 함수
    fun clearText() = binding.inputEt.text?.clear()

    private val countdownTimer: AuthCountdown?
    init {
        // Built once for the view's lifetime. Each tick turns the remaining milliseconds into
        // minutes:seconds, e.g. 179500 gives sec 179 and "2:59", and 5000 gives "0:05". On finish
        // the field is locked and put in the error state; the nested setEditState call inside
        // setStateError then returns early, but the message is still set.
        countdownTimer = AuthCountdown(
            tickCallback = { time ->
                val sec = time / 1000
                val time = "${sec / 60}:${(sec % 60).toString().padStart(2, '0')}"
                binding.timerTv.text = time
            },
            finishedCallback = {
                binding.timerTv.text = "00:00"
                setUseAble(false)
                setEditState(EditState.FOCUS_ON_ERROR)
                setStateError("다시 시도해주세요")
            }
        )
    }

    /**
     * Passes each tick and the finish event to the lambdas, using the companion's duration and
     * interval.
     */
    inner class AuthCountdown(
        private val tickCallback: (Long) -> Unit,
        private val finishedCallback: () -> Unit
    ) : CountDownTimer(after3min, interval) {
        override fun onTick(millisUntilFinished: Long) {
            tickCallback(millisUntilFinished)
        }

        override fun onFinish() {
            finishedCallback()
        }
    }

    // 인증 된 모양으로 보여주는 함수
    fun showSuccess() {
        binding.clearIv.visibility = View.GONE
        setEditState(EditState.FOCUS_ON_SUCCESS)
    }
    // 카운트 다운 시작하는 함수
    fun startAuthTimer() {
        binding.clearIv.visibility = View.GONE
        binding.timerTv.visibility = View.VISIBLE
        countdownTimer?.cancel()
        countdownTimer?.start()
        setUseAble(true)
    }

    /**
     * Cancelling here keeps the timer callbacks from updating views after the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        countdownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    // 인풋의 상태를 결정하는
    fun setEditState(editState: EditState) {
        if (this.editState == editState) return
        this.editState = editState
        when(editState) {
            EditState.DEFAULT -> {
                setBackgroundRes(R.drawable.gray9_transparency_radius8, binding.inputLayout)
                binding.errorTv.visibility = View.GONE
                binding.clearIv.visibility = View.GONE
            }

            EditState.RED_BOLDER -> {
                setBackgroundRes(R.drawable.gray9_primary_radius8, binding.inputLayout)
                binding.titleTv.visibility = View.VISIBLE
                binding.errorTv.visibility = View.GONE
            }

            EditState.FOCUS_ON_SUCCESS -> {
                valid = true
                setBackgroundRes(R.drawable.gray9_primary_radius8, binding.inputLayout)
                binding.unverifiedView.visibility = View.GONE
                binding.titleTv.visibility = View.VISIBLE
                binding.errorTv.visibility = View.GONE
                if (inputType == InputType.AUTHORIZATION) {
                    countdownTimer?.cancel()
                    binding.timerTv.visibility = View.GONE

                }
            }

            EditState.FOCUS_ON_ERROR -> {
                valid = false
                setBackgroundRes(R.drawable.black_blood_orange_radius8, binding.inputLayout)
                binding.titleTv.visibility = View.VISIBLE
                binding.errorTv.visibility = View.VISIBLE
                binding.clearIv.run {
                    visibility = View.VISIBLE
                    isClickable = true
                }
            }
        }
        this.editState = editState
    }

    // 선택시 타이틀
    fun setHint(hint: String) {
        binding.titleTv.text = hint
        binding.inputEt.hint = hint
    }

    // 에러 상태로 보여주는 함수
    fun setStateError(errorText: String) {
        // Set before the state change, so a new message still shows when the field is already in
        // FOCUS_ON_ERROR and setEditState returns early.
        binding.errorTv.text = errorText
        binding.errorTv.visibility = View.VISIBLE
        setEditState(EditState.FOCUS_ON_ERROR)
    }

    // 입력 최대 길이 설정
    fun setMaxLength(length: Int) {
        // Replaces any filters already on the field with this single length filter.
        binding.inputEt.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    // default가 일반의 edit text라서 설정 값이 패턴만 존재
    fun setInputType(inputType: InputType) {
        // AUTHORIZATION only shows the timer label; the countdown starts only when startAuthTimer
        // is called.
        this.inputType = inputType
        when(inputType) {
            InputType.NORMAL -> {
                binding.inputEt.inputType = android.text.InputType.TYPE_CLASS_TEXT
            }

            InputType.PASSWORD -> {
                binding.inputEt.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputEt.transformationMethod = PasswordMaskTransformation()
            }

            InputType.UPPERCASE -> binding.inputEt.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

            InputType.NUMBER -> binding.inputEt.inputType = android.text.InputType.TYPE_CLASS_PHONE or android.text.InputType.TYPE_TEXT_VARIATION_PHONETIC
            InputType.AUTHORIZATION -> {
                binding.inputEt.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.timerTv.visibility = View.VISIBLE
            }

        }

    }

    private fun token() {
        // Called by the complete button; does nothing while completionCallback is null.
        completionCallback?.invoke()
    }

    fun setText(s: String?) {
        binding.inputEt.setText(s)

        // Moves the cursor to the end. Filters such as the max-length one can shorten the text
        // that is set, e.g. a 10-character string under a limit of 6, so s.length can exceed the
        // content and setSelection throws; that case is caught.
        try {
            if (s != null) {
                binding.inputEt.setSelection(s.length)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

    }

    var completionCallback: (() -> Unit)? = null

    // useable edit text 상태 설정 함수
    private fun setUseAble(isUseable: Boolean) {
        // All four flags are toggled together so that, when false, the field can be neither
        // focused nor edited.
        binding.inputEt.run {
            isFocusable = isUseable
            isClickable = isUseable
            isEnabled = isUseable
            isFocusableInTouchMode = isUseable
        }

    }


    // input 타입 종류
    enum class InputType {
        NORMAL, PASSWORD, UPPERCASE, AUTHORIZATION, NUMBER
    }

    // 인풋의 상태 종류
    enum class EditState {
        DEFAULT, RED_BOLDER, FOCUS_ON_SUCCESS, FOCUS_ON_ERROR
    }

    companion object {
        /**
         * The extra 500 ms means the first tick reports about 180500 ms, which formats as "3:00"
         * instead of starting at "2:59".
         */
        private const val after3min: Long = 1000 * 60 * 3 + 500 // 3분 카운트 다운
        private const val interval: Long = 1000 // 1초 간격
    }
}
