/*
 * Hosts the child sign-up or edit form: it reads how it was launched from its intent extras, wires
 * the name field, buttons and calendar view to ChildRegisterViewModel, and renders what the view
 * model emits. Two streams drive the screen: the form flow decides whether the submit button is
 * enabled, and the observe callbacks handle phase changes, submit changes and side effects such as
 * the success toast and closing. When a child is passed in, the name and the birth year and month
 * are prefilled and a name overlap check starts. Tapping outside the focused field dismisses the
 * keyboard.
 */
package com.dordarix.dordarix.features.child.register.screen.container

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.internal.ActivityChildRegisterBinding
import com.google.internal.UntypedBindingActivity as BaseActivity
import com.google.internal.ChildRegisterSideEffect
import com.google.internal.ChildRegisterState
import com.google.internal.DateClickListener
import com.google.internal.DateUtils
import com.google.internal.EditType
import com.google.internal.KeyboardUtils
import com.google.internal.NameCheckState
import com.google.internal.ShowKeyboardRunnable
import com.google.internal.SubmitListener
import com.google.internal.BackListener
import com.google.internal.NameClearListener
import com.google.internal.ChildNameWatcher
import com.google.internal.ToastHelper
import com.google.internal.UserFlow
import com.google.internal.ViewBackgrounds
import com.google.internal.ViewColors
import com.dordarix.model.rp.RpChildList
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.child.register.viewModel.ChildRegisterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar

class ChildRegisterActivity: BaseActivity(){
    companion object {
        const val DEFAULT_VALUE = 0

        object Launcher {
            /**
             * The extra keys written here must match the ones the lazy properties read back; data
             * may be null when a new child is registered.
             */
            fun start(context: Context, editType: EditType, userFlow: UserFlow, data: RpChildList.DataBean.ChildrenBean?) {
                context.startActivity(
                    Intent(context, ChildRegisterActivity::class.java).apply {
                        putExtra("EditType", editType)
                        putExtra("ChildDate", data)
                        putExtra("UserFlow", userFlow)
                    }
                )
            }
        }
    }
    /**
     * Missing or mistyped extras fall back to the sign-up flow, to register mode and to no child.
     */
    private val userFlow by lazy { intent.getSerializableExtra("UserFlow") as? UserFlow ?: UserFlow.SIGN_UP }
    private val editType by lazy { intent.getSerializableExtra("EditType") as? EditType ?: EditType.REGISTER }
    private val child by lazy { intent.getSerializableExtra("ChildDate") as? RpChildList.DataBean.ChildrenBean }

    private val viewModel by viewModels<ChildRegisterViewModel>()

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        currentFocus?.let {
            val rect = Rect()
            it.getGlobalVisibleRect(rect)

            // The touch point is compared with the focused view's on-screen rectangle, so a tap
            // anywhere outside the field hides the keyboard and drops focus; the event is still
            // passed on below.
            if (!rect.contains(event!!.x.toInt(), event.y.toInt())) {
                KeyboardUtils.hideKeyboard(this)
                it.clearFocus()
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityChildRegisterBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        when (val binding = binding as ActivityChildRegisterBinding) {
            is ActivityChildRegisterBinding -> binding.run {
                setLifecycleOwner(this@ChildRegisterActivity)
                setIsSignUp(userFlow == UserFlow.SIGN_UP)
                // The calendar view needs the view model before any date tap reaches its adapters.
                calendarListView.childRegisterViewModel = viewModel
                executePendingBindings()

                name.addTextChangedListener(ChildNameWatcher(this@ChildRegisterActivity))
                deleteName.setOnClickListener(NameClearListener(this@ChildRegisterActivity))
                registerBtn.setOnClickListener(SubmitListener(this@ChildRegisterActivity))
                back.setOnClickListener(BackListener(this@ChildRegisterActivity))
                calendar.setOnClickListener(DateClickListener(this@ChildRegisterActivity))

                setObserver()

                lifecycleScope.launch {
                    // collectLatest re-evaluates the button for each form value: it is enabled
                    // only when the name is non-empty, a birth value is present and non-empty, and
                    // the name check is CHECK; in every other case it is disabled and greyed.
                    viewModel.form.collectLatest { result ->
                        binding.registerBtn.run {
                            if (result.name.isEmpty().not() && result.birth.isNullOrEmpty().not() && result.nameCheck == NameCheckState.CHECK) {
                                isEnabled = true
                                ViewColors.setTextColorRes(this, R.color.tint_secondary)
                                ViewBackgrounds.setBackgroundRes(R.drawable.primary_transparency_radius8, this)
                            } else {
                                isEnabled = false
                                ViewColors.setTextColorRes(this, R.color.gray_4)
                                ViewBackgrounds.setBackgroundRes(R.drawable.gray7_transparency_radius8, this)
                            }
                        }

                    }
                }

                // The view model receives the edit mode here, ahead of the name check started
                // below.
                viewModel.stateHolder = editType
                child?.let {

                    name.run {
                        setText(it.child_name)
                        // Places the cursor after the prefilled name.
                        setSelection(text.length)
                    }
                    // A null name counts as length 0, so the clear button is hidden.
                    deleteName.visibility =  if ((it.child_name?.length ?: DEFAULT_VALUE) > DEFAULT_VALUE) View.VISIBLE else View.GONE

                    it.child_name?.let { name ->
                        viewModel.checkNameOverLap(name)
                    }

                    it.child_birth?.let{ birth ->
                        calendarListView.run {
                            setYear(DateUtils.getCalendar().run {
                                time = DateUtils.parseDate(birth)
                                get(Calendar.YEAR)
                            }.toString())
                            // Calendar.MONTH is zero-based, so a March birth date gives 2 and is
                            // passed on as "3"; the year and the month are each parsed separately
                            // from the same birth string.
                            setMonth(DateUtils.getCalendar().run {
                                time = DateUtils.parseDate(birth)
                                get(Calendar.MONTH).plus(1)
                            }.toString())
                        }
                    }
                    viewModel.birthDate = it.pk.toString()
                }
            }
        }
    }

    override fun setObserver() {
        viewModel.observe(
            owner = this,
            stateChanged = {
                val binding = binding as ActivityChildRegisterBinding
                when (it) {
                    is ChildRegisterState.Phased -> {
                        // The keyboard opens automatically on the initial phase in every mode
                        // except UPDATE.
                        if (it.phase == ChildRegisterState.Phase.INIT) {
                            if (editType != EditType.UPDATE) {
                                showKeyboard()
                            }
                        }
                    }
                    is ChildRegisterState.Submit -> {
                        // A null submit flag is ignored; otherwise the flag is stored on the view
                        // model, and only the button colours change, not its enabled state.
                        it.submit?.let { submit ->
                            viewModel.submitted = submit
                            binding.registerBtn.run {
                                ViewColors.setTextColorRes(this, if (submit) R.color.tint_secondary else R.color.gray_4)
                                ViewBackgrounds.setBackgroundRes(if (submit) R.drawable.primary_transparency_radius8 else R.drawable.gray7_transparency_radius8, this)
                            }
                        }
                    }
                    else -> {}
                }
            },
            effectChanged = {
                when(it) {
                    is ChildRegisterSideEffect.Success -> {
                        KeyboardUtils.hideKeyboard(this)
                        // Any mode other than REGISTER gets the edit-success message; the screen
                        // then closes.
                        ToastHelper.showToast(this, getString(if (editType == EditType.REGISTER) R.string.child_register_success else R.string.child_edit_success))
                        finish()
                    }
                    is ChildRegisterSideEffect.Error -> {
                        ToastHelper.showToast(this, it.message)
                    }
                    else -> {}
                }
            }
        )
    }

    private fun showKeyboard() {
        (binding as ActivityChildRegisterBinding).name.run {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The show request goes through the name field's message queue 100 ms later instead of
            // running straight away.
            postDelayed(ShowKeyboardRunnable(this, inputMethodManager), 100)
        }
    }
}
