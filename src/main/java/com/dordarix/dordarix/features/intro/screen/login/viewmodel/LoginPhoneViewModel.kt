/*
 * Drives the phone login screen through two server calls, whose results reach the screen only as
 * events posted to the vw4 and wi7 holders. requestPhoneAuthentication sends an RqPhoneAuth in
 * PHONELOGIN mode through authRepository.c.q, with callbacks wrapped in ic4. requestPhoneLogin
 * builds an RqPhoneLogin from values held by authRepository and subscribes an lc4 callback to the
 * NetworkAPI loginPhone call.
 */
package com.dordarix.dordarix.features.intro.screen.login.viewmodel

import com.google.internal.c00
import com.google.internal.f75
import com.google.internal.fd4
import com.google.internal.g57
import com.google.internal.g65
import com.google.internal.i60
import com.google.internal.ic4
import com.google.internal.if7
import com.google.internal.lc4
import com.google.internal.mc4
import com.google.internal.sd
import com.google.internal.sh7
import com.google.internal.sk
import com.google.internal.uh7
import com.google.internal.vw4
import com.google.internal.wc
import com.google.internal.wi7
import com.google.internal.zi7
import com.dordarix.dordarix.core.model.requestModel.RqPhoneAuth
import com.dordarix.dordarix.core.model.requestModel.RqPhoneLogin
import com.dordarix.dordarix.core.model.responseModel.RpBase
import com.dordarix.dordarix.network.api.NetworkAPI

/**
 * 로그인시 휴대폰 번호를 입력받는 화면의 뷰 모델입니다.
 *
 * 휴대폰 번호를 입력받아 인증번호를 요청하는 기능을 담당합니다.
 *
 * @property authRepository API 서버 통신을 위한 인증 Repository
 * @property dordarixAccountManager 계정 관리 서비스
 * @property brazeAnalyticsUtils Braze 분석 서비스
 * @property airBridgeAnalyticsUtils AirBridge 분석 서비스
 * @property amplitudeAnalyticsUtils Amplitude 분석 서비스
 */
class LoginPhoneViewModel(
    val authRepository: mc4,
    val sessionStore: sh7,
    val appConfig: uh7,
    val dordarixAccountManager: g65,
    val brazeAnalyticsUtils: i60,
    val airBridgeAnalyticsUtils: wc,
    sharedPreferenceManager: if7,
    val amplitudeAnalyticsUtils: sd
) : c00() {
    var verifiedPhone: String? = null

    // 로그인 코드 및 관련 정보
    var loginCode: String? = null
    /**
     * Set only when an auth response has the MULTI_LOGIN code; other responses leave the previous
     * list in place.
     */
    var multiLoginNumbers: ArrayList<String>? = null

    // UI Events
    val loginSuccess = vw4<Unit>()
    val loginError = vw4<Unit>()

    init {
        // Instance created without being stored
        vw4<Unit>()
    }

    val registerSuccess = vw4<Unit>()
    val statusMessage = vw4<String>()
    val certificationNumber = vw4<String>()
    val isLoading = vw4<Boolean>()
    val clearRegisterEvent = wi7<Unit?>()
    val clearSecondEvent = wi7<Unit?>()
    val navigateToRegistration = vw4<Unit>()
    val errorText = vw4<String>()
    val navigateToVerification = wi7<Unit?>()
    val showNetworkError = wi7<Unit?>()
    val toastMessage = wi7<String>()
    val dismissLoading = wi7<Unit?>()

    /**
     * 휴대폰 번호 인증 요청 (기본 로그인)
     */
    fun requestPhoneAuthentication() {
        // loginCode stores the code as text, so a null response or null code stores the string
        // "null". dismissLoading is posted after loginSuccess on every success.
        val onSuccess: (RpBase?) -> Unit = { response: RpBase? ->
            loginCode = response?.code.toString()
            if(response?.code == fd4.MULTI_LOGIN.type) {
                multiLoginNumbers = response?.data as ArrayList<String>
            }
            loginSuccess.postValue(Unit)
            dismissLoading.postValue(null)
        }

        // Only the ERROR code raises loginError; any other code just ends loading.
        val onError: (code: String) -> Unit = { code: String ->
            if (code == fd4.ERROR.type) loginError.postValue(Unit)
            dismissLoading.postValue(null)
        }

        val rqPhoneAuth = RqPhoneAuth().apply {
            setMode(RqPhoneAuth.Mode.PHONELOGIN.value)
            setPhone_number(authRepository.a())
        }

        authRepository.c.q(
            rqPhoneAuth,
            ic4(
                onSuccess,
                onError
            )
        )
    }

    /**
     * 휴대폰 번호로 로그인 요청
     */
    fun requestPhoneLogin() {
        val clearRegisterCallback: () -> Unit = {
            clearRegisterEvent.postValue(null)
        }

        val clearSecondCallback: () -> Unit = {
            clearSecondEvent.postValue(null)
        }

        // The phone from f_2 is copied into the account manager before navigateToVerification is
        // posted.
        val verificationCallback: () -> Unit = {
            val phone = authRepository.f_2
            dordarixAccountManager.l = phone
            navigateToVerification.postValue(null)
        }

        val certificationCallback: (String) -> Unit = { number ->
            certificationNumber.postValue(number)
        }

        // Phone, username and certification number are all read from authRepository at call time.
        val requestModel = RqPhoneLogin().apply {
            setUser_phone(authRepository.a())
            setUsername(authRepository.e)
            setCertification_number(authRepository.a.j)
        }

        // lc4 receives the repository and the four callbacks in this order, with clear-second
        // before clear-register.
        val callback = lc4(
            authRepository,
            clearSecondCallback,
            clearRegisterCallback,
            verificationCallback,
            certificationCallback
        )

        val dordarixRetrofit: f75 = authRepository.c.a.get()
        // The Retrofit wrapper from authRepository.c.a builds the NetworkAPI, and the request is
        // subscribed on the g57.b scheduler.
        val loginRequest = (dordarixRetrofit.a(true, 2, true) as NetworkAPI)
            .loginPhone(requestModel)
            .subscribeOn(g57.b)
        val mainScheduler = sk.a()
        // zi7 pairs the request with the scheduler from sk.a() before the lc4 callback subscribes.
        zi7(loginRequest, mainScheduler).subscribe(callback)
    }
    
}
