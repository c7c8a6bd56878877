/*
 * Holds the state and one-shot events that `ContentWebViewActivity` observes, on top of
 * `BaseWebViewViewModel`. `reload`, `forwardEvent` and `requestFinish` post events that the
 * activity turns into reloads, event forwarding and closing. `getEvent` fetches an event by pk and
 * fills `eventData` and `urlData`.
 */
package com.dordarix.dordarix.features.webView.content

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BM1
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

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
        // `postValue` lets this be called from threads other than main.
        reloadRequest.postValue(Unit)
    }

    /**
     * 웹뷰에 EventData 전달
     */
    fun forwardEvent() {
        // Posts whatever is current, which is null if no event was set.
        eventTrigger.postValue(eventData.value)
    }

    /**
     * 화면 종료 요청
     */
    fun requestFinish() {
        finishRequest.postValue(Unit)
    }

    /** Closes the screen when it emits; nothing in the app emits it yet. */
    val appKillEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The analytics events the page sent. */
    val pageEvent = SingleLiveEvent<String>()
    val moveStoreMenu = SingleLiveEvent<Unit>()

    /** Reads the event [pk]: its name for the title, its page for the web view. */
    fun getEvent(pk: Int) {
        viewModelScope.launch {
            // A failure is caught and posted to `messageEvent`, leaving `eventData` and `urlData`
            // unchanged.
            BM1.b { rpRepository.dataSource.b.a().eventRequest(2, pk) }
                .catch { messageEvent.postValue(BM1.c(it).a) }
                .collect { rp ->
                    val event = rp.event ?: return@collect
                    eventData.value = event
                    // Only a non-null link is set, so the activity loads a page only for events
                    // that have one.
                    event.link?.let { urlData.value = it }
                }
        }
    }
}
