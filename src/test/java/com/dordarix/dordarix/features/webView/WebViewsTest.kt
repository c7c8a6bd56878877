/*
 * Tests the app's two web view screens against pages that ApiStandIn serves, after signing in
 * through CouponsTestSupport. Robolectric's WebView only records what is asked of it and loads
 * nothing. So page bodies are fetched with OkHttp, link taps are made by calling the web view
 * client by hand, and history entries are pushed into the shadow. The basic screen is checked for
 * its token header, its link handling and its back button. The content screen is checked for its
 * page, the script bridge it registers as "android", and the app links and result links it
 * receives.
 */
package com.dordarix.dordarix.features.webView

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.coupon.CouponsTestSupport
import com.dordarix.standin.ApiStandIn
import com.dordarix.dordarix.features.point.screen.container.PointActivity
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity
import com.dordarix.dordarix.features.webView.content.ContentWebViewActivity
import com.dordarix.dordarix.features.webView.content.ContentWebViewViewModel
import com.google.internal.ActivityContentWebViewBinding
import com.google.internal.BridgeManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewsTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * Base address ApiStandIn.start() returns; paths are added to it directly, so it has to end
     * with a slash.
     */
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CouponsTestSupport.start()
        // Set after CouponsTestSupport.start and before sign-in, so every test reads the same base
        // address.
        server = ApiStandIn.start()
        CouponsTestSupport.login("01012345678")
    }

    /**
     * Fetches a page's body outside the WebView; the !! fails if a response has no body.
     */
    private fun page(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** A link the page's user taps, as the web view hands it to its client. */
    private fun tap(web: WebView, link: String) = web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        // Taps are made to look like a user's tap on the main frame: a GET with a gesture and not
        // a redirect.
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /** A notice page from the stand-in with the user's token; a link in it loads in place; back goes back, then closes. */
    @Test
    fun basicWebViewGoesBackThroughItsHistory() {
        val first = server + "bridge/notice/1"
        // The extras give the screen its title, the page to load and a toolbar.
        val intent = Intent(app, BasicWebViewActivity::class.java).putExtra("title", "공지사항").putExtra("loadUrl", first).putExtra("toolbar", true)
        val activity = Robolectric.buildActivity(BasicWebViewActivity::class.java, intent).setup().get()
        val web = activity.binding.e
        assertEquals("공지사항", activity.binding.c.text)
        assertEquals(first, shadowOf(web).lastLoadedUrl)
        // The page is loaded with the user's token in an Authorization header that starts with
        // "JWT ".
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Authorization"]!!.startsWith("JWT "))

        // Takes the first href in the notice page, so the link tapped next is one the page really
        // has.
        val next = Regex("href=\"([^\"]+)\"").find(page(first))!!.groupValues[1]
        assertTrue(page(next).contains("가을 맞이 할인 이벤트"))
        // false means the web view is left to load this link in place.
        assertFalse(tap(web, next))
        assertTrue(tap(web, "https://other.example/page")) // another site's page leaves for the browser
        // The browser intent goes out from the application, so it is read from the application's
        // shadow.
        assertEquals(Uri.parse("https://other.example/page"), shadowOf(app).nextStartedActivity.data)
        // Returning false loads nothing in Robolectric, so the load is made by hand.
        web.loadUrl(next)
        listOf(first, next).forEach { shadowOf(web).pushEntryToHistory(it) } // as the engine records the pages loaded

        // With two pages in history, the toolbar button goes back once instead of closing.
        activity.binding.b.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        // Now nothing is left to go back to, so the same press finishes the activity.
        activity.binding.b.performClick()
        assertTrue(activity.isFinishing)
    }

    /** An event's page from the stand-in: its title, and its calls to the app (track, open a screen, share, close) reach the app. */
    @Test
    fun contentWebViewJoinsThePageToTheApp() {
        // pk 1 chooses the event, whose page is events/1.
        val intent = Intent(app, ContentWebViewActivity::class.java).putExtra("pk", 1)
        val activity = Robolectric.buildActivity(ContentWebViewActivity::class.java, intent).setup().get()
        val binding = activity.binding as ActivityContentWebViewBinding
        // The page address is set after the event loads, so the test waits for it.
        CouponsTestSupport.waitFor("the event's page") { shadowOf(binding.web).lastLoadedUrl == server + "events/1" }
        assertEquals("가을 실내 놀이 추천", binding.title.text)
        val html = page(server + "events/1")
        // The served page has to call all four bridge functions that are then invoked directly
        // below.
        listOf("android.trackEvent('event_participate'", "android.openScreen('exampleairbridge://point')", "android.share(", "android.close()")
            .forEach { assertTrue(it, html.contains(it)) }

        // The object the screen registered as "android", the name the page's script calls it by.
        val bridge = shadowOf(binding.web).getJavascriptInterface("android") as BridgeManager
        // Even with an arguments string that is not valid JSON, the event name still reaches the
        // view model.
        bridge.trackEvent("event_view", "{pk")
        assertEquals("event_view", activity.viewModel.pageEvent.value)
        bridge.trackEvent("event_participate", "{\"pk\": 1}")
        assertEquals("event_participate", activity.viewModel.pageEvent.value)
        bridge.openScreen("exampleairbridge://point")
        // The app link resolves to PointActivity through the application's package manager.
        assertEquals(PointActivity::class.java.name, shadowOf(app).nextStartedActivity.resolveActivity(app.packageManager).className)
        bridge.openScreen("exampleairbridge://nowhere")
        // A link to a screen the app doesn't know only shows a toast.
        assertEquals("열 수 없는 링크예요.", ShadowToast.getTextOfLatestToast())
        bridge.share("가을 실내 놀이 추천", server + "events/1")
        // Sharing starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        bridge.close()
        // The close is not finished when close() returns, so the test waits for it.
        CouponsTestSupport.waitFor("the close") { activity.isFinishing }
    }

    /** An app link in a page opens the app's own screen; a link back to the content web view hands it its result and closes. */
    @Test
    fun deepLinksOpenTheAppsScreens() {
        val activity = Robolectric.buildActivity(ContentWebViewActivity::class.java, Intent(app, ContentWebViewActivity::class.java).putExtra("pk", 1)).setup().get()
        val web = (activity.binding as ActivityContentWebViewBinding).web
        // true means the app handles the link itself instead of the web view.
        assertTrue(tap(web, "exampleairbridge://point"))
        assertEquals(PointActivity::class.java.name, shadowOf(app).nextStartedActivity.resolveActivity(app.packageManager).className)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleairbridge://webview?result=success&reason=verified"))
        // The result link is sent to the content web view itself, carrying result and reason in
        // its query.
        val result = Robolectric.buildActivity(ContentWebViewActivity::class.java, link.setClass(app, ContentWebViewActivity::class.java)).setup().get()
        assertTrue(result.isFinishing)
        // The result is saved to the deep_link_result preferences before the screen finishes.
        assertEquals("success", app.getSharedPreferences("deep_link_result", Context.MODE_PRIVATE).getString("result", null))
        assertEquals(View.VISIBLE, (result.binding as ActivityContentWebViewBinding).btnHome.visibility)
    }

    private val ContentWebViewActivity.viewModel: ContentWebViewViewModel get() = this.viewModel
}
