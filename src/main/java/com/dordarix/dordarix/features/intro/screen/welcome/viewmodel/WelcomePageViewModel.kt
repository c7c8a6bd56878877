/*
 * Holds the welcome screen's injected dependencies and exposes four event streams, startup,
 * logout, error and consent, that WelcomePageActivity observes.
 */
package com.dordarix.dordarix.features.intro.screen.welcome.viewmodel

import com.google.internal.c00
import com.google.internal.g65
import com.google.internal.l75
import com.google.internal.wi7
import com.google.internal.zc4

class WelcomePageViewModel(
    val repository: zc4,
    val tokenManger: l75,
    val dordarixAccountManager: g65
) : c00() {

    val startupEvent = wi7<Any>()
    val logoutEvent = wi7<Any>()
    val errorEvent = wi7<Any>()
    val consentEvent = wi7<Any>()

}
