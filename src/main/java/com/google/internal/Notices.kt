package com.google.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.notice.viewModel.NoticeViewModel
import com.dordarix.model.rp.RpNotice

/** A notice list's event; the list has none yet. */
interface NoticeEvent

/** The notices loaded, page by page as the server sent them; [isEnd]: no page follows. */
data class NoticeListState(val notices: List<List<RpNotice.Notice>>, val isEnd: Boolean)

/**
 * The notice list: fixed notices first, each with its category, title and day, marked when new;
 * a tap opens it ([onNoticeClick]); [viewModel] null takes the screen's own.
 */
@Composable
fun NoticeScreen(
    viewModel: NoticeViewModel?,
    onNoticeClick: (RpNotice.Notice) -> kotlin.Unit,
    onBack: () -> kotlin.Unit,
    onMessage: (String) -> kotlin.Unit,
) {
    val model = viewModel ?: screenViewModel<NoticeViewModel>()
    val state by model.uiState.collectAsState()
    val notices = state.notices.flatten()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("←", fontSize = 20.sp, modifier = Modifier.clickable { onBack() }.padding(end = 16.dp))
            Text(stringResource(R.string.toolbar_notice), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        if (notices.isEmpty()) {
            Text(stringResource(R.string.notice_empty), color = Color.Gray, modifier = Modifier.padding(24.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(notices, key = { it.pk }) { notice ->
                Column(Modifier.fillMaxWidth().clickable { onNoticeClick(notice) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Row {
                        Text(if (notice.fixing) "📌 ${notice.category_text}" else notice.category_text, color = Color(0xFF3D7BF7), fontSize = 12.sp)
                        if (notice.new) Text(" N", color = Color.Red, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                    Text(notice.title, fontSize = 15.sp, color = Color(0xFF212121))
                    Text(notice.posted_at, fontSize = 12.sp, color = Color.Gray)
                }
                Divider()
            }
        }
    }
}

/** Binding of `activity_compose` as the notice list names its view. */
class ActivityNoticeBinding(root: View) : SimpleDataBinding(root) {
    val composeView: ComposeView = root.requireViewById(R.id.compose_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityNoticeBinding(inflater.inflate(R.layout.activity_compose, null, false))
    }
}

/** Binding of `activity_notice_detail`: the tool bar ([appBar]) over the notice's page. */
class ActivityNoticeDetailBinding(root: View) : SimpleDataBinding(root) {
    val appBar = ToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val webView: WebView = root.requireViewById(R.id.webView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityNoticeDetailBinding(inflater.inflate(R.layout.activity_notice_detail, null, false))
    }
}

/** What a web page of the app is told of it: whether this is a development build, and this installation's id. */
class AppConfig(val isDev: Boolean, val appId: String)

/** Base of the notice page: the app's settings for its web page. */
abstract class DetailBindingActivity : BaseActivity<ViewDataBinding>() {
    fun appConfig() = AppConfig(AppGraph.get(BuildConfigObject::class.java).isDev, userSession().getDeviceUUID())
}

/** The headers a web page of the app is loaded with (see [NB1.q]). */
fun buildHeaders(url: String?, token: String?, appId: Any?): Map<String, String> = NB1.q(url, token, appId)

/**
 * A notice's page: its web links stay in the page; other links (phone, mail) open their apps. The
 * app's page host is reached where the API setting ([NetworkManager.API_URL]) points, as the API is.
 */
class NoticeWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (url.host !in PAGE_HOSTS) return null
        val root = System.getProperty(NetworkManager.API_URL) ?: return null
        val call = Request.Builder().url(root.trimEnd('/') + url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""))
        request.requestHeaders.forEach { (name, value) -> call.header(name, value) }
        return try {
            val response = client.newCall(call.build()).execute()
            val type = response.body?.contentType()
            WebResourceResponse(type?.let { "${it.type}/${it.subtype}" } ?: "text/html", type?.charset()?.name() ?: "utf-8",
                response.code, response.message.ifEmpty { "OK" }, response.headers.toMap(), response.body?.byteStream())
        } catch (e: IOException) {
            null
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, url))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private companion object {
        val PAGE_HOSTS = setOf("page.app.example", "page-dev.app.example")
        val client by lazy { OkHttpClient() }
    }
}
