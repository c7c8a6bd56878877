/*
 * Holds the email-change screen's observable values: the loaded user info, a change signal, the
 * typed email text and a validation error, next to a profile repository and an email validator
 * passed in through the constructor.
 */
package com.dordarix.dordarix.features.profile.viewModel

import com.google.internal.EmailChangeViewModel as BaseViewModel
import com.google.internal.EmailError
import com.google.internal.EmailValidator
import com.google.internal.ProfileRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpUserInfo

class ProfileChangeEmailViewModel(
    private val profileRepository: ProfileRepository,
    private val emailValidator: EmailValidator
) : BaseViewModel() {

    val userInfo = SingleLiveEvent<RpUserInfo>()
    /**
     * Carries Unit, so observers react to the event itself and no payload is read.
     */
    val emailChanged = SingleLiveEvent<Unit>()
    val emailText = SingleLiveEvent<String>()
    val emailError = SingleLiveEvent<EmailError>()

}
