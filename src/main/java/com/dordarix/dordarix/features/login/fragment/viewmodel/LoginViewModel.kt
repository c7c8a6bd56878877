/*
 * Routes login events to stepwise requests or a final submit, each in a viewModelScope coroutine,
 * starting from an OB0 state built with PB0.FIRST_STEP, two empty strings and false. It also loads
 * user info through a one-value flow that hands the result to a callback, and starts auto-login
 * only when nBToken.e() returns true.
 */
package com.dordarix.dordarix.features.login.fragment.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.internal.FB0
import com.google.internal.FN1
import com.google.internal.J5
import com.google.internal.OB0
import com.google.internal.PB0
import com.google.internal.Pl
import com.google.internal.Rp1
import com.google.internal.SN0
import com.google.internal.Tq1
import com.google.internal.Uq1
import com.google.internal.Uu1
import com.google.internal.e6
import com.google.internal.fR
import com.google.internal.ft1
import com.google.internal.iB0
import com.google.internal.LoginSteps as li
import com.google.internal.qT
import com.google.internal.tB0
import com.google.internal.tk0
import com.google.internal.xB0
import com.dordarix.model.rp.RpUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val repository: tB0,
    private val tokenRepository: Tq1,
    private val loginRepository: Uq1,
    private val authRepository: fR,
    private val userRepository: FN1,
    private val preferenceRepository: xB0,
    private val nBToken: SN0,
    private val brazeAnalyticsUtils: Pl,
    private val airBridgeAnalyticsUtils: J5,
    private val sharedPreferenceManager: Rp1,
    private val amplitudeAnalyticsUtils: e6,
    private val kakaoAdAnalyticsUtils: tk0
) : li() {

    val loginState = ft1<FB0>()

    var email = ""
    var password = ""


    override fun b(): Uu1 {
        return OB0(PB0.FIRST_STEP, "", "", false)
    }

    override fun c(event: qT) {

        // The cast throws ClassCastException for events that are not iB0; other iB0 subtypes fall
        // into else and are ignored.
        when (val handleEvent = event as iB0) {
            is iB0.a -> {
                // Each step runs in its own viewModelScope coroutine, cancelled when the ViewModel
                // is cleared; PB0 values other than the two steps do nothing.
                when (handleEvent.a) {
                    PB0.FIRST_STEP -> {
                        viewModelScope.launch {
                            requestFirstStep()
                        }
                    }
                    PB0.SECOND_STEP -> {
                        viewModelScope.launch {
                            requestSecondStep()
                        }
                    }
                    else -> {}
                }
            }
            is iB0.b -> {
                viewModelScope.launch {
                    submitLogin()
                }
            }
            else -> {}
        }
    }

    fun getUserInfo(callback: (RpUserInfo) -> Unit){
        viewModelScope.launch {
            // userRepository.a runs inside the flow so catch can swallow its exceptions; on
            // failure the callback is never invoked, on success it runs once.
            flow {
                val userInfo = userRepository.a()
                emit(userInfo)
            }.catch {

            }.collect { result ->
                callback.invoke(result)
            }
        }

    }

    fun autoLogin(){
        // Nothing happens when nBToken.e() returns false; no coroutine is started.
        if (nBToken.e()) {
            viewModelScope.launch {
                tryAutoLogin()
            }
        }
    }
}
