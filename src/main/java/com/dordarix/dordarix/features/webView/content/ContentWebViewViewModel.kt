package com.dordarix.dordarix.features.webView.content

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.NbToken
import com.google.internal.RpRepository
import com.google.internal.SharedPref
import com.google.internal.SingleLiveEvent
import com.google.internal.StateLiveData
import com.google.internal.WebRepository
import com.dordarix.model.rp.RpEvent
import com.dordarix.dordarix.features.webView.common.webview.BaseWebViewViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 이벤트 상세 ViewModel
 */
@HiltViewModel
internal class ContentWebViewViewModel @Inject constructor(
    repository: WebRepository,
    private val rpRepository: RpRepository,
    private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
    sharedPref: SharedPref,
    private val nbToken: NbToken,
) : BaseWebViewViewModel(repository, sharedPref, nbToken) {

    val eventData = StateLiveData<RpEvent.Event>()
    val noticeMessage = StateLiveData<String>()
    val reloadRequest = SingleLiveEvent<Unit>()
    val urlData = StateLiveData<String>()
    val eventTrigger = SingleLiveEvent<RpEvent.Event>()
    val stringTrigger = SingleLiveEvent<String>()
    val finishRequest = SingleLiveEvent<Unit>()

    /**
     * 웹 리로드 요청
     */
    override fun reload() {
        reloadRequest.postValue(null)
    }

    /**
     * 웹뷰에 EventData 전달
     */
    fun forwardEvent() {
        eventTrigger.postValue(eventData.value)
    }

    /**
     * 화면 종료 요청
     */
    fun requestFinish() {
        finishRequest.postValue(Unit)
    }
}
