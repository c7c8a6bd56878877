/*
 * Holds the first profile-change screen's observable values: the user info, the profile-change
 * data and an error message, with a first-change repository kept as a property.
 */
package com.dordarix.dordarix.features.profile.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.FirstChangeRepository
import com.google.internal.ProfileRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpChangeProfile
import com.dordarix.model.rp.RpUserInfo

class ProfileFirstChangeViewModel(
    profileRepository: ProfileRepository,
    private val firstChangeRepository: FirstChangeRepository
) : BaseViewModel() {

    val userInfo = SingleLiveEvent<RpUserInfo>()
    val changeProfile = SingleLiveEvent<RpChangeProfile>()
    val errorMessage = SingleLiveEvent<String>()

}
