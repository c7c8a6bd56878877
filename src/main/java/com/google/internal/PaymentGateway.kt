package com.google.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.pg.PaymentLoadingActivity

/** The payment gateway's settings: its page [host] and the merchant [code]. */
class PaymentConfig(val host: String, val code: String, val isDebug: Boolean)

/** The signed-in user as the gateway's page knows them: their [token]. */
class UserSession(val token: String)

/** Base of the payment screens: their dialogs. */
abstract class BasePaymentActivity<B : ViewDataBinding> : BaseActivity<B>() {
    val dialogManager = PaymentDialogManager()
}

/**
 * Base of the payment gateway's web screen: the gateway's settings (its page is served beside the API,
 * under `pg/`), the user's session, and the screen's back handling.
 */
abstract class BasePaymentWebActivity<B : ViewDataBinding> : BasePaymentActivity<B>() {
    val paymentConfig: PaymentConfig by lazy {
        val api = System.getProperty(NetworkManager.API_URL).orEmpty().trimEnd('/')
        PaymentConfig("$api/pg/", getString(R.string.payment_merchant_code), AppGraph.get(BuildConfigObject::class.java).isDev)
    }

    val userSession: UserSession get() = UserSession(AppGraph.get(NBToken::class.java).getToken())

    var backPressCallback: OnBackPressedCallback? = null
        set(value) {
            field?.remove()
            field = value
            value?.let { onBackPressedDispatcher.addCallback(this, it) }
        }
}

object DebugChecker {
    fun isDebug(config: PaymentConfig) = config.isDebug
}

object UrlBuilder {
    /** The headers the gateway's page is asked with: the user's token and the merchant code. */
    fun buildHeaders(@Suppress("UNUSED_PARAMETER") url: String, token: String, code: String): Map<String, String> = buildMap {
        if (token.isNotEmpty()) put("Authorization", "JWT $token")
        put("Imp-Code", code)
    }
}

/**
 * The gateway page's way back to the app: a page that opens `dordarix://payment?result=…` hands the
 * result to the payment loading screen and the gateway screen closes.
 */
class PaymentWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = open(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = open(Uri.parse(url))

    private fun open(uri: Uri): Boolean {
        if (uri.scheme != APP_SCHEME) return false
        activity.startActivity(Intent(activity, PaymentLoadingActivity::class.java).setAction(Intent.ACTION_VIEW).setData(uri))
        activity.finish()
        return true
    }

    companion object {
        const val APP_SCHEME = "dordarix"
    }
}

/** Binding of `activity_payment_loading`: the spinner and its text. */
class ActivityPaymentLoadingBinding(root: View) : SimpleDataBinding(root) {
    val loadingText: TextView = root.requireViewById(R.id.loading_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPaymentLoadingBinding(inflater.inflate(R.layout.activity_payment_loading, null, false))
    }
}

/** Binding of `activity_payment_pg`: the gateway's page. */
class ActivityPaymentPgBinding(root: View) : SimpleDataBinding(root) {
    val webView: WebView = root.requireViewById(R.id.webView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPaymentPgBinding(inflater.inflate(R.layout.activity_payment_pg, null, false))
    }
}
