/*
 * Opens the payment page in a WebView. Merchant uid, reservation id and reservation number come
 * from intent extras. The WebView is set up for JavaScript, DOM storage, mixed content and
 * cookies, then loads a URL built from paymentConfig.host and those values. The headers come from
 * UrlBuilder with the session token and config code. Page navigation goes through
 * PaymentWebViewClient, and back presses go through BackPressCallback.
 */
package com.dordarix.dordarix.features.payment.pg

import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.google.internal.ActivityPaymentPgBinding
import com.google.internal.BackPressCallback
import com.google.internal.BasePaymentWebActivity
import com.google.internal.DebugChecker
import com.google.internal.PaymentWebViewClient
import com.google.internal.UrlBuilder

public class PaymentPGActivity : BasePaymentWebActivity<ActivityPaymentPgBinding>() {

    /**
     * These extras are read once, on first access. A missing string extra becomes an empty string,
     * and a missing reservation_id becomes 0.
     */
    val merchantUid: String by lazy {
        intent.getStringExtra("merchant_uid").orEmpty()
    }

    val reservationId: Int by lazy {
        intent.getIntExtra("reservation_id", 0)
    }

    val reservationNumber: String by lazy {
        intent.getStringExtra("reservation_number").orEmpty()
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityPaymentPgBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        binding.lifecycleOwner = this

        with(binding.webView) {
            // The client is set before loadUrl, so the first navigation already goes through it.
            webViewClient = PaymentWebViewClient(this@PaymentPGActivity)
            /** Enable JavaScript */
            settings.javaScriptEnabled = true

            /** Enable DOM storage. */
            settings.domStorageEnabled = true

            /** Set Web Contents Debugging. */
            WebView.setWebContentsDebuggingEnabled(DebugChecker.isDebug(paymentConfig))

            /** Allow passive mixed content only (compatibility mode). */
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            /** Enable third party cookie. */
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Inside with, this is the WebView, so third-party cookies are allowed only for this
            // WebView.
            cookieManager.setAcceptThirdPartyCookies(this, true)

            val stringBuilder = StringBuilder()
                .append(paymentConfig.host)
                .append("payment/?merchant_uid=")
                .append(merchantUid)
                .append("&reservation_id=")
                .append(reservationId)
                .append("&reservation_number=")
                .append(reservationNumber)
                .append("&app_theme=light")

            stringBuilder.toString().let { url ->
                loadUrl(url, UrlBuilder.buildHeaders(url, userSession.token, paymentConfig.code))
            }
        }

        // This is assigned after the page load starts, and it replaces any callback the base class
        // may hold.
        backPressCallback = BackPressCallback(2, this)
    }
}
