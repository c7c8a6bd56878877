package com.dordarix.dordarix.features.review.bestReview.play.viewModel

import com.google.internal.GK0
import com.google.internal.Ki
import com.google.internal.tr1
import com.google.internal.wj
import com.dordarix.model.rp.RpContentReview

class BestReviewViewModel(val handle: wj) : Ki() {

    val usefulChecked : GK0<Boolean> = GK0<Boolean>().apply { value = false }

    val reviews = tr1<RpContentReview>()
    val selectedReviews = tr1<RpContentReview>()

    val reviewData = GK0<RpContentReview.DataBean>()


    val messageId = tr1<Int>()
}
