/*
 * Refreshes authentication tokens for a web view screen and reports the outcomes to the page and
 * the screen through LiveData, one-shot events and a shared flow. Each refresh reads a stored
 * refresh token from nbToken, requests a new token set from the remote repository, stores the
 * returned values back through nbToken.d, and then posts a result. getEventAuth loads the
 * signed-in user's data into userInfo.
 */
package com.dordarix.dordarix.features.webView.common.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BM1
import com.google.internal.SingleLiveEvent
import com.google.internal.yM1
import com.google.internal.FN1
import com.google.internal.Ki
import com.google.internal.Mv
import com.google.internal.OM1
import com.google.internal.SN0
import com.google.internal.UO0
import com.google.internal.YZ
import com.google.internal.dW0
import com.google.internal.hm
import com.google.internal.tr1
import com.google.internal.wj
import com.google.internal.wm1
import com.dordarix.model.rp.RpRefreshToken
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rq.RqRefreshToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch

open class BaseWebViewViewModel(
    private val authRepository: FN1,
    private val remoteRepository: wj,
    private val nbToken : SN0
) : Ki() {

    val refreshTokenResult = MutableLiveData<RpRefreshToken>()
    var userInfo: RpUserInfo.DataBean? = null
    val bridgeResult = MutableLiveData<dW0<String, hm>>()
    val reloadEvent = tr1<OM1>()
    val messageEvent = tr1<String>()

    init {
        // When nbToken.e() is true at construction, a refresh starts at once with isReload true,
        // so success posts reloadEvent rather than refreshTokenResult.
        if (nbToken.e()) {
            wm1.h(viewModelScope, null, null, {
                updateTokenAndReLoad(true)
            })
        }
    }

    /**
     * Replies go to bridgeResult paired with callbackId so the page can match each answer to its
     * request; a failed request posts BRIDGE_FAIL with hm.a(null).
     */
    fun getRefreshedAccessToken(callbackId : String){
        wm1.h(viewModelScope, null, null, {
            // nbToken.c() is used only when nbToken.b() returns an empty string.
            val refreshToken = nbToken.b().ifEmpty {
                nbToken.c()
            }
            YZ(
                BM1.b {
                    (remoteRepository.b as UO0).e.a().requestRefreshToken(RqRefreshToken(refreshToken))
                },
                {
                    bridgeResult.postValue(dW0(callbackId, hm("BRIDGE_FAIL", hm.a(null))))
                }
            ).let {
                // Tokens are stored before posting, so an observer reading nbToken on delivery
                // sees the new values; a response with null data posts nothing at all.
                Mv.d(it) { refresh ->
                    refresh.data?.let { refreshTokenData ->
                        nbToken.d(refreshTokenData.access, refreshTokenData.expired_at, refreshTokenData.refresh)
                        // The success payload prefixes the access token with "JWT ", so an access
                        // value of abc is sent as "JWT abc".
                        bridgeResult.postValue(dW0(callbackId, hm("BRIDGE_SUCCESS", hm.a("JWT ${refreshTokenData.access}"))))
                    }
                }
            }
        })
    }


    /**
     * Same request as getRefreshedAccessToken, but on success it posts reloadEvent when isReload
     * is true, and otherwise posts the whole response to refreshTokenResult.
     */
    fun updateTokenAndReLoad(isReload : Boolean){
        wm1.h(viewModelScope, null, null, {
            val refreshToken = nbToken.b().ifEmpty {
                nbToken.c()
            }
            YZ(
                BM1.b {
                    (remoteRepository.b as UO0).e.a().requestRefreshToken(RqRefreshToken(refreshToken))
                },
                { b_3.postValue(BM1.c(it).a) }
            ).let {
                Mv.d(it) { refresh ->
                    refresh.data?.let { refreshTokenData ->
                        nbToken.d(refreshTokenData.access, refreshTokenData.expired_at, refreshTokenData.refresh)
                        if(isReload) {
                            reloadEvent.postValue(Unit)
                        } else {
                            refreshTokenResult.postValue(refresh)
                        }
                    }
                }
            }
        })
    }

    /** A message for the screen to show. */
    val showToast = SingleLiveEvent<String>()
    val finishLiveData = SingleLiveEvent<Unit>()

    /** The user's session ended while the page was open. */
    val ssoLoggedOutEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    open fun reload() {
        reloadEvent.postValue(Unit)
    }

    /** Reads the signed-in user ([userInfo]) for the page; a session that has ended closes the screen. */
    fun getEventAuth() {
        // When nbToken.e() is false, no request is made and userInfo keeps its current value.
        if (!nbToken.e()) return
        wm1.h(viewModelScope, null, null, {
            // Errors of type yM1.a emit ssoLoggedOutEvent, and any other error posts its a text to
            // messageEvent; on success userInfo takes the response data, which may be null.
            BM1.b { authRepository.a() }
                .catch { error -> BM1.c(error).let { if (it is yM1.a) ssoLoggedOutEvent.emit(Unit) else messageEvent.postValue(it.a) } }
                .collect { userInfo = it.data }
        })
    }
}
