/*
 * Immutable request with a phone number and a verification number, sent under snake_case keys.
 */
package com.dordarix.dordarix.core.model.requestModel

import com.google.gson.annotations.SerializedName

data class RqFindAccount(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("verification_number")
    val verificationNumber: String
)
