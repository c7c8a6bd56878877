/*
 * Declares a Retrofit endpoint that posts a tracking-link request as the body and suspends until
 * the parsed link response comes back.
 */
package com.dordarix.dordarix.network.api

import com.dordarix.dordarix.core.model.requestModel.RqAirbridgeLink
import com.dordarix.dordarix.core.model.responseModel.RpAirbridgeLink
import retrofit2.http.Body
import retrofit2.http.POST

// Airbridge to create airbridge url
interface AirBridgeAPI {
    @POST("v1/tracking-links")
    suspend fun createUrl(@Body body: RqAirbridgeLink): RpAirbridgeLink
}
