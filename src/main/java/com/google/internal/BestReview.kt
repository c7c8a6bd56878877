/*
 * Runs the best-review screen around one shared value, reviewData. yj loads a page and sets it, rj
 * (a settled scroll) and sj (a card tap) change it, and xj re-sets it after toggling the useful
 * mark. O1's observer redraws the chosen review from it each time. Failures go out through
 * messageId.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.bestReview.play.screen.container.BestReviewActivity
import com.dordarix.dordarix.features.review.bestReview.play.viewModel.BestReviewViewModel
import com.dordarix.model.rp.RpContentReview
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Binding of `activity_best_review`: the best reviews' list [b] and the chosen review below it;
 * [c] binds the view model, [b] sends the clicks to the screen's onClick.
 */
class O1(root: View) : SimpleDataBinding(root) {
    /**
     * Its adapter is expected to be a vj: c ignores any other, and rj casts to it without a check.
     */
    @JvmField val b: RecyclerView = root.requireViewById(R.id.bestReviewList)
    private val author: TextView = root.requireViewById(R.id.bestReviewAuthor)
    private val stars: TextView = root.requireViewById(R.id.bestReviewStars)
    private val text: TextView = root.requireViewById(R.id.bestReviewText)
    private val useful: CheckBox = root.requireViewById(R.id.reviewUsefulCheckBox)
    /**
     * Small and big rows each hold three image views in first, second, third order, which c relies
     * on to pair them with the review's images.
     */
    private val small: List<ImageView> = listOf(R.id.firstImageCard, R.id.secondImageCard, R.id.thirdImageCard).map { root.requireViewById(it) }
    private val big: List<ImageView> = listOf(R.id.firstBigImageCard, R.id.secondBigImageCard, R.id.thirdBigImageCard).map { root.requireViewById(it) }
    /**
     * Close, the useful box and all six image views, all wired in b to the screen's onClick.
     */
    private val clickable = listOf(R.id.closeIv, R.id.reviewUsefulCheckBox) + listOf(small, big).flatten().map { it.id }

    fun b(activity: BestReviewActivity) = clickable.forEach { id -> root.requireViewById<View>(id).setOnClickListener(activity::onClick) }

    fun c(viewModel: BestReviewViewModel) {
        // Without a lifecycle owner nothing is observed, so the owner must be set on the binding
        // before c is called.
        val owner = lifecycleOwner ?: return
        viewModel.reviews.observe(owner) { (b.adapter as? vj)?.setItems(it.data.orEmpty()) }
        viewModel.reviewData.observe(owner) { review ->
            author.text = "${review.author.orEmpty()} · ${review.content?.name.orEmpty()}"
            // A review with 3 stars shows "★★★ " followed by getStarsToString().
            stars.text = "★".repeat(review.stars) + " ${review.getStarsToString()}"
            text.text = review.text
            useful.isChecked = review.user_reaction?.is_useful == true
            useful.text = root.context.getString(R.string.review_useful, review.user_reaction?.reviewUpCount() ?: "0")
            val images = listOf(review.firstImage, review.secondImage, review.thirdImage)
            (small + big).forEachIndexed { i, view ->
                view.setPhoto(images[i % 3])
                // small+big has six views, so i % 3 maps both rows onto the same three images: i =
                // 4 is the second big card and shows secondImage; a null image hides both its
                // cards.
                view.visibility = if (images[i % 3] == null) View.GONE else View.VISIBLE
            }
        }
        // When usefulChecked is true the big image row shows and the small one hides; false gives
        // the reverse.
        viewModel.usefulChecked.observe(owner) { enlarged ->
            root.requireViewById<View>(R.id.smallImages).visibility = if (enlarged) View.GONE else View.VISIBLE
            root.requireViewById<View>(R.id.bigImages).visibility = if (enlarged) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = O1(inflater.inflate(R.layout.activity_best_review, null, false))
    }
}

/** The best reviews side by side; [i] gets a card's click, [d_3] the card the list settles on. */
class vj : RecyclerView.Adapter<ReviewRow>() {
    var i: ((Int, RpContentReview.DataBean) -> kotlin.Unit)? = null
    var d_3: ((Int) -> kotlin.Unit)? = null
    val items = ArrayList<RpContentReview.DataBean>()

    fun setItems(list: List<RpContentReview.DataBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll counts, so the choice doesn't change while the list is
                // still moving.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val shown = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
                // NO_POSITION comes back when no card is fully visible, and then nothing is
                // reported.
                if (shown != RecyclerView.NO_POSITION) d_3?.invoke(shown)
            }
        })
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewRow(LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false))

    override fun onBindViewHolder(holder: ReviewRow, position: Int) {
        holder.bind(items[position])
        holder.delete.visibility = View.GONE
        // The position is read at click time, so it matches the list after any changes since
        // binding.
        holder.itemView.setOnClickListener { i?.invoke(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) }
    }
}

/** The card the best reviews' list settles on becomes the chosen review. */
class rj(private val activity: BestReviewActivity) : (Int) -> kotlin.Unit {
    /**
     * getOrNull leaves the chosen review as it is when the position is past the list's end.
     */
    override fun invoke(position: Int) {
        (activity.getBinding() as O1).b.adapter.let { it as vj }.items.getOrNull(position)?.let { activity.viewModel.reviewData.value = it }
    }
}

/** A best review's card clicked: it becomes the chosen review and the list moves to it. */
class sj(private val index: Int, private val activity: BestReviewActivity) : (Int, RpContentReview.DataBean) -> kotlin.Unit {
    override fun invoke(position: Int, review: RpContentReview.DataBean) {
        activity.viewModel.reviewData.value = review
        (activity.getBinding() as O1).b.smoothScrollToPosition(position)
    }
}

/** Loads page [page] of the content's best reviews and chooses the one [selectedPk] (or the first). */
fun yj(viewModel: BestReviewViewModel, contentPk: Int, page: Int, selectedPk: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> kotlin.Unit = {
    val rp = ReviewResult.of { viewModel.handle.bestReviews(contentPk, page) }
    rp.data?.let { best ->
        viewModel.reviews.value = best
        viewModel.selectedReviews.value = best
        // The chosen review is the one with pk selectedPk, else the list's first; an empty list
        // shows review_best_none, and a response without data shows review_load_failed.
        val list = best.data.orEmpty()
        (list.firstOrNull { it.pk == selectedPk } ?: list.firstOrNull())?.let { viewModel.reviewData.value = it }
            ?: viewModel.messageId.setValue(R.string.review_best_none)
    } ?: viewModel.messageId.setValue(R.string.review_load_failed)
}

/** Marks the chosen [review] useful, or takes the mark back ([reaction] is its reaction). */
fun xj(continuation: Continuation<*>?, reaction: RpContentReview.DataBean.UserReactionBean, review: RpContentReview.DataBean, viewModel: BestReviewViewModel): suspend CoroutineScope.() -> kotlin.Unit = {
    val useful = !reaction.is_useful
    val answer = ReviewResult.of { viewModel.handle.setUseful(review.pk ?: 0, useful) }
    if (answer.error == null) {
        // Only a success changes the local reaction: a review not yet marked useful with
        // thumb_up_count 5 becomes useful with 6, and undoing takes it back to 5.
        reaction.is_useful = useful
        // reviewData is then set in both cases; LiveData notifies even for the same object, so O1
        // redraws the review.
        reaction.thumb_up_count += if (useful) 1 else -1
    } else viewModel.messageId.value = R.string.review_useful_refused
    viewModel.reviewData.value = review
}
