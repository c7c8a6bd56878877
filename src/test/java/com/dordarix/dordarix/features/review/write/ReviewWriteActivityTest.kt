/*
 * Drives ReviewWriteActivity, which opens from a ReviewWriteEditModel in the REVIEW_MODEL extra,
 * through a rating step and then a text step with pictures. The first test writes a new review for
 * a used reservation; the second edits an existing one. Both read the result back through the app
 * graph's UO0 to confirm the server kept it. The step change is detected when reviewEdit appears,
 * so findViewById, which can return null, is polled instead of requireViewById.
 */
package com.dordarix.dordarix.features.review.write

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.dordarix.dordarix.features.review.write.play.screen.container.ReviewWriteActivity
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.google.internal.AppGraph
import com.google.internal.UO0
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewWriteActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = ReviewTestSupport.start()

    private fun open(model: ReviewWriteEditModel) = Robolectric.buildActivity(ReviewWriteActivity::class.java,
        Intent(AppGraph.application, ReviewWriteActivity::class.java).putExtra("REVIEW_MODEL", model)).setup().get()

    /**
     * Polls until the newest toast has exactly this text; the same text serves as the wait's
     * label.
     */
    private fun toast(text: String) = ReviewTestSupport.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    /** As the reservation's "write" button opens it: stars, a picture picked and cropped, the text (a parent without children rates none). */
    @Test
    fun writeAReviewForAUsedReservation() {
        // This number is the user whose lack of children the next wait relies on.
        ReviewTestSupport.login("01098765432")
        // A new review is described by reservation number, content name and use date, with no
        // review key set.
        val activity = open(ReviewWriteEditModel().apply {
            reservationNumber = "R20261101-0601"; contentName = "꼬마 셰프 쿠킹 클래스"; usedAt = "2026-11-01"
        })
        // This user has no children, so the children section ends hidden. Waiting for GONE also
        // waits for the load; null still counts as not ready.
        ReviewTestSupport.waitFor("the children") { activity.findViewById<View>(R.id.childrenTitle)?.visibility == View.GONE }
        // Next with no stars is refused with a toast, and the screen stays on the rating step.
        activity.requireViewById<TextView>(R.id.nextButton).performClick()
        toast("별점을 선택해주세요.")
        // Four stars set the label text checked on the next line.
        activity.requireViewById<TextView>(R.id.star4).performClick()
        assertEquals("만족스러웠어요", activity.requireViewById<TextView>(R.id.starsLabel).text)
        activity.requireViewById<TextView>(R.id.nextButton).performClick()
        ReviewTestSupport.waitFor("the text step") { activity.findViewById<EditText>(R.id.reviewEdit) != null }

        activity.requireViewById<TextView>(R.id.addPhoto).performClick()
        // The file is written before the picker result is delivered, so the Uri points at real
        // bytes when the screen reads it.
        val picked = File(activity.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picked picture goes to UCropActivity for result. Building that activity and handing
        // its result code and intent back completes the crop.
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // One thumbnail after the crop round trip.
        ReviewTestSupport.waitFor("the picture") { activity.requireViewById<LinearLayout>(R.id.photoList).childCount == 1 }

        activity.requireViewById<EditText>(R.id.reviewEdit).setText("좋아요")
        activity.requireViewById<TextView>(R.id.submitButton).performClick()
        // The short text is refused by the length rule before anything is sent.
        toast("후기는 10자 이상 입력해주세요.")
        activity.requireViewById<EditText>(R.id.reviewEdit).setText("선생님이 친절하고 아이가 직접 만든 쿠키를 좋아했어요.")
        activity.requireViewById<TextView>(R.id.submitButton).performClick()
        // A success toast, after which the screen finishes itself.
        toast("후기가 등록되었습니다.")
        ReviewTestSupport.waitFor("the screen to close") { activity.isFinishing }

        // Reads the user's reviews back. The new one is found by content pk 103 and must keep 4
        // stars and the one picture.
        val mine = runBlocking { AppGraph.get(UO0::class.java).b.a().getMyReviews(2).data!! }
        val written = mine.first { it.content?.pk == 103 }
        assertEquals(4.0, written.stars, 0.0)
        assertEquals(1, written.images?.size)
    }

    /** As the "edit" button opens it: the review as it stands, a child's rating and the text changed. */
    @Test
    fun editOnesReview() {
        ReviewTestSupport.login()
        // An edit needs only the review key and the EDIT type; the rest comes from the loaded
        // review.
        val activity = open(ReviewWriteEditModel().apply { reviewPk = "1"; reviewType = ReviewWriteEditModel.ReviewType.EDIT })
        // Two child rows mean the existing review has loaded.
        ReviewTestSupport.waitFor("the review") { activity.findViewById<LinearLayout>(R.id.childrenList)?.childCount == 2 }
        assertEquals("잠실 점프업 키즈파크", activity.requireViewById<TextView>(R.id.contentName).text)
        // Changes the first child's rating before moving to the text step.
        activity.requireViewById<LinearLayout>(R.id.childrenList).getChildAt(0).requireViewById<TextView>(R.id.childBest).performClick()
        activity.requireViewById<TextView>(R.id.nextButton).performClick()
        ReviewTestSupport.waitFor("the text step") { activity.findViewById<EditText>(R.id.reviewEdit) != null }
        // The text field starts with the stored review text, so the edit begins from the saved
        // version.
        assertEquals("아이가 세 시간 내내 뛰어놀았어요. 보호자 휴게 공간도 넓어요.", activity.requireViewById<EditText>(R.id.reviewEdit).text.toString())
        activity.requireViewById<EditText>(R.id.reviewEdit).setText("두 번째 방문도 좋았어요. 주차가 편해요.")
        activity.requireViewById<TextView>(R.id.submitButton).performClick()
        toast("후기가 수정되었습니다.")
        // Reads review 1 back to confirm the new text was saved.
        val review = runBlocking { AppGraph.get(UO0::class.java).b.a().getReviews(2, "1").data!! }
        assertEquals("두 번째 방문도 좋았어요. 주차가 편해요.", review.text)
    }
}
