package com.google.internal

import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.contentList.play.screen.container.ReviewContentListActivity
import com.dordarix.dordarix.features.review.contentList.play.viewModel.ReviewContentListViewModel
import com.dordarix.model.ReviewFilterType
import com.dordarix.model.rp.RpContentReview

/** Base of the review screens: a binding screen whose [d_3] is what the back key does. */
abstract class ReviewScreenActivity<B : ViewDataBinding> : BaseActivity<B>() {
    var d_3: (() -> kotlin.Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }

    /** The same back action under the name the review writing screen gives it. */
    var backPressHandler: (() -> kotlin.Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }
}

/** Base of [ReviewContentListActivity]. */
typealias wa0 = ReviewScreenActivity<ViewDataBinding>

/** Base of BestReviewActivity, which imports it under the name `o80` (a name the welcome page uses for its settings). */
typealias BestReviewBase = ReviewScreenActivity<ViewDataBinding>

/** Binding of `activity_review_content_list`: list [b], tool bar [d]; [c] binds the view model, [b] the review count. */
class B4(root: View) : SimpleDataBinding(root) {
    @JvmField val b: RecyclerView = root.requireViewById(R.id.reviewList)
    @JvmField val d: ToolbarPart = ToolbarPart(root.requireViewById(R.id.toolbar))
    private val countText: TextView = root.requireViewById(R.id.reviewCountText)

    /** The included tool bar: [b] the bar, [c] its title. */
    class ToolbarPart(@JvmField val b: Toolbar) {
        @JvmField val c: TextView = b.requireViewById(R.id.toolbarTitle)
    }

    fun b(reviewCount: Int) {
        countText.text = root.context.getString(R.string.review_count, reviewCount)
    }

    /** The pages the view model loads go into the list's [gg1]. */
    fun c(viewModel: ReviewContentListViewModel) {
        val owner = lifecycleOwner ?: return
        viewModel.reviewList.observe(owner) { (_, list, _) -> (b.adapter as? gg1)?.setReviews(list) }
        viewModel.reviewListUpdate.observe(owner) { (_, list, _) -> (b.adapter as? gg1)?.addReviews(list) }
        viewModel.filterType.observe(owner) { (b.adapter as? gg1)?.setFilter(it) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = B4(inflater.inflate(R.layout.activity_review_content_list, null, false))
    }
}

/** The shown name of a review order. */
fun ReviewFilterType.label(): String = when (this) {
    ReviewFilterType.STAR -> "별점순"
    ReviewFilterType.LATEST -> "최신순"
    ReviewFilterType.RECOMMEND -> "추천순"
    else -> "기본순"
}

/** A content's reviews: the order row, then one row per review; [h] gets the rows' clicks. */
class gg1 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onFilterClick()
        fun onUsefulClick(position: Int, review: RpContentReview.DataBean)
        fun onDeleteClick(review: RpContentReview.DataBean)
    }

    var h: Listener? = null
    val reviews = ArrayList<RpContentReview.DataBean>()
    private var filter = ReviewFilterType.STAR

    fun setReviews(list: List<RpContentReview.DataBean>) {
        reviews.clear()
        reviews.addAll(list)
        notifyDataSetChanged()
    }

    fun addReviews(list: List<RpContentReview.DataBean>) {
        val start = itemCount
        reviews.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setFilter(type: ReviewFilterType) {
        filter = type
        notifyItemChanged(0)
    }

    override fun getItemCount() = reviews.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_review_filter, parent, false)) {}
        else ReviewRow(inflater.inflate(R.layout.item_review, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewRow) {
            val review = reviews[position - 1]
            holder.bind(review)
            holder.useful.setOnClickListener { h?.onUsefulClick(holder.bindingAdapterPosition, review) }
            holder.delete.setOnClickListener { h?.onDeleteClick(review) }
        } else {
            (holder.itemView as TextView).text = filter.label()
            holder.itemView.setOnClickListener { h?.onFilterClick() }
        }
    }
}

/** One review as the lists show it. */
class ReviewRow(view: View) : RecyclerView.ViewHolder(view) {
    val author: TextView = view.requireViewById(R.id.reviewAuthor)
    val stars: TextView = view.requireViewById(R.id.reviewStars)
    val text: TextView = view.requireViewById(R.id.reviewText)
    val useful: TextView = view.requireViewById(R.id.reviewUseful)
    val delete: TextView = view.requireViewById(R.id.reviewDelete)

    fun bind(review: RpContentReview.DataBean) {
        author.text = "${review.author.orEmpty()} · ${review.created_at.orEmpty()}"
        stars.text = "★".repeat(review.stars) + " ${review.getStarsToString()}"
        text.text = review.text
        val reaction = review.user_reaction
        useful.text = itemView.context.getString(R.string.review_useful, reaction?.reviewUpCount() ?: "0")
        useful.isSelected = reaction?.is_useful == true
    }
}

/** The clicks of the content's review rows. */
class Ef1(private val activity: ReviewContentListActivity) : gg1.Listener {
    override fun onFilterClick() = activity.viewModel.filterClickEvent.postValue(activity.filterType)

    override fun onUsefulClick(position: Int, review: RpContentReview.DataBean) =
        activity.viewModel.toggleUseful(review) { activity.binding.let { (it as B4).b.adapter?.notifyItemChanged(position) } }

    override fun onDeleteClick(review: RpContentReview.DataBean) = activity.viewModel.deleteEvent.postValue(review)
}

/** Loads the next page of reviews when the list is scrolled to its last rows. */
class Ff1(private val activity: ReviewContentListActivity, private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {
    /** The number of reviews shown when a next page came back empty. */
    private var endedAt = -1
    private var requestedAt = -1

    init {
        activity.viewModel.pageState.observe(activity) { (loading, count) ->
            activity.isLoading = loading
            if (requestedAt >= 0 && count == 0) endedAt = requestedAt
            requestedAt = -1
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        val shown = (recyclerView.adapter as? gg1)?.reviews?.size ?: return
        val pageSize = ContentReviewRepository.PAGE_SIZE
        if (activity.isLoading || shown == endedAt || shown % pageSize != 0 || last < shown - 1) return
        activity.isLoading = true
        requestedAt = shown
        activity.viewModel.requestReviews(activity.contentPk, shown / pageSize, activity.filterType)
    }
}

/** A message (a string resource) of the review screens shown as a toast. */
class pj(private val index: Int, private val activity: android.app.Activity) : Observer<Int> {
    override fun onChanged(value: Int) = ToastHelper.show(activity, activity.getString(value))
}

/** Asks before deleting the user's review. */
class Bf1(private val activity: ReviewContentListActivity) : Observer<RpContentReview.DataBean> {
    override fun onChanged(value: RpContentReview.DataBean) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.review_delete_ask)
            .setPositiveButton(R.string.review_delete) { _, _ -> activity.viewModel.deleteReview(activity.contentPk, value) }
            .setNegativeButton(R.string.review_cancel, null)
            .show()
    }
}

/** A refusal of the server (a useful mark, a delete) shown as a toast. */
class o61(private val index: Int, private val activity: android.app.Activity) : Observer<String> {
    override fun onChanged(value: String) = ToastHelper.show(activity, value)
}

/**
 * A screen's observer, chosen by [index] as the compiled lambda did: 0, the paid order's home button (as
 * the screen's back: the main screen, the task cleared); 2, the choice of the reviews' order.
 */
class eX0(private val index: Int, private val activity: android.app.Activity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (index == 0) return (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val types = arrayOf(ReviewFilterType.STAR, ReviewFilterType.LATEST, ReviewFilterType.RECOMMEND)
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(types.map { it.label() }.toTypedArray(), types.indexOf(value)) { dialog, which ->
                (activity as ReviewContentListActivity).viewModel.filterSelectedEvent.postValue(types[which])
                dialog.dismiss()
            }
            .show()
    }
}

/**
 * A screen's observer, chosen by [index]: 0, the paid order's reservations button (the reservation list,
 * this screen closed); 2, the reviews loaded again from the first page in the order chosen.
 */
class fX0(private val index: Int, private val activity: android.app.Activity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (index == 0) {
            ReservationListActivity.ReservationListNavigator.startClearTop(activity, false)
            return activity.finish()
        }
        val reviews = activity as ReviewContentListActivity
        reviews.filterType = value as ReviewFilterType
        reviews.viewModel.requestReviews(reviews.contentPk, 0, value)
    }
}

/** The review screens' back action: the screen closes. */
class mF0(private val index: Int, private val activity: android.app.Activity) : () -> kotlin.Unit {
    override fun invoke() = activity.finish()
}
