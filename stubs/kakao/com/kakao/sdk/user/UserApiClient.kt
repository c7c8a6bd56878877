/*
 * Stand-in for the Kakao SDK's user API (com.kakao.sdk:v2-user, not served here): sign-in with a Kakao
 * account and the signed-in user's profile. No Kakao server is reached: the Kakao account that signs
 * in is the one set in [UserApiClient.account] (none set: the sign-in answers that the user cancelled).
 */
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {
    /** The Kakao account that signs in, by its Kakao user id; null when there is none. */
    @Volatile var account: Long? = null

    private var token: OAuthToken? = null

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        val id = account ?: return callback(null, IllegalStateException("카카오 로그인이 취소되었습니다."))
        token = OAuthToken("kakao-$id")
        callback(token, null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        val id = account
        if (token == null || id == null) return callback(null, IllegalStateException("카카오 로그인이 필요합니다."))
        callback(User(id), null)
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
