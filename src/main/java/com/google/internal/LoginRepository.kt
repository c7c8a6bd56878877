package com.google.internal

/** The login screens' repository: the phone number being signed in, and the API through [dataSource]. */
class LoginRepository(val dataSource: UO0) {
    var phoneNumber: String = ""

    /** The API as the login view model asks for it. */
    val apiProvider = ApiProvider(dataSource)
}
