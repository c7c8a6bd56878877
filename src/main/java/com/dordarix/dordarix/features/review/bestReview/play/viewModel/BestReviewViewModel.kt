/*
 * Holds the best-review screen's state: a usefulChecked flag, tr1 holders for the review lists and
 * message ids, and the current review's data.
 */
package com.dordarix.dordarix.features.review.bestReview.play.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.Ki
import com.google.internal.tr1
import com.google.internal.wj
import com.dordarix.model.rp.RpContentReview

class BestReviewViewModel(val handle: wj) : Ki() {

    /**
     * Starts as false, so it is never null before a card is tapped.
     */
    val usefulChecked : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val reviews = tr1<RpContentReview>()
    val selectedReviews = tr1<RpContentReview>()

    val reviewData = MutableLiveData<RpContentReview.DataBean>()


    val messageId = tr1<Int>()
}
