/*
 * Shows the best reviews of one content in a horizontal list that snaps one item at a time.
 * onInitBinding binds the view model and this activity to the O1 layout, observes messageId and
 * sets the adapter's callbacks. It then passes wm1.h the view model's scope and a yj built from
 * the view model and both int extras. onClick closes the screen, passes the current review's user
 * reaction to xj, or sets usefulChecked, depending on which view was tapped.
 */
package com.dordarix.dordarix.features.review.bestReview.play.screen.container

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.NB1
import com.google.internal.O1
import com.google.internal.BestReviewBase as o80
import com.google.internal.pj
import com.google.internal.rj
import com.google.internal.sj
import com.google.internal.vj
import com.google.internal.wm1
import com.google.internal.xj
import com.google.internal.yh0
import com.google.internal.yj
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.bestReview.play.viewModel.BestReviewViewModel

class BestReviewActivity : o80() {

    /**
     * Resolved on first use of viewModel from this activity's ViewModelStore, so the same
     * BestReviewViewModel instance survives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        BestReviewViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val adapter = lazy {
        vj()
    }
    /**
     * Both pk extras fall back to 0 when absent and are read only once, on first access.
     */
    private val contentPk = lazy {
        intent.getIntExtra("CONTENT_PK", 0)
    }
    private val selectedPk = lazy {
        intent.getIntExtra("CONTENT_BEST_REVIEW_SELECT_Pk", 0)
    }

    val viewModel: BestReviewViewModel
        get() = viewModelLazy.value as BestReviewViewModel

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return O1.inflate(
            layoutInflater
        )
    }

    override fun onInitBinding() {
        super.onInitBinding()
        (binding as O1).apply {
            // Needed so LiveData used in the layout's binding expressions updates with this
            // activity's lifecycle.
            lifecycleOwner = this@BestReviewActivity
            c(viewModel)
            b(this@BestReviewActivity)
        }
        viewModel.messageId.observe(this, pj(0, this))


        // list view
        with((binding as O1).b) {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            // The callbacks are set on the adapter before it is attached to the RecyclerView.
            this@BestReviewActivity.adapter.value.apply {
                d_3 = rj(this@BestReviewActivity)
                i = sj(0, this@BestReviewActivity)
            }.also {
                adapter = it
            }


            // The six values computed by NB1.d from 0, 0, 4, 4, 16 and 16 are passed to yh0 in
            // this same order.
            val spacing_left = NB1.d(0)
            val spacing_top = NB1.d(0)
            val spacing_right = NB1.d(2 * 2)
            val spacing_bottom = NB1.d(2 * 2)
            val spacing_start = NB1.d(4 * 4)
            val spacing_end = NB1.d(4 * 4)
            addItemDecoration(
                yh0(
                    spacing_left,
                    spacing_top,
                    spacing_right,
                    spacing_bottom,
                    spacing_start,
                    spacing_end
                )
            )


            //Snap item
            PagerSnapHelper().attachToRecyclerView((binding as O1).b)
        }

        // If either extra was missing, 0 is passed in its place, and the fixed 0 sits between the
        // two pks.
        wm1.h(
            viewModel.viewModelScope,
            null,
            null,
            yj(viewModel, contentPk.value, 0, selectedPk.value, null),
            3
        )

    }


    // Click
    fun onClick(view: View) {
        when (view.id) {

            R.id.closeIv -> {
                finish()
            }

            // The tap does nothing unless reviewData holds a review with a non-null user_reaction.
            R.id.reviewUsefulCheckBox -> {
                val model = viewModel
                model.reviewData.value?.let { review ->
                    review.user_reaction?.let { userReaction ->
                        wm1.h(model.viewModelScope, null, null, xj(null, userReaction, review, model), 3)
                    }
                }
            }

            R.id.firstImageCard,
            R.id.secondImageCard,
            R.id.thirdImageCard -> {
                // postValue delivers the change on the main thread later, so observers see true
                // after this handler returns; the big cards below set it back to false.
                viewModel.usefulChecked.postValue(true)
            }
            R.id.firstBigImageCard,
            R.id.secondBigImageCard,
            R.id.thirdBigImageCard -> {
                viewModel.usefulChecked.postValue(false)
            }
        }
    }

}
