/*
 * Holds the state shared by the review edit flow. It keeps the current step as fragmentType, plus
 * shared views and an editable review model. Labels derived from editModel recompute whenever a
 * new model is set or posted. isRatedAtLeast reads the repository directly rather than the
 * LiveData.
 */
package com.dordarix.dordarix.features.review.write.play.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.internal.DateUtils
import com.google.internal.EventLiveData
import com.google.internal.FragmentType
import com.google.internal.ReviewWriteRepository
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.dordarix.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewWriteViewModel @Inject constructor(
    val application: Application,
    val repository: ReviewWriteRepository
) : ViewModel() {

    val fragmentType = EventLiveData<FragmentType>()

    val sharedViews = EventLiveData<ArrayList<View>>()

    val reviewType = EventLiveData<ReviewWriteEditModel.ReviewType>()

    val editModel = MutableLiveData<ReviewWriteEditModel>()

    val stars = EventLiveData<Int>()

    /**
     * True when reviewChildren is null or has no entries.
     */
    val childrenEmpty: LiveData<Boolean> = editModel.map {
        it.reviewChildren.isNullOrEmpty()
    }

    /**
     * Reads the repository's model, so it does not wait for an editModel post to be delivered. For
     * example, 4 stars with minStars 3 gives true.
     */
    fun isRatedAtLeast(minStars: Int) = repository.currentEditModel().reviewStars >= minStars

    val starsLabel: LiveData<String> = editModel.map {
        when {
            // Ratings from 0 to 2 select the bad text, and 3 or more select the good text. For
            // example, 2 gives bad and 3 gives good.
            it.reviewStars < 3 -> {
                application.applicationContext.getString(R.string.text_review_evaluation_bad)
            }
            else -> {
                application.applicationContext.getString(R.string.text_review_evaluation_good)
            }
        }
    }

    val usedAtLabel: LiveData<String> = editModel.map {
        // A null or empty usedAt yields "". The `return@let` leaves only the let block, not the
        // map.
        it.usedAt?.let { usedAt ->
            if (usedAt.isEmpty()) {
                return@let ""
            }

            val calendar = DateUtils.calendarNow().apply {
                time = DateUtils.parseDate(it.usedAt)
            }

            // Number of days between the usage date and today
            when (val days = DateUtils.daysAgo(calendar.timeInMillis).toInt()) {
                0 -> "오늘 사용했어요!"
                1 -> "어제 사용했어요!"
                else -> "${days}일전 사용했어요!"
            }
        } ?: ""
    }

    /**
     * The activity finishes on any value set here.
     */
    val errorMessage = MutableLiveData<String>()

    val finishEvent = EventLiveData<Unit>()

    val messageText = EventLiveData<String>()
}
