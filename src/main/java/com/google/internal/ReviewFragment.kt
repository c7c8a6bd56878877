/*
 * Shows a content's reviews in a list, page by page. Lf1 reads its arguments, asks the view
 * model's event source for the next page and folds each answer into ReviewFragmentState, whose
 * flow then redraws the adapter and the empty message. Loads start once the binding is set up and
 * again whenever the list is scrolled to its last item. The loading and ended flags keep load()
 * from starting a second request while one runs, and from starting any after the end. A failed
 * page calls p, which ga answers by showing a toast and closing the review activity.
 */
package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.activity.ReviewActivity
import com.dordarix.dordarix.features.review.fragment.ReviewFragmentViewModel
import com.dordarix.model.rp.RpContentReview
import kotlinx.coroutines.launch

/** Base of [ReviewActivity]. */
typealias ua0 = ReviewScreenActivity<ViewDataBinding>

/** Binding of `activity_review`: back [b], the reviews' place [c]. */
class z4(root: View) : SimpleDataBinding(root) {
    // Both views are looked up once, and requireViewById throws if the layout lacks either of
    // them.
    @JvmField val b: View = root.requireViewById(R.id.backIv)
    @JvmField val c: FrameLayout = root.requireViewById(R.id.container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = z4(inflater.inflate(R.layout.activity_review, null, false))
    }
}

/** The review fragment's state: the reviews shown and whether the last page came. */
data class ReviewFragmentState(
    val reviews: List<RpContentReview.DataBean> = emptyList(),
    val loading: Boolean = false,
    val ended: Boolean = false,
) : UiState

/** An event of the review fragment. */
interface ReviewFragmentEvent : UiEvent

/**
 * A content's reviews (argument `pk`), newest first, page after page while `isNeedPaging`;
 * [p] is told when they can't be loaded.
 */
class Lf1 : BaseFragment<ViewDataBinding>() {
    /**
     * Called once for a failed page, in the same coroutine that then marks the list ended.
     */
    var p: (() -> kotlin.Unit)? = null

    private val viewModel: ReviewFragmentViewModel by viewModels()
    private val adapter = gg1()
    /**
     * Missing or wrongly typed arguments fall back to 0 and false; with paging off, the first
     * answer sets ended, so only page 0 is ever asked for.
     */
    private val contentPk get() = (arguments?.getSerializable("pk") as? Int) ?: 0
    private val paging get() = arguments?.getSerializable("isNeedPaging") as? Boolean ?: false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        ReviewStepBinding(inflater.inflate(R.layout.fragment_review, container, false))

    override fun onInitBinding() {
        val list = requireView().requireViewById<RecyclerView>(R.id.reviewList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // This fires on every scroll step near the end, and load() drops the repeats while
                // a page is loading or after the last one.
                if (paging && last >= adapter.itemCount - 1) load()
            }
        })
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                adapter.setReviews(state.reviews)
                // The empty text appears only once the list has ended with no reviews, so it stays
                // hidden while the first page is pending.
                requireView().requireViewById<TextView>(R.id.emptyText).visibility =
                    if (state.ended && state.reviews.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        load()
    }

    private fun load() {
        val state = viewModel.currentState
        if (state.loading || state.ended) return
        viewModel.setState { it.copy(loading = true) }
        lifecycleScope.launch {
            // The page index comes from how many reviews are held, so the first call asks for page
            // 0 and two full pages held give size / PAGE_SIZE = 2.
            val answer = viewModel.eventSource.contentReviews(contentPk, state.reviews.size / ContentReviewRepository.PAGE_SIZE)
            val page = answer.data
            if (page == null) p?.invoke()
            // The list ends when the call failed, when the page is shorter than PAGE_SIZE or when
            // paging is off; a failure keeps the reviews already shown.
            viewModel.setState {
                it.copy(reviews = it.reviews + page.orEmpty(), loading = false,
                    ended = page == null || page.size < ContentReviewRepository.PAGE_SIZE || !paging)
            }
        }
    }
}

/** The reviews couldn't be loaded: the review screen says so and closes. */
class ga(private val index: Int, private val activity: ReviewActivity, private val fragment: Lf1) : () -> kotlin.Unit {
    override fun invoke() {
        ToastHelper.show(activity, activity.getString(R.string.review_load_failed))
        activity.finish()
    }
}
