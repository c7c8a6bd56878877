package com.google.internal

import com.dordarix.model.rp.RpUserInfo
import kotlin.coroutines.cancellation.CancellationException

/** The profile screens' repository. */
class ProfileRepository(val dataSource: UO0) {
    /** The API as the login view model asks for it. */
    val apiProvider = ApiProvider(dataSource)

    /** The signed-in user's details, or null when the server could not give them. */
    suspend fun getProfileDetails(language: String, loginToken: String, deviceId: String): RpUserInfo? =
        runCatching { dataSource.b.a().getUserInfo(2) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
}
