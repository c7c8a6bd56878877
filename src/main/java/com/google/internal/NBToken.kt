package com.google.internal

import android.content.Context
import java.util.UUID

/**
 * The token store: login id, auto-login, the access and refresh tokens and when the access token
 * expires. [NbToken], [SN0], [TokenManager] and [TokenStore] are the names other callers use for it.
 */
class NBToken(context: Context) {
    val tokenStore = SharedPreferenceStore(context.getSharedPreferences("dordarix_token", Context.MODE_PRIVATE))
    private val store get() = tokenStore.sharedPreferences

    fun getToken(): String = store.getString("token", "") ?: ""

    fun token(): String = getToken()

    /** The token the user's session is known by. */
    fun getLoginToken(): String = getToken()

    fun getLoginId(): String = store.getString("login_id", "") ?: ""

    fun isAutoLogin(): Boolean = store.getBoolean("auto_login", false)

    fun hasToken(): Boolean = getToken().isNotEmpty()

    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean get() = hasToken()

    fun isLoggedIn(): Boolean = hasToken()

    fun e(): Boolean = hasToken()

    /** The refresh token. */
    fun b(): String = store.getString("refresh", "") ?: ""

    fun c(): String = getToken()

    /** Stores a new access token, its expiry (epoch seconds) and the refresh token. */
    fun d(access: String?, expiredAt: Long, refresh: String?) {
        store.edit().putString("token", access ?: "").putLong("expired_at", expiredAt)
            .putString("refresh", refresh ?: b()).apply()
    }

    /** This installation's id, made once. */
    fun getDeviceUUID(): String = store.getString("device_uuid", null)
        ?: UUID.randomUUID().toString().also { tokenStore.putString("device_uuid", it) }

    /** Forgets the session; the device id stays. */
    fun clear() {
        store.edit().remove("token").remove("refresh").remove("expired_at").remove("login_id")
            .remove("auto_login").apply()
    }
}

typealias NbToken = NBToken
typealias SN0 = NBToken
typealias TokenManager = NBToken
typealias TokenStore = NBToken
