/*
 * Holds the stay review model being rated and tracks whether any of its items still has rating 0.
 * Rating changes are written straight into the model's items, and each change republishes the
 * unrated flag.
 */
package com.dordarix.dordarix.features.review.write.stay.element.viewmodel

import com.google.internal.BaseViewModel
import com.google.internal.ReviewStayWriteModel
import com.google.internal.SingleLiveEvent

class ReviewWriteElementViewModel : BaseViewModel() {
    val hasUnratedItemsLiveData = SingleLiveEvent<Boolean>()

    val writeModelLiveData = SingleLiveEvent<ReviewStayWriteModel>()

    /**
     * Must be assigned before any method below runs, because each reads it and an unassigned
     * lateinit property throws.
     */
    lateinit var reviewStayWriteModel: ReviewStayWriteModel

    fun setRating(position: Int, newRating: Int) {
        // An out-of-range position leaves every rating unchanged, but the unrated flag is still
        // republished.
        val item = reviewStayWriteModel.items.getOrNull(position)
        item?.let {
            item.rating = newRating
        }
        updateHasUnratedItems()
    }

    fun isRatingAtLeast(position: Int, ratingThreshold: Int): Boolean {
        // A missing item counts as rating 0, so an out-of-range position yields false for any
        // threshold above 0.
        return (reviewStayWriteModel.items.getOrNull(position)?.rating ?: 0) >= ratingThreshold
    }

    fun updateHasUnratedItems() {
        // Ratings [4, 0] give a count of 1, so true is posted; once every item is nonzero, false
        // is posted.
        val hasUnrated = reviewStayWriteModel.items.count { it.rating == 0 } > 0
        hasUnratedItemsLiveData.postValue(hasUnrated)
    }
}
