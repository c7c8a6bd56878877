/*
 * Holds the name-change screen's observable values: the loaded user info, two Unit signals for a
 * change and a save, and the typed name text, with a profile repository and a name validator
 * passed in through the constructor.
 */
package com.dordarix.dordarix.features.profile.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.NameValidator
import com.google.internal.ProfileRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpUserInfo

class ProfileChangeNameViewModel(
    private val profileRepository: ProfileRepository,
    private val nameValidator: NameValidator
) : BaseViewModel() {

    val userInfo = SingleLiveEvent<RpUserInfo>()
    val nameChanged = SingleLiveEvent<Unit>()
    val nameSaved = SingleLiveEvent<Unit>()
    val nameText = SingleLiveEvent<String>()

}
