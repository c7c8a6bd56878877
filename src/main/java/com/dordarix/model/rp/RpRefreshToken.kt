package com.dordarix.model.rp

data class RpRefreshToken(val data: DataBean? = null) : RpBase() {

    data class DataBean(
            /**
             * 새로운 Access Token
             */
            var access: String? = null,
            /**
             * Access Token이 만료되는 시간
             */
            var expired_at: Long = 0L,
            /**
             * 새로운 Refresh Token
             */
            var refresh: String? = null,
            val is_active: Boolean = true
    )
}
