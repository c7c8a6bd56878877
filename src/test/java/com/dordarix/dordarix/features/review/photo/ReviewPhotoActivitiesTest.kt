/*
 * Tests the review picture screens. The first test opens ReviewPhotoListActivity for content 101
 * with an image count of 2. It taps the second picture, builds ReviewPhotoDetailActivity from the
 * intent started for result, and checks the review text and writer shown there. The second test
 * builds StayReviewPhotoDetailActivity directly from an RpStayReview and one of its images.
 */
package com.dordarix.dordarix.features.review.photo

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.dordarix.dordarix.features.review.photo.play.detail.screen.container.ReviewPhotoDetailActivity
import com.dordarix.dordarix.features.review.photo.play.list.screen.container.ReviewPhotoListActivity
import com.dordarix.dordarix.features.review.photo.stay.detail.screen.container.StayReviewPhotoDetailActivity
import com.google.internal.AppGraph
import com.google.internal.J4
import com.google.internal.StayReviewResponse.Data.Body.ReviewGroup.RpStayReview
import com.google.internal.xg1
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewPhotoActivitiesTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = ReviewTestSupport.start()

    /** As the product page opens them: a content's review pictures, then one picture with its review. */
    @Test
    fun photoListThenDetail() {
        val intent = Intent(AppGraph.application, ReviewPhotoListActivity::class.java).putExtra("CONTENT_PK", 101).putExtra("CONTENT_REVIEW_IMAGE_COUNT", 2)
        val list = Robolectric.buildActivity(ReviewPhotoListActivity::class.java, intent).setup().get()
        // J4's c is the picture grid, whose xg1 adapter holds the loaded items.
        val grid = (list.getBinding() as J4).c
        // Polls because the pictures load asynchronously; two items match the count extra.
        ReviewTestSupport.waitFor("the pictures") { (grid.adapter as xg1).items.size == 2 }
        // The count text ends in 2 for the two pictures.
        assertEquals("사진 모아보기 2개", list.requireViewById<TextView>(R.id.photoCountText).text)

        ReviewTestSupport.layout(list.window.decorView)
        // Holders exist only after the layout above; position 1 is the second picture.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivityForResult
        // The detail is started for result with request code 1001. The test checks that code,
        // builds the detail from the intent and never returns a result to the list.
        assertEquals(1001, next.requestCode)
        val detail = Robolectric.buildActivity(ReviewPhotoDetailActivity::class.java, next.intent).setup().get()
        // The review text fills in asynchronously, so each poll lays the window out again before
        // reading it.
        ReviewTestSupport.waitFor("the review of the picture") {
            ReviewTestSupport.layout(detail.window.decorView)
            detail.requireViewById<TextView>(R.id.reviewMoreTv).text.isNotEmpty()
        }
        assertEquals("트램펄린 존이 넓고 안전요원이 많아서 안심했어요.", detail.requireViewById<TextView>(R.id.reviewMoreTv).text)
        // The writer line joins the nickname and the content name with a slash.
        assertEquals("sleepy_bear/잠실 점프업 키즈파크", detail.requireViewById<TextView>(R.id.reviewerText).text)
    }

    /** A stay review's pictures: its texts, the picture chosen, and the texts hidden by a tap on a picture. */
    @Test
    fun stayPhotoDetail() {
        // Two images with keys 1 and 2 make up the review's pictures.
        val images = listOf(RpStayReview.Image(1, "a.png"), RpStayReview.Image(2, "b.png"))
        val review = RpStayReview(5, "애월 키즈 풀빌라", "오션뷰 패밀리룸", "바다가 보이는 방", "2026-11-03", "haneul_mom", images)
        // The IMAGE extra is the second of the two images, so the index label reads 2 / 2.
        val intent = Intent(AppGraph.application, StayReviewPhotoDetailActivity::class.java).putExtra("REVIEW", review).putExtra("IMAGE", images[1])
        val activity = Robolectric.buildActivity(StayReviewPhotoDetailActivity::class.java, intent).setup().get()
        assertEquals("2 / 2", activity.requireViewById<TextView>(R.id.tvIndex).text)
        assertEquals("haneul_mom", activity.requireViewById<TextView>(R.id.tvCreator).text)
        ReviewTestSupport.layout(activity.window.decorView)
        // Tapping the picture at position 1 must hide the overlay with the texts while the
        // activity stays open.
        activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ReviewTestSupport.waitFor("the texts hidden") { !activity.requireViewById<android.view.View>(R.id.layoutOverlay).isShown }
        assertFalse(activity.isFinishing)
    }
}
