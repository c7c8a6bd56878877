/*
 * Stand-in for the Kakao SDK's common models (com.kakao.sdk:v2-common, not served here): only what the
 * app's start hands to the SDK's settings object.
 */
package com.kakao.sdk.common.model

import android.content.Context
import com.google.internal.KakaoSdkConfig

/** The Kakao service hosts the SDK calls. */
open class ServerHosts {
    open val kauth: String = "kauth.kakao.com"
    open val kapi: String = "kapi.kakao.com"
}

/** Where the app is approved; the default is the individual type. */
open class ApprovalType {
    open var value: String? = null
}

data class SdkIdentifier(val customIdentifier: Int)

/** The app context the SDK works in: app key, its custom scheme and the SDK flavour. */
class ApplicationContextInfo(
    context: Context,
    val appKey: String,
    val customScheme: String,
    val sdkType: KakaoSdkConfig.SdkType,
    val sdkIdentifier: SdkIdentifier
) {
    val applicationContext: Context = context.applicationContext
}
