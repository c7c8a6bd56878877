/*
 * Suspending GET of static/json/versions.json that sends an Api-Version header and returns the
 * parsed RpStaticVersion.
 */
package com.dordarix.network.api

import com.dordarix.model.rp.RpStaticVersion

import retrofit2.http.GET
import retrofit2.http.Header

interface CdnAPI {

    @GET("static/json/versions.json")
    suspend fun getVersion(
        @Header("Api-Version") apiVersion: Int
    ): RpStaticVersion
}
