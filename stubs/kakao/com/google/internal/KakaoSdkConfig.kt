/*
 * Stand-in for the Kakao SDK's settings object (KakaoSdk of com.kakao.sdk:v2-common, not served here)
 * under the name the app's start uses: the settings the start writes, kept for the sign-in code.
 */
package com.google.internal

import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts

object KakaoSdkConfig {
    enum class SdkType { KOTLIN, RX_KOTLIN, FLUTTER }

    lateinit var applicationContextInfo: ApplicationContextInfo
    var hosts: ServerHosts = ServerHosts()
    var approvalType: ApprovalType = ApprovalType()
    var loggingEnabled = false
    var debugEnabled = false
}
