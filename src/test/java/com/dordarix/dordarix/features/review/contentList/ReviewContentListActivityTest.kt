/*
 * Opens ReviewContentListActivity the way the product page does, with a content key and a review
 * count, then checks its list. The checks cover the first order, a new order chosen from a dialog,
 * a useful mark on another user's review and a refusal on the user's own review. Adapter position
 * 0 is a header row that opens the order dialog, so review n sits at position n + 1.
 */
package com.dordarix.dordarix.features.review.contentList

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.dordarix.dordarix.features.review.contentList.play.screen.container.ReviewContentListActivity
import com.google.internal.AppGraph
import com.google.internal.B4
import com.google.internal.gg1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewContentListActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = ReviewTestSupport.start()

    /** As the product page opens it: a content's reviews, another order, a useful mark (and one refused on the user's own review). */
    @Test
    fun reviewsSortedAndMarkedUseful() {
        ReviewTestSupport.login()
        val intent = Intent(AppGraph.application, ReviewContentListActivity::class.java).putExtra("pk", 101).putExtra("reviewCount", 3)
        val activity = Robolectric.buildActivity(ReviewContentListActivity::class.java, intent).setup().get()
        // B4's b is the list itself; its adapter holds the reviews read in the checks below.
        val list = (activity.binding as B4).b
        val adapter = list.adapter as gg1
        ReviewTestSupport.waitFor("the reviews") { adapter.reviews.size == 3 }
        // Stars of 5, 5 and 4 show the first load is ordered by rating, highest first.
        assertEquals(listOf(5, 5, 4), adapter.reviews.map { it.stars })

        // View holders exist only after a layout pass, so the window is laid out again each time
        // before holders are looked up.
        ReviewTestSupport.layout(activity.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ReviewTestSupport.waitFor("the orders") { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Picks the second entry in the order dialog. Position and id are both 1, and null passes
        // no row view.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        // The new order must put pk 6 first; a different first review means the order did not
        // change.
        ReviewTestSupport.waitFor("the latest first") { adapter.reviews.firstOrNull()?.pk == 6 }
        ReviewTestSupport.layout(activity.window.decorView)
        // After the reorder, the header row's text names the order that was chosen.
        assertEquals("최신순", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)

        // Holder 1 is reviews[0], so its thumb-up count in the user's reaction goes to 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<TextView>(R.id.reviewUseful).performClick()
        ReviewTestSupport.waitFor("the mark") { adapter.reviews[0].user_reaction?.thumb_up_count == 1 }

        ReviewTestSupport.layout(activity.window.decorView)
        // Holder 3 is reviews[2], the signed-in user's own review; the expected result is the
        // refusal toast, not a count change.
        list.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<TextView>(R.id.reviewUseful).performClick()
        ReviewTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "내 리뷰에는 누를 수 없습니다." }
    }
}
