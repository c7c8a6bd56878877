/*
 * Declares a Retrofit POST that sends an RqAirbridgeLink to v1/tracking-links and suspends until
 * it gets an RpAirbridgeLink back.
 */
package com.dordarix.network.api

import com.dordarix.model.rp.RpAirbridgeLink
import com.dordarix.model.rq.RqAirbridgeLink

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 에어 브릿지 Retofit2 API Interface
 */
interface AirBridgeAPI {

    @POST("v1/tracking-links")
    suspend fun createUrl(@Body body: RqAirbridgeLink): RpAirbridgeLink
}
