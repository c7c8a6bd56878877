package com.google.internal

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.coupon.register.screen.container.CouponRegistrationActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The coupon registration's base: a binding screen. */
typealias RegistrationBaseActivity = UntypedBindingActivity

/** Binding of `activity_coupon_registration`: the code field, its underline and error, the register button. */
class CouponRegistrationBinding(root: View) : SimpleDataBinding(root) {
    val toolbar: Toolbar = root.requireViewById(R.id.coupon_registration_toolbar)
    val codeInput: EditText = root.requireViewById(R.id.coupon_code_input)
    val underline: View = root.requireViewById(R.id.coupon_code_underline)
    val errorText: TextView = root.requireViewById(R.id.coupon_code_error)
    val buttonEnter: TextView = root.requireViewById(R.id.coupon_code_enter)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CouponRegistrationBinding(inflater.inflate(R.layout.activity_coupon_registration, null, false))
    }
}

/** The toolbar's up button: back, as the back key. */
class NavigationClickListener(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressedDispatcher.onBackPressed()
}

/** The code field's underline is drawn in the accent colour while it has the focus. */
class FocusChangeListener(private val binding: CouponRegistrationBinding, private val activity: Activity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.underline.setBackgroundColor(ContextCompat.getColor(activity, if (hasFocus) R.color.coupons_accent else R.color.coupons_line))
    }
}

/** The register button is on while a code is typed; typing clears the last refusal. */
class CouponCodeWatcher(private val binding: CouponRegistrationBinding) : TextWatcher {
    init {
        afterTextChanged(binding.codeInput.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.buttonEnter.isEnabled = !s.isNullOrBlank()
        binding.errorText.text = null
    }
}

/** The keyboard's done key registers the code, as the register button does. */
class EditorActionListener(
    @Suppress("UNUSED_PARAMETER") index: Int,
    private val activity: CouponRegistrationActivity,
    private val binding: CouponRegistrationBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (binding.buttonEnter.isEnabled || binding.codeInput.text.isNullOrBlank()) EnterClickListener(binding, activity).onClick(v)
        return true
    }
}

/**
 * Registers the typed code: a registered coupon closes the screen with RESULT_OK (the coupon book
 * reads itself again); a refused one shows the server's reason under the field.
 */
class EnterClickListener(private val binding: CouponRegistrationBinding, private val activity: CouponRegistrationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val code = binding.codeInput.text.toString().trim()
        if (code.isEmpty()) {
            binding.errorText.setText(R.string.coupon_code_empty)
            return
        }
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.codeInput.windowToken, 0)
        binding.buttonEnter.isEnabled = false
        activity.lifecycleScope.launch {
            BM1.b { AppGraph.get(CouponRepository::class.java).registerCoupon(code) }
                .catch {
                    binding.buttonEnter.isEnabled = true
                    val error = BM1.c(it)
                    if (error is yM1.a) activity.x() else binding.errorText.text = error.a
                }
                .collect {
                    ToastHelper.show(activity, it.message)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    O2.f(activity)
                }
        }
    }
}

/** The back key closes the registration with the closing slide. */
class BackHandler(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
        O2.f(activity)
    }
}
