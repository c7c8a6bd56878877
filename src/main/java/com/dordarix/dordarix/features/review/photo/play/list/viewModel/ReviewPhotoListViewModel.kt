/*
 * Holds observable state for a photo list screen: a photo count, two item lists, and a scroll
 * position sent as a one-shot event.
 */
package com.dordarix.dordarix.features.review.photo.play.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.internal.ReviewPhotoRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.rp.RpContentReviewPhotos

class ReviewPhotoListViewModel(
    private val repository: ReviewPhotoRepository
) : ViewModel() {

    val photoCount: MutableLiveData<Int> = MutableLiveData()
    val photoItems: MutableLiveData<ArrayList<RpContentReviewPhotos.DataBean>> = MutableLiveData()
    val loadedItems: MutableLiveData<ArrayList<RpContentReviewPhotos.DataBean>> = MutableLiveData()

    val scrollPosition = SingleLiveEvent<Int>()
    /**
     * Recomputed on each photoCount change and empty until a count is set; a count of 5 yields a
     * label ending in 5개.
     */
    val countText: LiveData<String> = photoCount.map { "사진 모아보기 ${it}개" }
}
