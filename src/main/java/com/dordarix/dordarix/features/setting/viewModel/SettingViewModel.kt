/*
 * Loads the signed-in user's profile and changes one consent channel (SMS, email or push) per
 * request, publishing results through LiveData that the screen observes. Each request runs in
 * viewModelScope as a one-shot flow. On success it posts the returned profile and then the
 * channel's new state. On failure it posts only a channel state inferred from the request. Theme
 * mode is kept as a string in shared preferences under one key, written by updateThemeMode and
 * read by loadThemeString.
 */
package com.dordarix.dordarix.features.setting.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.Ki
import com.google.internal.Rp1
import com.google.internal.SC1
import com.google.internal.ThemeChangeCallback
import com.google.internal.UO0
import com.google.internal.dW0
import com.google.internal.m01
import com.google.internal.tr1
import com.dordarix.model.rp.RpUserProfile
import com.dordarix.model.rq.RqUserProfile
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingViewModel(private val repository: m01, private val sharedPreferenceManager: Rp1) : Ki() {

    private val mutableProfile = MutableLiveData<RpUserProfile>()
    val profile: MutableLiveData<RpUserProfile> = mutableProfile

    private val mutableProfileUpdate = MutableLiveData<dW0<RpUserProfile, SC1>>()
    val profileUpdate: MutableLiveData<dW0<RpUserProfile, SC1>> = mutableProfileUpdate

    private val mutablePermissionResult = tr1<dW0<SC1, Boolean>>()
    val permissionResult: tr1<dW0<SC1, Boolean>> = mutablePermissionResult

    fun updateUserProfile(data: RqUserProfile, registerType: SC1) {
        viewModelScope.launch {
            suspend { (repository.b as UO0).b.a().updateUserProfile(2, data) }.asFlow().catch {
                // On failure no profile update is posted. The channel counts as on only when the
                // request did not ask for it to be on, so a failed request with email_permission =
                // true posts (EMAIL, false).
                var isOn = false
                when (registerType) {
                    SC1.SMS -> isOn = data.sms_permission != true
                    SC1.EMAIL -> isOn = data.email_permission != true
                    SC1.PUSH -> isOn = data.event_push_permission != true
                }
                mutablePermissionResult.postValue(dW0(registerType, isOn))
            }.collectLatest {
                // On success the server's value decides, and a missing data or field counts as
                // off.
                var isOn = true
                when (registerType) {
                    SC1.SMS -> {
                        isOn = it.data?.sms_permission ?: false
                    }
                    SC1.EMAIL -> {
                        isOn = it.data?.email_permission ?: false
                    }
                    SC1.PUSH -> {
                        isOn = it.data?.event_push_permission ?: false
                        // Keeps the stored notification setting in sync with the server
                        sharedPreferenceManager.a(isOn)
                    }
                }
                // The profile update is posted before the channel state, so observers of both get
                // the profile first.
                mutableProfileUpdate.postValue(dW0(it, registerType))
                mutablePermissionResult.postValue(dW0(registerType, isOn))
            }
        }
    }

    /** The signed-in user's consents, from the server. */
    fun loadNotice() {
        viewModelScope.launch {
            // Errors are swallowed, so a failed load posts nothing and profile keeps its previous
            // value.
            suspend { repository.b.b.a().getUserProfile(2) }.asFlow().catch { }.collectLatest { mutableProfile.postValue(it) }
        }
    }

    /** Keeps the theme chosen by its [title]; [onChanged] draws the app in it. */
    fun updateThemeMode(title: String, onChanged: ThemeChangeCallback) {
        sharedPreferenceManager.preferences.putString(THEME_KEY, title)
        onChanged()
    }

    /**
     * Gives an empty string when no theme has been stored yet.
     */
    fun loadThemeString(): String = sharedPreferenceManager.preferences.sharedPreferences.getString(THEME_KEY, null).orEmpty()

    private companion object {
        const val THEME_KEY = "theme_mode"
    }
}
