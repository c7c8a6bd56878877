package com.google.internal

/** The account's local state: its tokens and the app's own settings. */
class AccountRepository(val tokenRepository: TokenRepository, val appStateRepository: SharedPreferenceManager)
