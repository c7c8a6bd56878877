/*
 * Builds an HTML page from the serialized items in the intent's "contentImages" extra and shows it
 * in a WebView below a toolbar. Each item adds an image paragraph, a centred text block, or both,
 * with values HTML-escaped. The pieces are collected in contentHtml, prefixed with a viewport meta
 * tag and full-width styles, and loaded as inline data. If no item produces markup, the activity
 * calls lC.e with a fixed message and goes back.
 */
package com.dordarix.dordarix.features.contentImage.more

import android.text.TextUtils
import android.view.LayoutInflater
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.internal.cB
import com.google.internal.l2
import com.google.internal.lC
import com.google.internal.z80
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.dordarix.R

class ContentImageMoreActivity : z80() {

    /**
     * Collects the generated markup. It starts empty, so the later emptiness check tells whether
     * any item contributed output.
     */
    private var contentHtml: String = ""

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return DataBindingUtil.inflate<l2>(
            layoutInflater, R.layout.activity_content_image_more, null, false
        )
    }


    override fun onInitBinding() {
        super.onInitBinding()
        (binding as l2).lifecycleOwner = this
        // The binding's toolbar becomes the action bar, so its up arrow is routed to
        // onSupportNavigateUp.
        setSupportActionBar((binding as l2).d)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        (binding as l2).e.text = "상품 정보"
        val cookieWebView = (binding as l2).c
        cookieWebView.isVerticalScrollBarEnabled = false
        val webSetting: WebSettings = cookieWebView.settings
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.displayZoomControls = false


        // Without this extra, nothing is loaded and the WebView stays blank.
        if (intent.hasExtra("contentImages")) {

            val contentImages =
                intent.getSerializableExtra("contentImages") as ArrayList<RpContentDetailRenewal.Data.ContentDetailImages>

            for (item in contentImages) {
                if (item.image != null) {
                    contentHtml += "<p style=\"margin: 0; padding: 0;\" >" +
                            "<img src =\"${TextUtils.htmlEncode(item.image.toString())}\"" + ">" +
                            "</p>"
                }
                if (!item.text.isNullOrBlank()) {
                    contentHtml += "<div style=\"padding: 0px 16px;\">" +
                            "<span style=\"font-family: NanumSquareOTFR; font-size: 14px; color: #333333 \">" +
                            "<p style=\"text-align: center;\">${
                                TextUtils.htmlEncode(item.text!!).replace("\n", "</br>").replace("\r", "</p>")
                            }</p>" +
                            "</span>" +
                            "</div>"
                }
            }

            // This is true when the list is empty or when no item had a non-null image or
            // non-blank text.
            if (contentHtml.isNullOrEmpty()) {
                lC.e(this, "정보 오류")
                onBackPressed()
            } else {
                // The viewport is locked at scale 1 with user zoom off, and images are sized to
                // the full viewport width.
                val data = arrayOf(
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1," +
                            " maximum-scale=1,viewport-fit=cover,user-scalable=no\" />",
                    "<style>html, body{width: 100vw; margin: 0;}img{width: 100vw;}</style>", contentHtml
                ).joinToString("")

                (binding as l2).c.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            }
        }

        (binding as l2).b.setOnClickListener(cB(0, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
