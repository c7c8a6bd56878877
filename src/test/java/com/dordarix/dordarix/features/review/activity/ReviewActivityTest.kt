/*
 * Opens ReviewActivity with a content key passed as a string extra. It checks the reviews handed
 * to the list's gg1 adapter and their order, then checks that the back icon finishes the activity.
 * A second activity opened with a non-numeric key must end with the empty text shown.
 */
package com.dordarix.dordarix.features.review.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.review.ReviewTestSupport
import com.google.internal.AppGraph
import com.google.internal.gg1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = ReviewTestSupport.start()

    /**
     * The key goes in as a String extra, which is what lets the test also pass the non-numeric
     * "abc".
     */
    private fun open(pk: String) = Robolectric.buildActivity(ReviewActivity::class.java,
        Intent(AppGraph.application, ReviewActivity::class.java).putExtra("pk", pk)).setup().get()

    /** A content's reviews in the review fragment, newest first; a key that is no number shows none; back closes. */
    @Test
    fun contentReviewsInTheFragment() {
        val activity = open("101")
        val adapter = activity.requireViewById<RecyclerView>(R.id.reviewList).adapter as gg1
        // Polls because the reviews arrive asynchronously; a size of 3 is the full set for content
        // 101.
        ReviewTestSupport.waitFor("the reviews") { adapter.reviews.size == 3 }
        // Compares the exact pk sequence, so a right set of reviews in the wrong order still
        // fails.
        assertEquals(listOf(6, 2, 1), adapter.reviews.map { it.pk })
        activity.requireViewById<View>(R.id.backIv).performClick()
        assertTrue(activity.isFinishing)

        // A second screen is opened within the same test; only the empty text's visibility is
        // checked for it, not the adapter.
        val wrong = open("abc")
        ReviewTestSupport.waitFor("no reviews") { wrong.requireViewById<View>(R.id.emptyText).visibility == View.VISIBLE }
    }
}
