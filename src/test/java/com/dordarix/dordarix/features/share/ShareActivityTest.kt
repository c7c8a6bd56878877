/*
 * Checks ShareActivity for a content link and for a start without a model. With a ShareModel in
 * the intent, the sheet shows the title, and tapping the copy row puts a short link on the
 * clipboard and shows a toast. That link is then fetched over HTTP without following redirects, so
 * the Location header can be compared with the content's app link. Started with no extras, the
 * activity finishes at once.
 */
package com.dordarix.dordarix.features.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.setting.MenuTestSupport
import com.dordarix.dordarix.features.share.screen.container.ShareActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.HouseType
import com.google.internal.ShareModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = MenuTestSupport.start()

    /** A content's short link is made by the link service, copied, and leads to the content's app link; no content, no sheet. */
    @Test
    fun shareContentLink() {
        // A Content-type model whose last argument, "101", shows up again as the path of the app
        // link the short link points to.
        val model = ShareModel("잠실 점프업 키즈파크", "점프업", null, HouseType.Content, "101")
        val intent = Intent(AppGraph.application, ShareActivity::class.java).putExtra("model", model)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertTrue("잠실 점프업 키즈파크" in MenuTestSupport.texts(root))
        // The tap runs the row's compose click action and then idles the main looper.
        MenuTestSupport.tap(root, "링크 복사")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy finishes when its toast shows; only then is the clipboard read.
        MenuTestSupport.waitFor("the copied link") { ShadowToast.getTextOfLatestToast() == "링크가 복사되었습니다." }
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The link itself is the assert's message, so a failure shows what was copied.
        assertTrue(link, link.contains("/airbridge/l/"))
        val conn = URL(link).openConnection() as HttpURLConnection
        // Redirects are turned off so the first response's Location header can be read, rather
        // than the page at its end.
        conn.instanceFollowRedirects = false
        assertEquals("exampleairbridge://content/101", conn.getHeaderField("Location"))

        // No model extra means nothing to share, and the activity finishes at once.
        val none = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        assertTrue(none.isFinishing)
    }
}
