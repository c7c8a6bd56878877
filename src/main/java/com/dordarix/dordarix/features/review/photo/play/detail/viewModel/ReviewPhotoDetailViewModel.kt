/*
 * Loads a page of a content's review pictures into two list copies, then tracks the picture on
 * screen and fetches its review, exposing every result as LiveData with labels derived by map.
 * showPhoto does nothing until fetchReviewPhotos has filled photos.
 */
package com.dordarix.dordarix.features.review.photo.play.detail.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.internal.AppGraph
import com.google.internal.Ki
import com.google.internal.dW0
import com.google.internal.ReviewPhotoRepository
import com.google.internal.tr1
import com.dordarix.model.rp.RpContentReviewPhotos
import com.dordarix.model.rp.RpReview

import java.util.ArrayList
import kotlinx.coroutines.launch

class ReviewPhotoDetailViewModel(
    val savedStateHandle: SavedStateHandle
) : Ki() {
    // positions
    val photoPosition = MutableLiveData<dW0<Int, Int>>()
    val detailPosition = MutableLiveData<dW0<Int, Int>>()

    // outputs
    val review = MutableLiveData<RpReview>()
    val photos = MutableLiveData<ArrayList<RpContentReviewPhotos.DataBean?>>()
    val allPhotos = MutableLiveData<ArrayList<RpContentReviewPhotos.DataBean?>>()
    val loading = MutableLiveData<Boolean>()
    val retryVisible = MutableLiveData<Boolean>()

    // labels
    val photoPositionLabel = photoPosition.map { "${it.c + 1}/${it.b}" }
    /**
     * c=4, b=9 gives 5/9; a null c counts as 1 before the plus one, and a null b shows as 1.
     */
    val detailPositionLabel = detailPosition.map { "${(it.c ?: 1) + 1}/${(it.b ?: 1)}" }
    /**
     * String templates print a missing author or name as the text null.
     */
    val reviewerLabel = review.map { "${it.data?.author}/${it.data?.content?.name}" }

    // event
    val imageUrlsEvent = tr1<dW0<ArrayList<String>, Int>>()
    val scrollEvent = tr1<Int>()

    private val repository get() = AppGraph.get(ReviewPhotoRepository::class.java)

    /** Page [page] of the content's review pictures, shown from the one at [selectPosition]. */
    suspend fun fetchReviewPhotos(contentPk: Int, page: Int, selectPosition: Int) {
        // The value assignments below require the main thread, so callers must resume this
        // function on it.
        val answer = repository.photos(contentPk, page)
        // Null data shows the retry control and leaves both lists unchanged.
        retryVisible.value = answer.data == null
        answer.data?.let { list ->
            allPhotos.value = ArrayList(list)
            scrollEvent.value = selectPosition
            photos.value = ArrayList(list)
        }
    }

    /** The picture at [position] is on screen: its place and its review. */
    fun showPhoto(position: Int) {
        val list = photos.value ?: return
        val photo = list.getOrNull(position) ?: return
        photoPosition.value = dW0(list.size, position)
        viewModelScope.launch {
            repository.review(photo.review_pk).data?.let {
                // Publishes only while the same position is shown and photos is still the same
                // list object, so a late reply for an earlier picture is dropped.
                if (photoPosition.value?.c == position && photos.value === list) review.value = it
            }
        }
    }
}
