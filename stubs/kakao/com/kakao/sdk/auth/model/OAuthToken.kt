/* Stand-in for the Kakao SDK's sign-in token (com.kakao.sdk:v2-auth, not served here); see UserApiClient. */
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
