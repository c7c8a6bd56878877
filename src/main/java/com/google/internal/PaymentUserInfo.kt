/*
 * Lets the buyer enter their name and e-mail before checkout and save the name to their account.
 * The two change listeners write typed text into the name and e-mail view models, and the
 * observers show each field's error and recompute the register button after every change.
 * RegisterClickListener sends only the trimmed name. Its outcome lands in the first-change view
 * model, where ChangeProfileObserver reports success with RESULT_OK and ErrorMessageObserver shows
 * failures as toasts.
 */
package com.google.internal

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.DordarixSquareEditText
import com.dordarix.dordarix.features.payment.detail.userInfo.container.PaymentUserInfoDetailActivity
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeEmailViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeNameViewModel
import com.dordarix.model.rp.RpChangeProfile
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rq.RqChangeProfile
import kotlinx.coroutines.launch

/** Binding of `activity_payment_user_info_detail`: the buyer's name and e-mail, the register and back buttons. */
class ActivityPaymentUserInfoDetailBinding(root: View) : SimpleDataBinding(root) {
    val viewName: DordarixSquareEditText = root.requireViewById(R.id.viewName)
    val viewEmail: DordarixSquareEditText = root.requireViewById(R.id.viewEmail)
    val registerBtn: TextView = root.requireViewById(R.id.registerBtn)
    val imageButtonBack: View = root.requireViewById(R.id.imageButtonBack)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityPaymentUserInfoDetailBinding(inflater.inflate(R.layout.activity_payment_user_info_detail, null, false))
    }
}

/**
 * ViewModelProvider on the activity returns the same instance on every call for a class, so the
 * listeners and observers here share state with the activity's own models.
 */
private fun PaymentUserInfoDetailActivity.nameModel() = ViewModelProvider(this)[ProfileChangeNameViewModel::class.java]
private fun PaymentUserInfoDetailActivity.emailModel() = ViewModelProvider(this)[ProfileChangeEmailViewModel::class.java]

/** The typed name goes to the name view model's nameText. */
class NameChangeListener(@Suppress("unused") private val view: DordarixSquareEditText, private val activity: PaymentUserInfoDetailActivity) :
    DordarixSquareEditText.OnChangeListener {
    /**
     * Each edit, not only the final text, is written to nameText, so validation follows every
     * keystroke.
     */
    override fun onTextUpdated(s: String) { activity.nameModel().nameText.value = s }
    override fun onFocusChanged(s: Boolean) {}
}

/** The typed address goes to the e-mail view model's emailText, which checks it. */
class EmailChangeListener(@Suppress("unused") private val view: DordarixSquareEditText, private val activity: PaymentUserInfoDetailActivity) :
    DordarixSquareEditText.OnChangeListener {
    override fun onTextUpdated(s: String) { activity.emailModel().emailText.value = s }
    override fun onFocusChanged(s: Boolean) {}
}

/** A typed name is checked ([NameValidator]): its error shows under the field, and the register button follows. */
class NameTextObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentUserInfoDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        // A null result from validate means the name is acceptable. Any other value is the message
        // shown under the field.
        val error = AppGraph.get(NameValidator::class.java).validate(value)
        if (error == null) activity.binding.viewName.setEditState(DordarixSquareEditText.EditState.FOCUS_ON_SUCCESS)
        else activity.binding.viewName.setStateError(error)
        // The button is re-checked after every name change, so it reflects both fields' current
        // state.
        PaymentUserInfoDetailActivity.updateRegisterButton(activity)
    }
}

/** The typed address's check: its error shows under the field, and the register button follows. */
class EmailErrorObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentUserInfoDetailActivity) : Observer<EmailError> {
    override fun onChanged(value: EmailError) {
        // The when covers every EmailError case. Adding a case to the enum forces a branch here.
        when (value) {
            EmailError.NONE -> activity.binding.viewEmail.setEditState(DordarixSquareEditText.EditState.FOCUS_ON_SUCCESS)
            EmailError.EMPTY -> activity.binding.viewEmail.setStateError(activity.getString(R.string.text_hint_inset_user_email))
            EmailError.INVALID -> activity.binding.viewEmail.setStateError(activity.getString(R.string.payment_user_email_invalid))
        }
        PaymentUserInfoDetailActivity.updateRegisterButton(activity)
    }
}

/** The typed address is checked by the view model's own watch ([EmailChangeViewModel.observeEmailChanges]). */
class EmailTextObserver(@Suppress("UNUSED_PARAMETER") index: Int, @Suppress("unused") private val activity: PaymentUserInfoDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {}
}

/** The user's details fill the form. */
class UserInfoObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentUserInfoDetailActivity) : Observer<RpUserInfo> {
    override fun onChanged(value: RpUserInfo) {
        activity.binding.viewName.setText(value.data?.realName)
        activity.binding.viewEmail.setText(value.data?.userEmail)
    }
}

/** The buyer's details are saved: the checkout hears that they are given. */
class ChangeProfileObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : Observer<RpChangeProfile> {
    override fun onChanged(value: RpChangeProfile) {
        ToastHelper.show(activity, value.message)
        // RESULT_OK is set before finish so that the calling screen receives it with the activity
        // result.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

class NameSavedObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentUserInfoDetailActivity) : Observer<kotlin.Unit> {
    /**
     * Each save event only re-evaluates the register button.
     */
    override fun onChanged(value: kotlin.Unit) = PaymentUserInfoDetailActivity.updateRegisterButton(activity)
}

class ErrorMessageObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : Observer<String> {
    override fun onChanged(value: String) = ToastHelper.show(activity, value)
}

/** Register: the buyer's name is saved to the account (the API takes no e-mail here). */
class RegisterClickListener(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PaymentUserInfoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The request is sent only when both fields report valid, although the e-mail itself is
        // never sent.
        if (!activity.binding.viewName.isValid || !activity.binding.viewEmail.isValid) return
        val model = activity.firstChangeViewModel
        val request = RqChangeProfile().apply { realname = activity.binding.viewName.getEditText().trim() }
        // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // it returns.
        activity.lifecycleScope.launch {
            runCatching { AppGraph.get(FirstChangeRepository::class.java).dataSource.b.a().changeUserInfo(2, request) }
                .onSuccess { model.changeProfile.value = it }
                .onFailure { model.errorMessage.value = BM1.c(it).a }
        }
    }
}

class BackClickListener(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : View.OnClickListener {
    /**
     * Finishing without setResult leaves the result at RESULT_CANCELED, so the caller learns that
     * no details were saved.
     */
    override fun onClick(v: View?) = activity.finish()
}
