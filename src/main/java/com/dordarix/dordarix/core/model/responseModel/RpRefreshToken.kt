/*
 * Holds a token refresh response: access and refresh strings, an expiry number and an active flag
 * that defaults to true.
 */
package com.dordarix.dordarix.core.model.responseModel

data class RpRefreshToken(val data: DataBean? = null): RpBase() {
    data class DataBean(
            var access: String? = null,
            var expired_at: Long = 0,
            var refresh: String? = null,
            val is_active: Boolean = true
    )
}
