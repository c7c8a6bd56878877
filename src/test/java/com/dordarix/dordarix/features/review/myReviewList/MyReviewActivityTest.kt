/*
 * Tests the user's own review list in the two modes chosen by the STAY_REVIEW extra. The play mode
 * lists written reviews, starts ReviewWriteActivity from a row's edit button and deletes a row
 * after a confirm dialog. The stay mode walks a whole stay review: the rating step in
 * ReviewWriteElementActivity, then text and a cropped picture in StayReviewUpLoadActivity, then a
 * read back through the app graph. Robolectric only records started intents, so each next screen
 * is built by hand from the intent its predecessor's shadow holds.
 */
package com.dordarix.dordarix.features.review.myReviewList

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.dordarix.dordarix.features.review.myReviewList.screen.container.MyReviewActivity
import com.dordarix.dordarix.features.review.write.play.screen.container.ReviewWriteActivity
import com.dordarix.dordarix.features.review.write.stay.element.screen.container.ReviewWriteElementActivity
import com.dordarix.dordarix.features.review.write.stay.upload.screen.container.StayReviewUpLoadActivity
import com.google.internal.AppGraph
import com.google.internal.UO0
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Because a plain Application replaces the app's own here, setUp assigns NBApplication's static
 * context itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyReviewActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        ReviewTestSupport.start()
        ReviewTestSupport.login()
        // Assigned after start and login and before any screen opens, so every screen built in a
        // test sees the graph's application through NBApplication.
        NBApplication.nbApplicationContext = AppGraph.application
    }

    private fun open(stay: Boolean) = Robolectric.buildActivity(MyReviewActivity::class.java,
        Intent(AppGraph.application, MyReviewActivity::class.java).putExtra("STAY_REVIEW", stay)).setup().get()

    /**
     * Walks the whole view tree depth first and keeps the first shown view with id myReviewList;
     * isShown skips hidden views with that id. Null means no list is showing yet, which the waits
     * treat as not ready.
     */
    private fun rows(activity: Activity) = activity.window.decorView.let { root ->
        val lists = ArrayList<LinearLayout>()
        fun walk(v: View) { if (v.id == R.id.myReviewList && v.isShown) lists.add(v as LinearLayout); (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } } }
        walk(root)
        lists.firstOrNull()
    }

    /** The play tab: the user's reviews, one opened to edit and one deleted after the question. */
    @Test
    fun playReviewsEditedAndDeleted() {
        val activity = open(stay = false)
        // Two rows means the user's written play reviews have loaded.
        ReviewTestSupport.waitFor("my reviews") { rows(activity)?.childCount == 2 }
        val list = rows(activity)!!
        assertEquals("서울 아쿠아 플래닛", list.getChildAt(1).requireViewById<TextView>(R.id.myReviewTitle).text)
        list.getChildAt(0).requireViewById<View>(R.id.myReviewEdit).performClick()
        // Only the class of the started intent is checked; the edit screen itself is not built.
        assertEquals(ReviewWriteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Deleting asks first. Pressing the dialog's positive button confirms it, and the row
        // count then drops from 2 to 1.
        list.getChildAt(1).requireViewById<View>(R.id.myReviewDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ReviewTestSupport.waitFor("the review deleted") { rows(activity)?.childCount == 1 }
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast())
    }

    /** The stay tab: a stay to review, its parts rated (not before all are), the text (too short first), a picture, sent. */
    @Test
    fun writeAStayReview() {
        val tab = open(stay = true)
        // In stay mode the list holds one stay still to review, and its edit button starts the
        // rating step.
        ReviewTestSupport.waitFor("the stay to review") { rows(tab)?.childCount == 1 }
        rows(tab)!!.getChildAt(0).requireViewById<View>(R.id.myReviewEdit).performClick()
        val element = Robolectric.buildActivity(ReviewWriteElementActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        assertEquals("애월 키즈 풀빌라", element.requireViewById<TextView>(R.id.tvStayNameWrite).text)
        val parts = element.requireViewById<RecyclerView>(R.id.rvBodyReviewWrite)
        // The next button must start disabled, before any part is rated.
        ReviewTestSupport.waitFor("the next button held") { !element.requireViewById<View>(R.id.vUpdateWrite).isEnabled }
        // Gives each of the four parts five stars. The window is laid out before each lookup so
        // the holder at position i exists.
        for (i in 0 until 4) {
            ReviewTestSupport.layout(element.window.decorView)
            parts.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<View>(R.id.star5).performClick()
        }
        // Enabled only after the loop, once every part has a rating.
        ReviewTestSupport.waitFor("the next button") { element.requireViewById<View>(R.id.vUpdateWrite).isEnabled }
        element.requireViewById<View>(R.id.vUpdateWrite).performClick()

        val upload = Robolectric.buildActivity(StayReviewUpLoadActivity::class.java, shadowOf(element).nextStartedActivity).setup().get()
        val body = upload.requireViewById<RecyclerView>(R.id.rvBodyContents)
        // Lays out inside the poll because the parts arrive after the screen is built. Holder 1
        // carries the text field and holder 2 the photo part.
        ReviewTestSupport.waitFor("the parts") { ReviewTestSupport.layout(upload.window.decorView); body.findViewHolderForAdapterPosition(1) != null }
        val text = body.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<EditText>(R.id.stayReviewEdit)
        // A short text first, so the confirm is refused with the length-rule toast.
        text.setText("좋아요")
        upload.requireViewById<View>(R.id.vReviewConfirm).performClick()
        ReviewTestSupport.waitFor("the rule") { ShadowToast.getTextOfLatestToast() == "후기는 10자 이상 입력해주세요." }

        // The add-photo tap starts a picker for result. The test answers it with a 64-byte file it
        // writes into the cache, given as a file Uri.
        body.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.stayAddPhoto).performClick()
        ReviewTestSupport.waitFor("the gallery") { shadowOf(upload).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(upload).nextStartedActivityForResult
        val picked = File(upload.cacheDir, "stay.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picked file is then passed to UCropActivity for result. That activity is built from
        // the request, and its own result code and intent are handed back to the upload screen.
        val cropRequest = shadowOf(upload).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        shadowOf(upload).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // One thumbnail in the photo part shows the cropped picture was accepted.
        ReviewTestSupport.waitFor("the picture") {
            ReviewTestSupport.layout(upload.window.decorView)
            body.findViewHolderForAdapterPosition(2)?.itemView?.requireViewById<LinearLayout>(R.id.stayPhotoList)?.childCount == 1
        }

        // The longer text passes the rule. A successful send starts MyReviewActivity, which is
        // checked with peek so the intent stays queued.
        text.setText("바다가 보이는 방이 넓고 아이 욕조도 있어요.")
        upload.requireViewById<View>(R.id.vReviewConfirm).performClick()
        ReviewTestSupport.waitFor("the review sent") { shadowOf(upload).peekNextStartedActivity()?.component?.className == MyReviewActivity::class.java.name }
        // Reads the stay reviews back through the app graph. Afterwards nothing is left to write,
        // and the one written review has a 5.0 total from four five-star parts plus a text.
        val written = runBlocking { AppGraph.get(UO0::class.java).c.a().getStayReviewList(2).data!! }
        assertEquals(0, written.writableReview!!.size)
        assertEquals("5.0", written.writeReview!!.single().totalRating)
        assertFalse(written.writeReview!!.single().text.isNullOrEmpty())
    }
}
