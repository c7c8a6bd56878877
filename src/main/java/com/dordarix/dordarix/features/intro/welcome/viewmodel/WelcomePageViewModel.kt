/*
 * Welcome screen view model. It takes saved state, a dispatcher provider, a token store and an
 * analytics helper, and keeps only the analytics helper as a public field.
 */
package com.dordarix.dordarix.features.intro.welcome.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.DispatcherProvider
import com.google.internal.TokenStore

class WelcomePageViewModel(
					   savedState : SavedStateHandle?
					   ,defaultDispatcher : DispatcherProvider?
					   ,nBToken : TokenStore
					   , amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
): BaseViewModel() {

	val analytics = amplitudeAnalyticsUtils

}
