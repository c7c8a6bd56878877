/*
 * Stand-in for the Naver Map SDK (com.naver.maps:map-sdk, not served here): the SDK's per-app settings,
 * which hold the client the app authenticates with. Nothing is sent anywhere.
 */
package com.naver.maps.map

import android.content.Context

class NaverMapSdk private constructor() {
    /** The API client the SDK would authenticate with; the stand-in only keeps it. */
    var client: NaverCloudPlatformClient? = null

    class NaverCloudPlatformClient(val clientId: String)

    companion object {
        private val sdk = NaverMapSdk()

        @JvmStatic fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context) = sdk
    }
}
