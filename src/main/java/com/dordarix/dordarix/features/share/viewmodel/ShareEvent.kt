/*
 * One-shot effects the share view model can emit: a toast message, or a short link paired with the
 * item being shared.
 */
package com.dordarix.dordarix.features.share.viewmodel

import android.net.Uri
import com.google.internal.BaseEvent
import com.google.internal.ShareItemDefine

sealed class ShareEvent : BaseEvent {
    data class ShowToast(val toast: String) : ShareEvent()
    data class SuccessDynamicLink(val link: Uri?, val shareItemDefine: ShareItemDefine) :
        ShareEvent()
}
