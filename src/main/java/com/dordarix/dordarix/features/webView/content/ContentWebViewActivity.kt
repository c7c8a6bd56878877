/*
 * Shows an event page or a given URL in a web view and closes itself on request. `start` passes an
 * event pk or a paid event, and `startWithUrl` passes a title and URL. Each extra is read lazily.
 * `onInitBinding` runs `initContent`, which picks the content source, then `initWebView` and
 * `initEvent`. Observers of `ContentWebViewViewModel` then reload, load URLs and finish the
 * screen. The bridge is handed over on every resume, and file-chooser results come back through
 * `valueCallback` under request code 2000.
 */
package com.dordarix.dordarix.features.webView.content

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import co.ab180.airbridge.Airbridge
import com.google.internal.ActivityContentWebViewBinding
import com.google.internal.BaseActivity
import com.google.internal.BridgeManager
import com.google.internal.CommonWebViewClient
import com.google.internal.ContentWebChromeClient
import com.google.internal.DebugUtil
import com.google.internal.DeepLinkResultStore
import com.google.internal.WebViewType
import com.google.internal.isNotNullOrEmpty
import com.dordarix.model.rp.RpEvent
import com.dordarix.model.rp.RpHomeEventPaid
import com.dordarix.dordarix.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 이벤트 상세 화면
 */
@AndroidEntryPoint
internal class ContentWebViewActivity : BaseActivity<ActivityContentWebViewBinding>() {

    companion object {
        /**
         * Both starters add FLAG_ACTIVITY_NEW_TASK, so a context that is not an activity can
         * launch the screen.
         */
        fun start(context: Context,
                         pk: Int?,
                         paidEvent: RpHomeEventPaid.Data.PaidEvent? = null,
                         storeAnimation: Boolean = false,
                         toolbar: Boolean = true) {
            val intent = Intent(context, ContentWebViewActivity::class.java)
            intent.putExtra("pk", pk)
            intent.putExtra("paidEvent", paidEvent)
            intent.putExtra("storeAnimation", storeAnimation)
            intent.putExtra("toolbar", toolbar)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithUrl(
            context: Context, title: String?, url: String?, toolbar: Boolean
        ) {
            val intent =
                Intent(context, ContentWebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("loadUrl", url)
            intent.putExtra("toolbar", toolbar)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * When no pk extra is present this is 0. `initContent` uses it only when neither a load URL
     * nor a paid event was passed.
     */
    private val eventPk by lazy { intent.getIntExtra("pk", 0) }

    private val paidEvent by lazy {
        // The safe cast yields null when the extra is missing or of another type, which sends
        // `initContent` to the pk lookup.
        intent.getSerializableExtra("paidEvent") as? RpHomeEventPaid.Data.PaidEvent
    }

    private val storeAnimation by lazy { intent.getBooleanExtra("storeAnimation", false) }

    private val pageTitle by lazy { intent.getStringExtra("title") }

    /**
     * The default matches the starters' own `toolbar` default, so only an explicit false hides the
     * toolbar.
     */
    private val toolbar by lazy { intent.getBooleanExtra("toolbar", true) }

    val viewModel: ContentWebViewViewModel by viewModels()

    /**
     * Holds the loadUrl extra once `initContent` runs; it stays null on the event paths.
     */
    var url: String? = null

    @Inject
    lateinit var bridgeManager: BridgeManager

    override fun onInitBinding() {
        super.onInitBinding()
        // Lets LiveData used in the layout's bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.isSubScreen = false

        binding.viewModel = viewModel
        // The early return in `initContent` for a deep link only leaves that method, so web view
        // setup and observers below still run after `finish()` is called.
        initContent()
        initWebView()
        initEvent()

        // 종료 이벤트 수신 시 화면 종료
        lifecycleScope.launch {
            // Collection is tied to `lifecycleScope` and stops when the activity is destroyed.
            viewModel.appKillEvent.collectLatest {
                finish()
            }
        }

        lifecycleScope.launch {
            viewModel.ssoLoggedOutEvent.collectLatest {
                finish()
            }
        }

        binding.btnBack.setOnClickListener {
            // Back first steps through the web view's history and closes the screen only when
            // there is nothing to go back to.
            if (binding.web.canGoBack()) {
                binding.web.goBack()
            } else finish()
        }

        binding.btnHome.setOnClickListener {
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once, handing the bridge this activity and view model again
        // after returning from another screen.
        bridgeManager.offerWebNative(WebViewType.CONTENT_WEB_VIEW, this, viewModel)
    }

    override fun initBinding(inflater: LayoutInflater): ViewDataBinding {
        return ActivityContentWebViewBinding.inflate(inflater)
    }

    /**
     * 이벤트 내용 초기화
     */
    private fun initContent() {
        // title 이 있으면 명시적으로 넣기
        if (pageTitle.isNotNullOrEmpty()) {
            // Sets an event holding only the name. The paid-event path replaces it, and `getEvent`
            // replaces it once its response arrives.
            viewModel.eventData.value = RpEvent.Event(event_name = pageTitle)
        }
        binding.toolbar = toolbar

        // 딥링크로 열린 경우 결과 값을 저장하고 화면 종료
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                val result = uri.getQueryParameter("result")
                val reason = uri.getQueryParameter("reason")
                // Each parameter is saved only when the URI carries it; a missing one means `save`
                // is not called for that key.
                result?.let { DeepLinkResultStore.save(it, "result") }
                reason?.let { DeepLinkResultStore.save(it, "reason") }
            }
            finish()
            return
        }

        // A load URL takes precedence over a paid event and over the pk.
        url = intent.getStringExtra("loadUrl")
        url?.let {
            viewModel.getEventAuth()
            url = it
            // `post` defers loading until the view's message queue runs, which is after
            // `initWebView` has applied its settings and clients later in `onInitBinding`.
            binding.web.let { webView -> webView.post { webView.loadUrl(it) } }
        } ?: run {

            // A paid event is turned into event data locally, with no request. Without one, the
            // event is fetched by `eventPk`.
            paidEvent?.let { currentPaidEvent ->
                with(currentPaidEvent) {
                    viewModel.eventData.value = RpEvent.Event(
                        event_banner_image = paidEvent!!.eventBannerImage,
                        event_detail_image = paidEvent!!.eventDetailImage,
                        event_name = eventName,
                        event_thumbnail_image = eventThumbnailImage,
                        is_active = isActive,
                        link = link,
                        meta = RpEvent.Event.Meta(
                            link_image_url = meta?.linkImageUrl,
                            link_subtitle = meta?.linkSubtitle,
                            link_title = meta?.linkTitle
                        ),
                        pk = pk,
                        service_type = serviceType
                    )
                }
            } ?: run { viewModel.getEvent(pk = eventPk) }
        }
    }

    /**
     * viewModel onCallback 추가
     */
    private fun initEvent() {
        viewModel.apply {
            // Every new event value is posted on to `eventTrigger` through `forwardEvent`.
            eventData.observe(this@ContentWebViewActivity) { forwardEvent() }
            reloadRequest.observe(this@ContentWebViewActivity) { binding.web.reload() }
            noticeMessage.observe(this@ContentWebViewActivity) { }
            // Fed by `getEvent` with the event's link, so a fetched event loads its page here.
            urlData.observe(this@ContentWebViewActivity) { link -> binding.web.loadUrl(link) }
            pageEvent.observe(this@ContentWebViewActivity) { }
            eventTrigger.observe(this@ContentWebViewActivity) { }
            stringTrigger.observe(this@ContentWebViewActivity) { }
            moveStoreMenu.observe(this@ContentWebViewActivity) { }
            refreshTokenResult.observe(this@ContentWebViewActivity) { }
            reloadEvent.observe(this@ContentWebViewActivity) { binding.web.reload() }
            bridgeResult.observe(this@ContentWebViewActivity) { }
            messageEvent.observe(this@ContentWebViewActivity) { }
            finishRequest.observe(this@ContentWebViewActivity) { finish() }
        }
    }

    /**
     * 웹뷰 초기화
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.web.let { webView ->
            if (DebugUtil.isReleaseMode(currentContext())) WebView.setWebContentsDebuggingEnabled(false)
            else {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            // Clearing the cache and using LOAD_NO_CACHE makes every open fetch the page fresh.
            webView.clearCache(true)
            webView.settings.let {
                it.cacheMode = WebSettings.LOAD_NO_CACHE
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
                // Compatibility mode lets a secure page load some insecure subresources.
                it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                it.javaScriptCanOpenWindowsAutomatically = true
                it.loadWithOverviewMode = true
                it.useWideViewPort = true
            }

            Airbridge.setJavascriptInterface(webView, getString(R.string.airbridge_web_token))
            // The view model is supplied through a lambda, so the client reads it when it needs
            // it.
            webView.webViewClient = CommonWebViewClient(this, WebViewType.CONTENT_WEB_VIEW) { viewModel }
            webView.webChromeClient = ContentWebChromeClient(this)
            // The bridge is reachable from page scripts as `window.android`.
            webView.addJavascriptInterface(bridgeManager, "android")
        }
    }

    /**
     * Pending file-chooser callback; request code 2000 answers it once and clears it.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 1002 is only handed to the superclass.
            1002 -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
            2000 -> {
                // On cancel the callback receives null so the page's chooser completes, and it is
                // cleared so it cannot be answered twice.
                if (resultCode != RESULT_OK) {
                    if (valueCallback != null) {
                        valueCallback?.onReceiveValue(null)
                        valueCallback = null
                    }
                    super.onActivityResult(requestCode, resultCode, data)
                    return
                }
                try {
                    val dataString = data?.dataString
                    var results: Array<Uri?>? = null
                    // With no pending callback the result is dropped.
                    if (valueCallback == null) return
                    if (dataString != null) {
                        // Only the single URI in `dataString` is passed. A result without one
                        // delivers null, as a cancel does.
                        results = arrayOf(Uri.parse(dataString))
                    }
                    valueCallback?.onReceiveValue(results as Array<Uri>?)
                    valueCallback = null
                } catch (e: Exception) {
                    // 파일 선택 결과 전달 실패는 무시
                }
            }
        }
    }
}
