/*
 * Holds the phone-authorization screen's observable values: a completion signal, the entered phone
 * number and auth code, separate error messages for each field, and the user info, with profile
 * and phone-auth repositories passed in through the constructor.
 */
package com.dordarix.dordarix.features.profile.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.PhoneAuthRepository
import com.google.internal.ProfileRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpUserInfo

class ProfileChangePhoneAuthorizationViewModel(
    private val profileRepository: ProfileRepository,
    private val phoneAuthRepository: PhoneAuthRepository
) : BaseViewModel() {

    val authorizationDone = SingleLiveEvent<Unit>()
    val phoneNumber = SingleLiveEvent<String>()
    val authCode = SingleLiveEvent<String>()
    /**
     * Phone and code errors are separate String events, so each input can show its own message
     * independently.
     */
    val phoneError = SingleLiveEvent<String>()
    val codeError = SingleLiveEvent<String>()
    val userInfo = SingleLiveEvent<RpUserInfo>()

}
