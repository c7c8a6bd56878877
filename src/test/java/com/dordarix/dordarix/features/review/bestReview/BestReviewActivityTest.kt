/*
 * Opens the best review screen for content 101 and review 1, once for each of two users. The first
 * user already has a useful mark on the review and withdraws it. The second user is the review's
 * writer, and the screen refuses the mark with a toast. The open helper builds a fresh activity
 * each time, so the second open sees the user switched by login.
 */
package com.dordarix.dordarix.features.review.bestReview

import android.app.Application
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.dordarix.dordarix.features.review.bestReview.play.screen.container.BestReviewActivity
import com.google.internal.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BestReviewActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = ReviewTestSupport.start()

    /** A content's best review, its useful mark taken back; the writer's own mark is refused. */
    @Test
    fun bestReviewShownAndMarked() {
        ReviewTestSupport.login("01098765432")
        val activity = open()
        val useful = activity.requireViewById<CheckBox>(R.id.reviewUsefulCheckBox)
        // The box starting checked shows that this user's mark came with the loaded review, and
        // waiting on it also waits for the load.
        ReviewTestSupport.waitFor("the best review") { useful.isChecked }
        assertEquals("haneul_mom · 잠실 점프업 키즈파크", activity.requireViewById<TextView>(R.id.bestReviewAuthor).text)
        useful.performClick()
        // Taking the mark back must both uncheck the box and bring the count in its label down to
        // 0, which shows exactly one mark was held.
        ReviewTestSupport.waitFor("the mark taken back") { !useful.isChecked && useful.text == "도움돼요 0" }

        // The user is switched before the second open, so the second screen loads as the writer.
        ReviewTestSupport.login("01012345678")
        val own = open()
        // Waits on the view model's reviewData instead of the box, so the click below comes after
        // the review has loaded.
        ReviewTestSupport.waitFor("the best review") { own.viewModel.reviewData.value != null }
        own.requireViewById<CheckBox>(R.id.reviewUsefulCheckBox).performClick()
        ReviewTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "도움돼요를 누를 수 없는 후기입니다." }
    }

    /**
     * Both keys go in as Int extras: content 101 and the selected review 1.
     */
    private fun open() = Robolectric.buildActivity(BestReviewActivity::class.java,
        Intent(AppGraph.application, BestReviewActivity::class.java).putExtra("CONTENT_PK", 101).putExtra("CONTENT_BEST_REVIEW_SELECT_Pk", 1)).setup().get()
}
