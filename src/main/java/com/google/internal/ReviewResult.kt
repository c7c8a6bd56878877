package com.google.internal

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The answer of a review API call: its [data], or the [error] the screen shows. */
class ReviewResult<T>(val data: T?, val error: yM1?) {
    /**
     * Hands the answer to [onSuccess] (or the failure to [onError]) and puts the load's state in
     * [pageState]: (still loading, items of the answer).
     */
    fun handleResultWithState(
        pageState: MutableLiveData<Pair<Boolean, Int>>,
        onSuccess: (T) -> Unit,
        onError: (yM1) -> Unit = {},
    ) {
        if (data != null) onSuccess(data) else error?.let(onError)
        pageState.postValue(Pair(false, (data as? ReviewPage)?.list?.size ?: 0))
    }

    companion object {
        /** Makes the call [block] off the main thread. */
        suspend fun <T> of(block: suspend () -> T): ReviewResult<T> = withContext(Dispatchers.IO) {
            try {
                ReviewResult(block(), null)
            } catch (e: Exception) {
                ReviewResult<T>(null, BM1.c(e))
            }
        }
    }
}

/** One page of a content's reviews; [totalCount] is how many the answer holds. */
class ReviewPage(val list: List<com.dordarix.model.rp.RpContentReview.DataBean>, val totalCount: Int)
