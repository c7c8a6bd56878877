/*
 * Runs the phone-number login request and the user-profile fetch, and reports each result to the
 * UI through LiveData events. Each method builds its request inside NetworkFlow.apiFlow, parses
 * any failure with NetworkFlow.parseError in catch, and handles the successful response in
 * collectLatest. getAuthorization records the response code and any multi-login options before it
 * posts success. getUserProfile does nothing unless nBToken reports a token; when it runs, it
 * saves the event push permission to preferences and matches the Firebase "event" topic
 * subscription to it.
 */
package com.dordarix.dordarix.features.intro.login.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.ApiError
import com.google.internal.BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.DeviceInfoProvider
import com.google.internal.EncodingUtil
import com.google.internal.KakaoAdAnalyticsUtils
import com.google.internal.LoginRepository
import com.google.internal.NBToken
import com.google.internal.NetworkFlow
import com.google.internal.PermissionChecker
import com.google.internal.ProfileRepository
import com.google.internal.ResponseCode
import com.google.internal.SharedPreferenceManager
import com.google.internal.SignUpRepository
import com.google.internal.SingleLiveValue
import com.google.internal.TermsRepository
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.network.api.NBAPI as NetworkAPI
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginPhoneViewModel constructor(
    val loginRepository: LoginRepository,
    val signUpRepository: SignUpRepository,
    val termsRepository: TermsRepository,
    val profileRepository: ProfileRepository,
    val deviceInfoProvider: DeviceInfoProvider,
    val permissionChecker: PermissionChecker,
    val nBToken: NBToken,
    val brazeAnalyticsUtils: BrazeAnalyticsUtils,
    val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils,
    val sharedPreferenceManager: SharedPreferenceManager,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    val kakaoAdAnalyticsUtils: KakaoAdAnalyticsUtils
) : BaseViewModel() {

    /**
     * Set only when the auth response code is MULTI_LOGIN; nothing here clears it, so any other
     * code leaves an earlier value in place.
     */
    var multiLoginOptions: ArrayList<String>? = null
    /**
     * Holds the code of the last successful auth response as a string; the error path does not
     * change it.
     */
    var responseCode: String? = null

    val loginSuccessEvent: MutableLiveData<Unit> = MutableLiveData()
    val loginErrorEvent: MutableLiveData<Unit> = MutableLiveData()
    val navigateEvent: MutableLiveData<Unit> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val profileErrorMessage: MutableLiveData<String> = MutableLiveData()
    val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadingEvent: SingleLiveValue<Unit> = SingleLiveValue()
    val hideLoadingEvent: SingleLiveValue<Unit> = SingleLiveValue()
    val retryEvent: MutableLiveData<Unit> = MutableLiveData()
    val phoneNumberMessage: MutableLiveData<String> = MutableLiveData()
    val showDialogEvent: SingleLiveValue<Unit> = SingleLiveValue()
    val dismissDialogEvent: SingleLiveValue<Unit> = SingleLiveValue()
    val tokenMessage: SingleLiveValue<String> = SingleLiveValue()
    val hideProgressEvent: SingleLiveValue<Unit> = SingleLiveValue()
    val profileLoadedEvent: SingleLiveValue<Unit> = SingleLiveValue()

    var phoneNumber: String = ""
    var password: String = ""

    /**
     * On both success and failure, hideProgressEvent is posted, so the progress indicator is
     * hidden whichever way the call ends.
     */
    fun getAuthorization() {
        viewModelScope.launch {
            val job = NetworkFlow.apiFlow {
                val rqPhoneAuth = RqPhoneAuth()
                rqPhoneAuth.mode = RqPhoneAuth.Mode.PHONELOGIN.value
                // The number comes from loginRepository, not from this class's phoneNumber field,
                // and is passed through EncodingUtil.encode before it is sent.
                rqPhoneAuth.phone_number = EncodingUtil.encode(loginRepository.phoneNumber)
                (loginRepository.apiProvider.retrofitProvider.get()
                    .createApi(true, 2, true) as NetworkAPI)
                    .phoneAuth(2, rqPhoneAuth)
            }

            job.catch { throwable ->
                // Only a server response carrying the error code is reported as a login error
                val parsedError = NetworkFlow.parseError(throwable)
                // The safe cast gives null for any non-server error, so those errors take the
                // generic errorMessage branch.
                val apiError = parsedError as? ApiError.ServerError
                if (apiError != null && apiError.code == ResponseCode.ERROR.type) {
                    loginErrorEvent.postValue(Unit)
                } else {
                    errorMessage.postValue(parsedError.message)
                }

                hideProgressEvent.postValue(null)
            }.collectLatest { rpData ->
                responseCode = rpData.code.toString()
                // With a MULTI_LOGIN response, the response data is taken as the list of login
                // options.
                if (rpData.code == ResponseCode.MULTI_LOGIN.type) {
                    multiLoginOptions = rpData.data as ArrayList<String>
                }
                // Success is posted for every response that reaches collect, MULTI_LOGIN included;
                // observers tell these cases apart by responseCode and multiLoginOptions.
                loginSuccessEvent.postValue(Unit)
                hideProgressEvent.postValue(null)
            }
        }
    }

    fun getUserProfile() {
        if (nBToken.hasToken()) {
            viewModelScope.launch {
                val job = NetworkFlow.apiFlow {
                    (profileRepository.apiProvider.retrofitProvider.get()
                        .createApi(true, 2, true) as NetworkAPI)
                        .getUserProfile(2)
                }

                job.catch { throwable ->
                    val apiError = NetworkFlow.parseError(throwable)
                    // A failed fetch only sets profileErrorMessage, so profileLoadedEvent is not
                    // posted in that case.
                    profileErrorMessage.postValue(apiError.message)
                }.collectLatest { rpUserProfile ->
                    val dataBean = rpUserProfile?.data
                    // If data or event_push_permission is null, the saved preference and the topic
                    // subscription are left unchanged, but profileLoadedEvent is still posted.
                    dataBean?.event_push_permission?.let { eventPushPermission ->
                        sharedPreferenceManager.setEventPushPermission(eventPushPermission)
                        // The topic matches the saved flag: true subscribes to "event" and false
                        // unsubscribes.
                        if (eventPushPermission) {
                            com.google.firebase.messaging.FirebaseMessaging.getInstance()
                                .subscribeToTopic("event")
                        } else {
                            com.google.firebase.messaging.FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("event")
                        }
                    }
                    profileLoadedEvent.postValue(Unit)
                }
            }
        }
    }
}
