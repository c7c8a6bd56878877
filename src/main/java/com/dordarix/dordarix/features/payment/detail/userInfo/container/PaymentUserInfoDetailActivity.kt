/*
 * Collects a user's name and email before payment. It gives the two input views titles, hints and
 * change listeners, and it hooks observer objects to the LiveData of three activity-scoped view
 * models, all tied to this activity's lifecycle. The register button starts disabled, and
 * updateRegisterButton enables it only when both inputs report valid. Email change observation
 * starts last, after every listener and observer is attached.
 */
package com.dordarix.dordarix.features.payment.detail.userInfo.container

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.google.internal.ActivityPaymentUserInfoDetailBinding
import com.google.internal.BackClickListener
import com.google.internal.BaseBindingActivity
import com.google.internal.ChangeProfileObserver
import com.google.internal.EmailChangeListener
import com.google.internal.EmailErrorObserver
import com.google.internal.EmailTextObserver
import com.google.internal.ErrorMessageObserver
import com.google.internal.NameChangeListener
import com.google.internal.NameSavedObserver
import com.google.internal.NameTextObserver
import com.google.internal.RegisterClickListener
import com.google.internal.UserInfoObserver
import com.google.internal.ViewUtils
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeEmailViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeNameViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileFirstChangeViewModel

class PaymentUserInfoDetailActivity : BaseBindingActivity<ActivityPaymentUserInfoDetailBinding>() {

    companion object {
        const val DEFAULT_CODE = 0

        /** Enables the register button only while both the email and the name are valid. */
        @JvmStatic
        fun updateRegisterButton(activity: PaymentUserInfoDetailActivity) {
            val enable =
                activity.binding.viewEmail.isValid && activity.binding.viewName.isValid
            val registerBtn = activity.binding.registerBtn
            ViewUtils.setEnabledWithAlpha(registerBtn, enable, true)
        }
    }

    /**
     * The view models are created lazily by viewModels() and scoped to this activity, and they are
     * first touched in onInitBinding. Unlike the other two, this one is public, so code outside
     * the class can reach it.
     */
    val firstChangeViewModel: ProfileFirstChangeViewModel by viewModels()
    private val nameChangeViewModel: ProfileChangeNameViewModel by viewModels()
    private val emailChangeViewModel: ProfileChangeEmailViewModel by viewModels()
    /**
     * The base activity uses the binding returned here, and onInitBinding then works through
     * binding.
     */
    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityPaymentUserInfoDetailBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        // This lets data-binding expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        binding.viewName.setTitleAndHint(
            getString(R.string.profileChangeNameHint),
            getString(R.string.text_hint_inset_user_name)
        )

        // The listener gets both the input view and the activity, so it can reach the activity
        // when the name changes.
        binding.viewName.onChangeInterface = NameChangeListener(binding.viewName, this)

        binding.viewEmail.setTitleAndHint(
            getString(R.string.profileChangeEmailHint),
            getString(R.string.text_hint_inset_user_email)
        )

        binding.viewEmail.onChangeInterface = EmailChangeListener(binding.viewEmail, this)

        // Every observer below uses this activity as its lifecycle owner, so it gets values only
        // while the activity is active and is removed when the activity is destroyed.
        with(firstChangeViewModel) {
            userInfo.observe(this@PaymentUserInfoDetailActivity, UserInfoObserver(2, this@PaymentUserInfoDetailActivity))
            changeProfile.observe(this@PaymentUserInfoDetailActivity, ChangeProfileObserver(2, this@PaymentUserInfoDetailActivity))
            errorMessage.observe(this@PaymentUserInfoDetailActivity, ErrorMessageObserver(3, this@PaymentUserInfoDetailActivity))
        }

        with(nameChangeViewModel) {
            nameSaved.observe(this@PaymentUserInfoDetailActivity, NameSavedObserver(2, this@PaymentUserInfoDetailActivity))
            nameText.observe(this@PaymentUserInfoDetailActivity, NameTextObserver(2, this@PaymentUserInfoDetailActivity))
        }

        with(emailChangeViewModel) {
            emailText.observe(this@PaymentUserInfoDetailActivity, EmailTextObserver(2, this@PaymentUserInfoDetailActivity))
            emailError.observe(this@PaymentUserInfoDetailActivity, EmailErrorObserver(2, this@PaymentUserInfoDetailActivity))
        }

        binding.registerBtn.setOnClickListener(RegisterClickListener(1, this))

        binding.imageButtonBack.setOnClickListener(BackClickListener(2, this))

        binding.registerBtn.isClickable = false
        binding.registerBtn.isEnabled = false

        // This is called only after the email LiveData observers above are registered.
        emailChangeViewModel.observeEmailChanges()
    }
}
