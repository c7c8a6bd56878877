package com.google.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity
import com.dordarix.dordarix.features.webView.common.webview.BaseWebViewViewModel
import com.dordarix.dordarix.features.webView.content.ContentWebViewActivity
import com.dordarix.dordarix.features.webView.content.ContentWebViewViewModel

/** The app's web screens, as the JavaScript bridge and the web view client tell them apart. */
enum class WebViewType { BASIC_WEB_VIEW, CONTENT_WEB_VIEW }

typealias uR1 = WebViewType

/** The web screens' remote repository under the name the content web view passes it. */
typealias SharedPref = wj

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** A JavaScript bridge call's answer: its result [a] (`BRIDGE_SUCCESS` / `BRIDGE_FAIL`) and data [b]. */
class hm(val a: String, val b: Map<String, String?>) {
    companion object {
        /** The data of an answer that carries a token (the `Authorization` value). */
        fun a(token: String?): Map<String, String?> = mapOf("token" to token)
    }
}

object DebugUtil {
    /** Whether the app is a release build (not debuggable). */
    fun isReleaseMode(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
}

/** What the app's web pages are told of it: [a] this installation's device id; whether it is a release build. */
class WebAppInfo(val a: String, val isRelease: Boolean)

object VR {
    fun d(info: WebAppInfo): Boolean = info.isRelease
}

/** The results an app deep link brings back to the content web view (`result`, `reason`), kept on the device. */
object DeepLinkResultStore {
    fun save(value: String, key: String) {
        AppGraph.application.getSharedPreferences("deep_link_result", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}

/** Links from the app's web pages: app deep links open the app's own screens, web pages the basic web view. */
object WebLinks {
    /** The scheme of the app's own links (the one its share links are made with). */
    const val APP_SCHEME = "exampleairbridge"

    /** Opens [link]; false where neither the app nor another app takes it. */
    fun open(activity: Activity, link: Uri): Boolean = when (link.scheme) {
        "http", "https" -> {
            BasicWebViewActivity.Launcher.start(activity, null, link.toString(), true)
            true
        }
        APP_SCHEME -> AppGraph.get(NotificationHandlerManager::class.java).handle(link)
        else -> openOutside(activity, link)
    }

    private fun openOutside(activity: Activity, link: Uri): Boolean = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, link))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Opens a page of another site in the browser, or says that it can't be opened. */
    fun openInBrowser(activity: Activity, link: Uri) {
        if (!openOutside(activity, link)) ToastHelper.show(activity, activity.getString(R.string.web_link_unavailable))
    }

    /** Opens [link], or says that it can't be opened. */
    fun openOrTell(activity: Activity, link: Uri) {
        if (!open(activity, link)) ToastHelper.show(activity, activity.getString(R.string.web_link_unavailable))
    }
}

/**
 * The app's JavaScript interface (`window.android`) in its web screens; [offerWebNative] points it at
 * the screen showing ([c], its kind [d], its view model [e]). The page's calls run on the screen's thread.
 */
class BridgeManager(private val amplitude: AmplitudeAnalyticsUtils) {
    var c: Activity? = null
    var d: WebViewType? = null
    var e: BaseWebViewViewModel? = null

    fun offerWebNative(type: WebViewType, activity: Activity, viewModel: BaseWebViewViewModel) {
        c = activity
        d = type
        e = viewModel
    }

    private fun onScreen(action: (Activity, BaseWebViewViewModel) -> kotlin.Unit) {
        val activity = c ?: return
        val viewModel = e ?: return
        activity.runOnUiThread { action(activity, viewModel) }
    }

    /** Opens an app link or a web page; a link nothing takes is answered with a message. */
    @JavascriptInterface
    fun openScreen(link: String) = onScreen { activity, _ -> WebLinks.openOrTell(activity, Uri.parse(link)) }

    @JavascriptInterface
    fun share(title: String?, link: String) = onScreen { activity, _ ->
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(title, link).joinToString("\n"))
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.web_share)))
    }

    /** Closes the screen. */
    @JavascriptInterface
    fun close() = onScreen { _, viewModel ->
        if (viewModel is ContentWebViewViewModel) viewModel.requestFinish() else viewModel.finishLiveData.value = kotlin.Unit
    }

    /** The page's analytics event [name] with its properties (a JSON object; properties that aren't one are left out). */
    @JavascriptInterface
    fun trackEvent(name: String, properties: String?) = onScreen { _, viewModel ->
        val json = properties?.takeIf { it.isNotBlank() }?.let { runCatching { org.json.JSONObject(it) }.getOrNull() }
        amplitude.logEvent(name, json?.keys()?.asSequence()?.associateWith { json.get(it) }.orEmpty())
        (viewModel as? ContentWebViewViewModel)?.pageEvent?.value = name
    }

    @JavascriptInterface
    fun getRefreshedAccessToken(callbackId: String) = onScreen { _, viewModel -> viewModel.getRefreshedAccessToken(callbackId) }

    @JavascriptInterface
    fun showToast(message: String) = onScreen { _, viewModel -> viewModel.showToast.value = message }
}

typealias im = BridgeManager

/**
 * The web screens' client: pages of the site showing load in place, other sites' pages in the
 * browser (they don't get the bridge); other links (app deep links, other apps) are opened through
 * [WebLinks]. A page starting to load points the JavaScript bridge at this screen.
 */
class CommonWebViewClient(
    private val activity: Activity,
    private val type: WebViewType,
    private val viewModel: () -> BaseWebViewViewModel,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = open(view, request.url)

    override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
        AppGraph.get(BridgeManager::class.java).offerWebNative(type, activity, viewModel())
    }

    private fun open(view: WebView, link: Uri): Boolean {
        val web = link.scheme == "http" || link.scheme == "https"
        if (web && link.host == Uri.parse(view.url.orEmpty()).host) return false
        if (web) WebLinks.openInBrowser(activity, link) else WebLinks.openOrTell(activity, link)
        return true
    }
}

typealias rR1 = CommonWebViewClient

/** The basic web view's client's view model. */
class kj(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: BasicWebViewActivity) : () -> BaseWebViewViewModel {
    override fun invoke(): BaseWebViewViewModel = ViewModelProvider(activity)[BaseWebViewViewModel::class.java]
}

/** Shows the web view model's messages. */
class ij(@Suppress("UNUSED_PARAMETER") viewModel: BaseWebViewViewModel) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(AppGraph.application, value, Toast.LENGTH_SHORT).show()
    }
}

/** The basic web view's back button: back in the page's history, then the screen closes. */
class hj(private val activity: BasicWebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val web = activity.binding.e
        if (web.canGoBack()) web.goBack() else activity.finish()
    }
}

/** The content web view's file picker: the chosen file goes back to the page (request 2000). */
internal class ContentWebChromeClient(private val activity: ContentWebViewActivity) : WebChromeClient() {
    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        activity.valueCallback?.onReceiveValue(null)
        activity.valueCallback = callback
        val pick = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        return try {
            activity.startActivityForResult(pick, 2000)
            true
        } catch (e: ActivityNotFoundException) {
            activity.valueCallback = null
            false
        }
    }
}

/** The basic web view's base: the token store [u] and what its pages are told of the app [t]. */
abstract class m80<B : ViewDataBinding> : BaseActivity<B>() {
    fun u(): NBToken = AppGraph.get(NBToken::class.java)

    fun t(): WebAppInfo = WebAppInfo(u().getDeviceUUID(), DebugUtil.isReleaseMode(this))
}

/** Binding of `activity_basic_webview`: back button [b], title [c], web view [e]; [b] (a flag) shows the toolbar. */
class M1(root: View) : SimpleDataBinding(root) {
    @JvmField val b: View = root.requireViewById(R.id.basic_web_back)
    @JvmField val c: TextView = root.requireViewById(R.id.basic_web_title)
    @JvmField val e: WebView = root.requireViewById(R.id.basic_web_view)
    private val toolbar: View = root.requireViewById(R.id.basic_web_toolbar)

    fun b(show: Boolean) {
        toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/**
 * Binding of `activity_content_web_view`: the toolbar's back, home and close buttons and title, the
 * web view; [toolbar] shows the toolbar, [isSubScreen] hides home, [viewModel]'s event names the title.
 */
class ActivityContentWebViewBinding(root: View) : SimpleDataBinding(root) {
    val btnBack: View = root.requireViewById(R.id.content_web_back)
    val btnHome: View = root.requireViewById(R.id.content_web_home)
    val btnClose: View = root.requireViewById(R.id.content_web_close)
    val title: TextView = root.requireViewById(R.id.content_web_title)
    val web: WebView = root.requireViewById(R.id.content_web_view)
    private val toolbarLayout: View = root.requireViewById(R.id.content_web_toolbar)

    var toolbar: Boolean = true
        set(value) {
            field = value
            toolbarLayout.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isSubScreen: Boolean = false
        set(value) {
            field = value
            btnHome.visibility = if (value) View.GONE else View.VISIBLE
        }

    internal var viewModel: ContentWebViewViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.eventData?.observe(owner) { title.text = it?.event_name }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityContentWebViewBinding(inflater.inflate(R.layout.activity_content_web_view, null, false))
    }
}
