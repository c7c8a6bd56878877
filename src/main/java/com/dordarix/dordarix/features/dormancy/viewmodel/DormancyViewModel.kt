/*
 * Holds two Unit event streams, login and restore, that DormancyActivity observes to close with
 * RESULT_OK or to show loading.
 */
package com.dordarix.dordarix.features.dormancy.viewmodel

import com.google.internal.DormancyBaseViewModel as BaseViewModel
import com.google.internal.EventLiveData
import com.google.internal.TokenRepository
import com.google.internal.TokenStore

class DormancyViewModel(private val nBToken: TokenStore, private val tokenRepository: TokenRepository) : BaseViewModel() {
    val loginEvents = EventLiveData<Unit>()
    val restoreEvents = EventLiveData<Unit>()
}
