/*
 * Creates a short share link through the repository and reports the outcome as one-shot effects
 * instead of UI state. createInitialState supplies ShareUiState(false), and onEvent ignores every
 * incoming event.
 */
package com.dordarix.dordarix.features.share.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.internal.BaseUiState
import com.google.internal.EventStateEffectViewModel as BaseViewModel
import com.google.internal.ShareItemDefine
import com.google.internal.ShareRepository
import com.google.internal.ShareUiEvent
import com.google.internal.ShareUiState
import com.google.internal.toErrorMessages
import com.dordarix.dordarix.features.share.viewmodel.ShareEvent.ShowToast
import com.dordarix.dordarix.features.share.viewmodel.ShareEvent.SuccessDynamicLink
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ShareViewModel(val repository: ShareRepository) :
    BaseViewModel<ShareUiEvent, BaseUiState, ShareEvent>() {

    override fun createInitialState(): BaseUiState = ShareUiState(false)

    override fun onEvent(event: ShareUiEvent) {

    }

    fun createDynamicLink(url: String, shareItemDefine: ShareItemDefine) {
        viewModelScope.launch {
            suspend { repository.getDynamicLink("exampleairbridge://$url") }.asFlow()
                .catch { ec -> sendEffect(ShowToast(ec.toErrorMessages().message)) }
                .collect {
                    // A missing data, tracking link or short URL becomes an empty string, so
                    // SuccessDynamicLink is still sent even when the response holds no link.
                    val shortLink = it.data?.trackingLink?.shortUrl.orEmpty()
                    sendEffect(SuccessDynamicLink(Uri.parse(shortLink), shareItemDefine))
                }
        }

    }
}
