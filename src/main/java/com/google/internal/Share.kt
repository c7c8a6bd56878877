package com.google.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.share.viewmodel.ShareEvent
import com.dordarix.dordarix.features.share.viewmodel.ShareViewModel

/** Base of the share screen: the analytics it reports shares to. */
abstract class Ma0 : BaseActivity<ViewDataBinding>() {
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils get() = AppGraph.get(AmplitudeAnalyticsUtils::class.java)
}

/** What is shared ([ShareModel]) and its kind, under their short names. */
typealias xp1 = ShareModel
typealias Kp1 = HouseType

/** The ways a link is shared: [type] is what analytics are told, [title] the button's text. */
enum class ShareItemDefine(val type: String, val title: Int) {
    LINK_COPY("link", R.string.share_link_copy),
    MORE("more", R.string.share_more),
}

/** An event of the share screen; it sends none yet. */
interface ShareUiEvent

/** A screen state. */
interface BaseUiState

/** A one-off effect a view model sends its screen. */
interface BaseEvent

data class ShareUiState(val isLoading: Boolean) : BaseUiState

/** `BaseViewModel<E, S, F>`: event, state, effect. Import as BaseViewModel where a screen uses this form. */
abstract class EventStateEffectViewModel<E, S, F> : MviViewModel<S, E>()

/** A failed call as the screen tells it ([yM1.message]). */
fun Throwable.toErrorMessages(): yM1 = BM1.c(this)

/** The app link of what [model] shows: its kind and its key. */
private fun deepLinkPath(model: ShareModel) = when (model.houseType) {
    HouseType.Content -> "content"
    HouseType.Stay -> "stay"
    HouseType.Event -> "event"
} + "/" + model.url

/** The share sheet. */
object Bp1 {
    /**
     * [model]'s title and the ways to share it; each makes the short link of [model] first
     * ([ShareViewModel.createDynamicLink]), then copies it or hands it to the phone's share sheet;
     * [onShared] gets (model, way), [onMessage] the sheet's messages, [onClose] the close tap.
     */
    @Composable
    fun b(
        model: ShareModel,
        viewModel: ShareViewModel?,
        onClose: () -> kotlin.Unit,
        onShared: (dW0<Any, Any>) -> kotlin.Unit,
        onMessage: (String) -> kotlin.Unit,
    ) {
        val vm = viewModel ?: screenViewModel<ShareViewModel>()
        val context = LocalContext.current
        val copied = stringResource(R.string.share_link_copied)
        LaunchedEffect(vm) {
            vm.effect.collect { effect ->
                when (effect) {
                    is ShareEvent.ShowToast -> onMessage(effect.toast)
                    is ShareEvent.SuccessDynamicLink -> {
                        val link = effect.link?.toString().orEmpty()
                        when (effect.shareItemDefine) {
                            ShareItemDefine.LINK_COPY -> {
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText(model.title, link))
                                onMessage(copied)
                            }
                            ShareItemDefine.MORE -> context.startActivity(Intent.createChooser(
                                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, listOfNotNull(model.title, link).joinToString("\n")),
                                model.title,
                            ))
                        }
                        onShared(dW0(model, effect.shareItemDefine.type))
                    }
                }
            }
        }
        Box(Modifier.fillMaxSize().background(Color(0x99000000))) {
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White).padding(20.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.share_title), fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text("✕", fontSize = 17.sp, modifier = Modifier.clickable { onClose() })
                }
                Text(model.title.orEmpty(), color = Color(0xFF616161), modifier = Modifier.padding(vertical = 8.dp))
                Row(Modifier.fillMaxWidth()) {
                    ShareItemDefine.values().forEach { way ->
                        Text(stringResource(way.title), modifier = Modifier.weight(1f).clickable { vm.createDynamicLink(deepLinkPath(model), way) }.padding(12.dp))
                    }
                }
            }
        }
    }
}
