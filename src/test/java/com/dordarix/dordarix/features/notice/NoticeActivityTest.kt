/*
 * Covers NoticeActivity, NoticeDetailActivity and LicenseActivity, using MenuTestSupport for
 * setup, login, reading text, waiting and tapping. The list test signs in, checks the order of the
 * notices on screen, taps one and builds the detail from the started intent. The detail must load
 * that notice's page with a JWT Authorization header made from the current token, and its web
 * client must return the page body. A detail started without a notice extra loads nothing.
 */
package com.dordarix.dordarix.features.notice

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.license.screen.container.LicenseActivity
import com.dordarix.dordarix.features.notice.screen.container.NoticeActivity
import com.dordarix.dordarix.features.notice.screen.container.NoticeDetailActivity
import com.dordarix.dordarix.features.setting.MenuTestSupport
import com.dordarix.model.rp.RpNotice
import com.google.internal.AppGraph
import com.google.internal.NBToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = MenuTestSupport.start()

    /** The notices from the server, the fixed one first; a tap opens its page with the user's token; no notice, no page. */
    @Test
    fun noticeListAndDetail() {
        MenuTestSupport.login()
        val list = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val root = list.window.decorView
        MenuTestSupport.waitFor("the notices") { "서비스 이용약관 개정 안내" in MenuTestSupport.texts(root) }
        val texts = MenuTestSupport.texts(root)
        // indexOf compares positions in the screen's text order, so the fixed notice must come
        // before the other two, and those two keep this order.
        assertTrue(texts.indexOf("서비스 이용약관 개정 안내") < texts.indexOf("가을 맞이 할인 이벤트"))
        assertTrue(texts.indexOf("가을 맞이 할인 이벤트") < texts.indexOf("추석 연휴 고객센터 운영 안내"))

        MenuTestSupport.tap(root, "추석 연휴 고객센터 운영 안내")
        val opened = shadowOf(list).nextStartedActivity
        // The tapped notice arrives as a serializable extra with pk 2, and that pk appears in the
        // page URL below.
        val notice = opened.getSerializableExtra("notice") as RpNotice.Notice
        assertEquals(2, notice.pk)

        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, opened).setup().get()
        val web = shadowOf(detail.requireViewById<WebView>(R.id.webView))
        assertEquals("https://page.app.example/bridge/notice/2/", web.lastLoadedUrl)
        // The header is JWT, a space, and the token that getToken returns at check time.
        assertEquals("JWT " + AppGraph.get(NBToken::class.java).getToken(), web.lastAdditionalHttpHeaders["Authorization"])
        // the page as the web view gets it through the screen's client
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(web.lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = web.lastAdditionalHttpHeaders
        }
        // shouldInterceptRequest must return a response for this URL; the !! fails the test if it
        // returns null.
        val page = web.webViewClient.shouldInterceptRequest(detail.requireViewById(R.id.webView), request)!!
        assertTrue(page.data.bufferedReader().readText().contains("연휴 기간에는 채팅 상담만 운영합니다."))

        // An intent with no notice extra: the web view must get no URL at all.
        val none = Robolectric.buildActivity(NoticeDetailActivity::class.java, Intent(list, NoticeDetailActivity::class.java)).setup().get()
        assertNull(shadowOf(none.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** The licence screen lists the open-source notices; its back button closes it. */
    @Test
    fun licenseNotices() {
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        val text = activity.requireViewById<android.widget.TextView>(R.id.licenseText).text.toString()
        assertTrue(text.contains("OkHttp") && text.contains("Apache License 2.0"))
        assertEquals(activity.getString(R.string.toolbar_open_license), activity.requireViewById<android.widget.TextView>(R.id.toolbar_title).text.toString())
        val toolbar = activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
