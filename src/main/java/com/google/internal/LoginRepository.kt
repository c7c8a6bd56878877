package com.google.internal

/** The login screens' repository: the phone number being signed in, and the API through [dataSource]. */
class LoginRepository(val dataSource: UO0) {
    var phoneNumber: String = ""
}
