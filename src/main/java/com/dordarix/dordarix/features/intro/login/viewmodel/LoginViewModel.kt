/*
 * Extends BaseViewModel and exposes loginRepository and tokenManager as public properties, while
 * savedStateHandle, nbToken and sharedPreferenceManager are plain constructor parameters that no
 * field keeps.
 */
package com.dordarix.dordarix.features.intro.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.google.internal.BaseViewModel
import com.google.internal.LoginRepository
import com.google.internal.NbToken
import com.google.internal.SharedPreferenceManager
import com.google.internal.TokenManager

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val loginRepository: LoginRepository,
    val tokenManager: TokenManager,
    nbToken: NbToken,
    sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel()
