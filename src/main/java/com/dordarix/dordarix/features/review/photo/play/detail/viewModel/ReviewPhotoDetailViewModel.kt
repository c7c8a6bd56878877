package com.dordarix.dordarix.features.review.photo.play.detail.viewModel

import com.google.internal.GK0
import com.google.internal.H50
import com.google.internal.Ki
import com.google.internal.dW0
import com.google.internal.lK1
import com.google.internal.tr1
import com.dordarix.model.rp.RpContentReviewPhotos
import com.dordarix.model.rp.RpReview

import java.util.ArrayList

class ReviewPhotoDetailViewModel(
    val savedStateHandle: H50
) : Ki() {
    // positions
    val photoPosition = GK0<dW0<Int, Int>>()
    val detailPosition = GK0<dW0<Int, Int>>()

    // outputs
    val review = GK0<RpReview>()
    val photos = GK0<ArrayList<RpContentReviewPhotos.DataBean?>>()
    val allPhotos = GK0<ArrayList<RpContentReviewPhotos.DataBean?>>()
    val loading = GK0<Boolean>()
    val retryVisible = GK0<Boolean>()

    // labels
    val photoPositionLabel = lK1.a(photoPosition) { "${it.c + 1}/${it.b}" }
    val detailPositionLabel = lK1.a(detailPosition) { "${(it.c ?: 1) + 1}/${(it.b ?: 1)}" }
    val reviewerLabel = lK1.a(review) { "${it.data?.author}/${it.data?.content?.name}" }

    // event
    val imageUrlsEvent = tr1<dW0<ArrayList<String>, Int>>()
    val scrollEvent = tr1<Int>()
}
