/*
 * Shows a web page in a WebView, taking its title, URL and toolbar visibility from intent extras
 * that Launcher writes. onInitBinding sets up the view and enables JavaScript with two script
 * interfaces. It attaches a client, observes the view model for toasts and finish, then loads the
 * URL with extra headers. onResume points the shared injected bridge back at this activity and its
 * view model.
 */
package com.dordarix.dordarix.features.webView.basic

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import co.ab180.airbridge.Airbridge
import com.google.internal.M1
import com.google.internal.NB1
import com.google.internal.VR
import com.google.internal.hj
import com.google.internal.ij
import com.google.internal.im
import com.google.internal.kj
import com.google.internal.m80
import com.google.internal.rR1
import com.google.internal.uR1
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.webView.common.webview.BaseWebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BasicWebViewActivity : m80<M1>() {
    @Inject
    lateinit var bridgeManager: im
    private val viewModel: BaseWebViewViewModel by viewModels()

    private val titleExtra: String? by lazy {
        intent.getStringExtra(EXTRA_TITLE)
    }

    private val urlExtra: String? by lazy {
        intent.getStringExtra(EXTRA_URL)
    }

    /**
     * A missing extra, or a null toolbar passed to Launcher, reads as true.
     */
    private val toolbarExtra: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_TOOLBAR, true)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this

        intent.apply {
            // A blank or missing title leaves the layout's own title text.
            if (!titleExtra.isNullOrBlank()) {
                binding.c.text = titleExtra
            }

            binding.b(toolbarExtra)
        }

        binding.e.apply {
            // Remote debugging of page content is turned off when VR.d returns true for t(), and
            // on otherwise.
            if (VR.d(t())) {
                WebView.setWebContentsDebuggingEnabled(false)
            } else {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        binding.e.settings.apply {
            setJavaScriptCanOpenWindowsAutomatically(true)
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Lets a secure page load some plain-http content, as the platform's compatibility
            // mode allows.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            binding.e.isVerticalScrollBarEnabled = true
            domStorageEnabled = true
        }

        Airbridge.setJavascriptInterface(binding.e, getString(R.string.airbridge_web_token))
        // Page scripts reach bridgeManager through the global name android, so that name must
        // match what the page calls.
        binding.e.addJavascriptInterface(bridgeManager, "android")
        binding.e.webViewClient =
            rR1(
                this,
                uR1.BASIC_WEB_VIEW,
                kj(0, this),
            )

        viewModel.apply {
            showToast.observe(
                this@BasicWebViewActivity,
                ij(this),
            )

            finishLiveData.observe(
                this@BasicWebViewActivity
            ) {
                finish()
            }
        }

        binding.b.setOnClickListener(hj(this))

        // With no URL the WebView stays empty. The second argument is a map of extra HTTP headers
        // built by NB1.q.
        if (!urlExtra.isNullOrBlank()) {
            binding.e.loadUrl(
                urlExtra ?: "",
                NB1.q(
                    urlExtra,
                    u().c(),
                    t().a,
                )
            )
        }
    }

    /**
     * Runs on every resume, not only the first, so page calls made after returning to this screen
     * reach this activity and its viewModel.
     */
    override fun onResume() {
        super.onResume()
        // Point the JavaScript bridge at this screen again
        bridgeManager.c = this
        bridgeManager.d = uR1.BASIC_WEB_VIEW
        bridgeManager.e = viewModel
    }

    override fun initBinding(layoutInflater: LayoutInflater): M1 {
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_basic_webview,
            null,
            false
        )
    }

    object Launcher {

        fun start(
            context: Context,
            title: String?,
            loadUrl: String,
            toolbar: Boolean?,
        ) {
            context.startActivity(
                Intent(context, BasicWebViewActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_URL, loadUrl)
                    putExtra(EXTRA_TOOLBAR, toolbar)
                    putExtra(EXTRA_TITLE, title)

                    // If this activity is already on top of the task, the intent goes to that
                    // instance instead of starting another.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                },
            )
        }
    }

    companion object {
        /**
         * Shared by Launcher and the lazy readers above, so the keys must stay identical.
         */
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "loadUrl"
        private const val EXTRA_TOOLBAR = "toolbar"
    }
}
