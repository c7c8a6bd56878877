/*
 * Checks the two image screens a product detail leads to. DetailTestSupport starts the app graph
 * before each test, and the config gives a screen 1600dp tall. A play's detail opens
 * ContentImageMoreActivity, which loads the image list into a WebView as HTML; a list with nothing
 * to show makes it toast and finish. A room's detail opens DetailImageActivity, a Compose pager
 * whose page counter and close label are reached through semantics. compose() finds the Compose
 * root in the view tree, and node() finds the node that supports PageRight.
 */
package com.dordarix.dordarix.features.contentImage

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.dordarix.dordarix.R
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.contentImage.detail.container.DetailImageActivity
import com.dordarix.dordarix.features.contentImage.more.ContentImageMoreActivity
import com.dordarix.dordarix.features.productDetail.DetailTestSupport
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.started
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.tap
import com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container.StayRoomDetailActivity
import com.dordarix.model.rp.RpContentDetailRenewal
import com.google.internal.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The images of a product: a play's detail images on one page, a room's photos full screen, page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1600dp")
class ContentImagesTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = DetailTestSupport.start()

    @Test
    fun aPlaysDetailImagesOpenOnTheirPage() {
        // Opens play content 101 through its content_pk extra.
        val detail = Robolectric.buildActivity(PlayProductDetailActivity::class.java,
            Intent(AppGraph.application, PlayProductDetailActivity::class.java).putExtra("content_pk", "101")).setup().get()
        // The more link appears once the detail has loaded.
        DetailTestSupport.await { ScreenReader.texts(detail.window.decorView).contains("상품 정보 더보기") }
        tap(detail, "상품 정보 더보기")
        val started = started(detail)
        assertEquals(ContentImageMoreActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(ContentImageMoreActivity::class.java, started).setup().get()
        // lastLoadDataWithBaseURL holds the HTML the page passed to loadDataWithBaseURL, so
        // nothing has to render.
        val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // Each image URL from the contentImages extra must appear as an img tag's src, with the
        // exact spacing the page writes.
        val images = started.getSerializableExtra("contentImages") as ArrayList<*>
        (images as List<RpContentDetailRenewal.Data.ContentDetailImages>).forEach { assertTrue(html.contains("<img src =\"${it.image}\"")) }
    }

    @Test
    fun imagesWithNothingToShowAreRefused() {
        val intent = Intent(AppGraph.application, ContentImageMoreActivity::class.java)
            .putExtra("contentImages", arrayListOf(RpContentDetailRenewal.Data.ContentDetailImages(0, null, null, 0)))
        val page = Robolectric.buildActivity(ContentImageMoreActivity::class.java, intent).setup().get()
        // The page refuses during setup: it shows this toast and finishes.
        assertEquals("정보 오류", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRoomsPhotosPageOneByOneFullScreen() {
        // Check-in 100 days ahead keeps the stay's dates in the future whenever the test runs.
        val checkIn = LocalDate.now().plusDays(100)
        val room = Robolectric.buildActivity(StayRoomDetailActivity::class.java, Intent(AppGraph.application, StayRoomDetailActivity::class.java)
            .putExtra("accommodationId", "1001").putExtra("roomID", "R1").putExtra("adults", 2).putExtra("children", 0)
            .putExtra("checkIn", checkIn.toString()).putExtra("checkOut", checkIn.plusDays(1).toString())).setup().get()
        DetailTestSupport.await { ScreenReader.texts(room.window.decorView).contains("사진 보기") }
        tap(room, "사진 보기")
        val started = started(room)
        assertEquals(DetailImageActivity::class.java.name, started.component?.className)
        // The room has two photos, and both go to the gallery.
        assertEquals(2, started.getStringArrayListExtra("images")!!.size)

        val gallery = Robolectric.buildActivity(DetailImageActivity::class.java, started).setup().get()
        // The counter starts on page 1 of 2.
        assertTrue(ScreenReader.texts(gallery.window.decorView).contains("1 / 2"))
        // Searches depth first from the unmerged root for the first node offering PageRight.
        val pager = node(compose(gallery.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        // Runs PageRight the way an accessibility service would, without a swipe.
        pager.config[SemanticsActions.PageRight].action!!.invoke()
        DetailTestSupport.await { ScreenReader.texts(gallery.window.decorView).contains("2 / 2") }
        assertTrue(ScreenReader.texts(gallery.window.decorView).contains("2 / 2"))

        // The assertion requires tapCompose to report that it found and tapped the close label.
        assertTrue(ScreenReader.tapCompose(gallery.window.decorView, "✕"))
        assertTrue(gallery.isFinishing)
    }

    /**
     * Depth first: returns the view if it is a RootForTest, otherwise the first child subtree
     * holding one, or null when none does.
     */
    private fun compose(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }

    /** The pager: the node that pages right. */
    private fun node(n: SemanticsNode): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsActions.PageRight) != null } ?: n.children.firstNotNullOfOrNull { node(it) }
}
