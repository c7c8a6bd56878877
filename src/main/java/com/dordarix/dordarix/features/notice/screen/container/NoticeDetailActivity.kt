/*
 * Shows one notice as a web page. The notice arrives as a serializable extra, its title goes into
 * the app bar, and its pk picks the page to load. The page is requested with headers built from
 * the session token and the app id. If the extra is missing or of another type, the title stays
 * empty and nothing is loaded. Up navigation, from the toolbar or the action bar, goes through the
 * back dispatcher.
 */
package com.dordarix.dordarix.features.notice.screen.container

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.ActivityNoticeDetailBinding
import com.google.internal.DetailBindingActivity
import com.google.internal.NoticeWebViewClient
import com.google.internal.buildHeaders
import com.dordarix.model.rp.RpNotice

/** 공지사항 상세 화면 Activity */
class NoticeDetailActivity : DetailBindingActivity() {

    /**
     * Read on first use in onInitBinding. The safe cast gives null instead of throwing when the
     * extra is absent or not an RpNotice.Notice.
     */
    private val notice by lazy {
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra("notice") as? RpNotice.Notice)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityNoticeDetailBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        (binding as ActivityNoticeDetailBinding).lifecycleOwner = this
        // A local copy of the lazy value lets the later null checks work on one stable reference.
        val notice = notice

        setSupportActionBar(null)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        (binding as ActivityNoticeDetailBinding).appBar.titleText.apply {
            text = notice?.title
            // The title text is set but starts fully transparent.
            alpha = 0f
        }
        (binding as ActivityNoticeDetailBinding).appBar.toolbar.setNavigationOnClickListener { onSupportNavigateUp() }

        notice?.let { notice ->
            val webView = (binding as ActivityNoticeDetailBinding).webView
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                webViewClient = NoticeWebViewClient(this@NoticeDetailActivity)
            }

            // The dev flag from appConfig only switches the host. Both URLs end in the notice pk,
            // so pk 42 gives a path ending in /bridge/notice/42/.
            val url =
                if (appConfig().isDev) {
                    "https://page-dev.app.example/bridge/notice/${notice.pk}/"
                } else {
                    "https://page.app.example/bridge/notice/${notice.pk}/"
                }

            // The headers are built for this exact url, with the current session token and the app
            // id.
            webView.loadUrl(
                url,
                buildHeaders(url, userSession().token(), appConfig().appId)
            )
        }
    }

    /**
     * Back handling has already run through the dispatcher, but the up action is reported as not
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
