package com.dordarix.network.api

import com.dordarix.model.rp.RpRefreshToken
import com.dordarix.model.rq.RqRefreshToken

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 토큰 재발급 Retofit2 API Interface
 */
interface RefreshAPI {

    /**
     * 토큰 재발급
     * refresh 토큰을 사용하여 access 토큰을 재발급하는 함수
     *
     * @param body 재발급을 위한 인자에 사용될 모델
     */
    @POST("auth/token/refresh/")
    suspend fun requestRefreshToken(@Body body: RqRefreshToken): RpRefreshToken

    /**
     * 토큰 재발급(리트로핏 체인용)
     * refresh 토큰을 사용하여 access 토큰을 재발급하는 함수
     *
     * @param body 재발급을 위한 인자에 사용될 모델
     */
    @POST("auth/token/refresh/")
    suspend fun requestRefreshTokenInRetrofitChain(@Body body: RqRefreshToken): RpRefreshToken
}
