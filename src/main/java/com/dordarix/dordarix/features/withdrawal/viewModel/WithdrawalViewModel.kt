/*
 * Holds the withdrawal screen's LiveData for result messages, user data and navigation events. It
 * also signs the user out locally by deleting the messaging token and rewriting stored token and
 * flag entries.
 */
package com.dordarix.dordarix.features.withdrawal.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.internal.AccountRepository
import com.google.internal.WithdrawalBaseViewModel as BaseViewModel
import com.google.internal.UserRepository
import com.dordarix.model.rp.RpUserInfo
import java.io.IOException

class WithdrawalViewModel(
    private val preferences: AccountRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Exposed with its mutable type, so observers such as the activity can also set values on this
     * same object.
     */
    val result: MutableLiveData<Pair<Boolean, String>> = mutableResult

    private val mutableUserData = MutableLiveData<RpUserInfo.DataBean>()
    val userData: MutableLiveData<RpUserInfo.DataBean> = mutableUserData

    var cachedUser: RpUserInfo.DataBean? = null

    private val mutableNavigation = MutableLiveData<Unit>()
    val navigation: MutableLiveData<Unit> = mutableNavigation

    fun clearSession() {
        // A failure here is printed and swallowed, so the stored token and flags below are
        // rewritten even when the messaging token cannot be deleted.
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Clear the stored token and set the intro and init flags
        preferences.tokenRepository.localSource.tokenStore.putString("token", "")
        val appStateRepository = preferences.appStateRepository
        appStateRepository.preferenceStore.putBoolean("intro", true)
        appStateRepository.preferenceStore.putBoolean("init", true)
    }

}
