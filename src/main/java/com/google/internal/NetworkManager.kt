package com.google.internal

import com.dordarix.model.rq.RqRefreshToken
import com.dordarix.network.api.RefreshAPI
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's HTTP clients and Retrofit services. Each call carries the stored access token
 * (`Authorization: JWT …`); a call refused with 401 has its token refreshed once through
 * [RefreshAPI] and is sent again.
 *
 * The base URLs that the app's start sets in [BuildConfigObject] name servers that can't be had
 * here: the setting [API_URL] (a system property, set by the API stand-in's start) says where the
 * API is; without it no call is made.
 */
class NetworkManager(private val buildConfigObject: BuildConfigObject, private val nbToken: NBToken) {

    private val plainClient: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val token = nbToken.getToken()
                chain.proceed(
                    if (token.isEmpty()) chain.request()
                    else chain.request().newBuilder().header(AUTHORIZATION, "JWT $token").build()
                )
            }).build()
    }

    /** The client of every API call: the token goes with it and is refreshed on a 401. */
    val client: OkHttpClient by lazy { plainClient.newBuilder().authenticator(TokenAuthenticator()).build() }

    /** Token refresh goes without the authenticator, so that a refused refresh ends there. */
    val refreshAPI: RefreshAPI by lazy { retrofit(baseUrl(""), plainClient).create(RefreshAPI::class.java) }

    val play: Retrofit by lazy { retrofit(baseUrl(""), client) }
    val stay: Retrofit by lazy { retrofit(baseUrl("stay-api/"), client) }
    val cdn: Retrofit by lazy { retrofit(baseUrl("cdn/"), client) }
    val airbridge: Retrofit by lazy { retrofit(baseUrl("airbridge/"), client) }

    private fun retrofit(url: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create()).build()

    /** Where the API of [path] (the play API at the root, stay, CDN, Airbridge beside it) is served. */
    private fun baseUrl(path: String): String {
        val root = System.getProperty(API_URL)
            ?: throw IllegalStateException(
                "$API_URL is not set: the API (${buildConfigObject.BaseURL}) can't be reached from here; start the API stand-in"
            )
        return root.trimEnd('/') + "/" + path
    }

    private inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            val request = response.request
            val sent = request.header(AUTHORIZATION) ?: return null
            if (response.priorResponse != null) return null
            synchronized(this) {
                val current = nbToken.getToken()
                if (current.isNotEmpty() && "JWT $current" != sent) {
                    return request.newBuilder().header(AUTHORIZATION, "JWT $current").build()
                }
                val refresh = nbToken.b().ifEmpty { return null }
                val data = runCatching {
                    runBlocking { refreshAPI.requestRefreshTokenInRetrofitChain(RqRefreshToken(refresh)) }
                }.getOrNull()?.data ?: return null
                val access = data.access ?: return null
                nbToken.d(access, data.expired_at, data.refresh)
                return request.newBuilder().header(AUTHORIZATION, "JWT $access").build()
            }
        }
    }

    companion object {
        const val API_URL = "dordarix.api.url"
        private const val AUTHORIZATION = "Authorization"
    }
}
