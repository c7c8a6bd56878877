package com.google.internal

import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.photo.play.detail.screen.container.ReviewPhotoDetailActivity
import com.dordarix.dordarix.features.review.photo.play.detail.viewModel.ReviewPhotoDetailViewModel
import com.dordarix.dordarix.features.review.photo.play.list.screen.container.ReviewPhotoListActivity
import com.dordarix.dordarix.features.review.photo.play.list.viewModel.ReviewPhotoListViewModel
import com.dordarix.dordarix.features.review.photo.stay.detail.viewModel.StayReviewPhotoDetailViewModel
import com.dordarix.model.rp.RpContentReviewPhotos
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs [block] for a click unless the last one on this view came less than half a second ago. */
fun View.throttle(block: () -> kotlin.Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R.id.review_last_click) as? Long
    if (last != null && now - last < 500) return
    setTag(R.id.review_last_click, now)
    block()
}

/** Base of [ReviewPhotoListActivity]. */
typealias Ba0<B> = ReviewScreenActivity<B>

/** Binding of `activity_review_photo_list`: the pictures' grid [c]; [c] binds the view model, [b] sends the clicks to onAnimClick. */
class J4(root: View) : SimpleDataBinding(root) {
    @JvmField val c: RecyclerView = root.requireViewById(R.id.photoList)
    private val title: TextView = root.requireViewById(R.id.photoCountText)

    fun b(activity: ReviewPhotoListActivity) = root.requireViewById<View>(R.id.backIv).setOnClickListener(activity::onAnimClick)

    fun c(viewModel: ReviewPhotoListViewModel) {
        val owner = lifecycleOwner ?: return
        viewModel.countText.observe(owner) { title.text = it }
        viewModel.photoItems.observe(owner) { (c.adapter as? xg1)?.setItems(it) }
        viewModel.loadedItems.observe(owner) { page ->
            (c.adapter as? xg1)?.let { if (it.items.size < (viewModel.photoItems.value?.size ?: 0)) it.addItems(page) }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = J4(inflater.inflate(R.layout.activity_review_photo_list, null, false))
    }
}

/** The pictures of a content's reviews in a grid; [i] gets a picture's click, [d_3] asks for the next page at the end. */
class xg1(val type: a) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class a { REVIEW_IMAGES }

    var i: ((Int, RpContentReviewPhotos.DataBean) -> kotlin.Unit)? = null
    var d_3: (() -> kotlin.Unit)? = null
    val items = ArrayList<RpContentReviewPhotos.DataBean>()

    fun setItems(list: List<RpContentReviewPhotos.DataBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<RpContentReviewPhotos.DataBean>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_photo, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setPhoto(items[position].image)
        holder.itemView.setOnClickListener { i?.invoke(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) }
        if (position == items.size - 1) d_3?.invoke()
    }
}

/** Loads page [page] of the content's review pictures: the first page replaces the grid, later ones add to it. */
fun wg1(viewModel: ReviewPhotoListViewModel, contentPk: Int, page: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> kotlin.Unit = {
    val photos = AppGraph.get(ReviewPhotoRepository::class.java).photos(contentPk, page).data
    if (photos != null) {
        if (page == 0) viewModel.photoItems.value = ArrayList(photos)
        else if (photos.isNotEmpty()) {
            viewModel.photoItems.value?.addAll(photos)
            viewModel.loadedItems.value = ArrayList(photos)
        }
    }
}

/** The pictures screen's view model (the one its `by ViewModelLazy(...)` holds) and content. */
private val ReviewPhotoListActivity.photosViewModel get() = androidx.lifecycle.ViewModelProvider(this)[ReviewPhotoListViewModel::class.java]
private val ReviewPhotoListActivity.photosContentPk get() = intent.getIntExtra("CONTENT_PK", ReviewPhotoListActivity.DEFAULT_VALUE)

/** The grid's next page, once per page, until one comes back short. */
class ug1(private val activity: ReviewPhotoListActivity) : () -> kotlin.Unit {
    private var asked = -1

    override fun invoke() {
        val shown = activity.photosViewModel.photoItems.value?.size ?: return
        val size = ReviewPhotoRepository.PAGE_SIZE
        if (shown % size != 0 || shown == asked) return
        asked = shown
        wm1.h(activity.photosViewModel.viewModelScope, null, null, wg1(activity.photosViewModel, activity.photosContentPk, shown / size, null), 3)
    }
}

/** A picture clicked: its review's pictures open from it, the chosen one first on screen. */
class VB0(private val index: Int, private val activity: ReviewPhotoListActivity) : (Int, RpContentReviewPhotos.DataBean) -> kotlin.Unit {
    override fun invoke(position: Int, photo: RpContentReviewPhotos.DataBean) {
        activity.startActivityForResult(Intent(activity, ReviewPhotoDetailActivity::class.java).apply {
            putExtra("CONTENT_PK", activity.photosContentPk)
            putExtra("CONTENT_REVIEW_IMAGE_COUNT", activity.photosViewModel.photoCount.value ?: 0)
            putExtra("CONTENT_REVIEW_SELECT_POSITION", position)
            putExtra("IS_REVIEW_SELECT", false)
            putExtra("CONTENT_REVIEW_IMAGES", ArrayList(activity.photosViewModel.photoItems.value.orEmpty()))
        }, 1001)
    }
}

/** Moves the grid to the picture asked for. */
class Cr(private val index: Int, private val activity: ReviewPhotoListActivity) : Observer<Int> {
    override fun onChanged(value: Int) = (activity.getBinding() as J4).c.smoothScrollToPosition(value)
}

/** The pictures' screen closes. */
class tg1(private val index: Int, private val activity: android.app.Activity) : () -> kotlin.Unit {
    override fun invoke() = activity.finish()
}

/** Binding of `activity_review_photo_detail`: the pictures [photosRv], the review's text [reviewMoreTv] and its "more" part. */
class ActivityReviewPhotoDetailBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val photosRv: RecyclerView = root.requireViewById(R.id.photosRv)
    @JvmField val reviewMoreTv: TextView = root.requireViewById(R.id.reviewMoreTv)
    @JvmField val moreLayout: View = root.requireViewById(R.id.moreLayout)
    @JvmField val mirroredView: View = root.requireViewById(R.id.mirroredView)
    private val indexText: TextView = root.requireViewById(R.id.photoIndexText)
    private val reviewerText: TextView = root.requireViewById(R.id.reviewerText)

    var isReviewSelect: Boolean = false

    var click: ReviewPhotoDetailActivity? = null
        set(value) {
            field = value
            listOf(R.id.closeIv, R.id.moreLayout).forEach { root.requireViewById<View>(it).setOnClickListener { v -> value?.onAnimClick(v) } }
        }

    var vm: ReviewPhotoDetailViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.photos?.observe(owner) { photos ->
                value.imageUrlsEvent.value = dW0(ArrayList(photos.mapNotNull { it?.image }), value.scrollEvent.value ?: 0)
            }
            value?.photoPositionLabel?.observe(owner) { indexText.text = it }
            value?.reviewerLabel?.observe(owner) { reviewerText.text = it }
            value?.loading?.observe(owner) { expanded -> reviewMoreTv.maxLines = if (expanded) Int.MAX_VALUE else 2 }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityReviewPhotoDetailBinding(inflater.inflate(R.layout.activity_review_photo_detail, null, false))
    }
}

/**
 * A review's pictures one at a time: the play screen gives picture addresses through [differ]
 * ([clickAdapter] on a picture, [paddingAdapter] once a list is in), the stay screen its review's
 * [items] through [addData].
 */
class ReviewPhotoAdapter(
    val viewType: ViewType = ViewType.REVIEW_IMAGE_DETAIL,
    viewModel: StayReviewPhotoDetailViewModel? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val stayViewModel = viewModel

    enum class ViewType { REVIEW_IMAGE_DETAIL, STAY_REVIEW_IMAGE }

    /** A picture of the play screen and its place in the list. */
    class Photo(val url: String, val position: Int)

    /** The play screen's pictures: [submitList] takes their addresses and the picture to show. */
    inner class Differ {
        val currentList = ArrayList<Photo>()

        fun submitList(urls: dW0<ArrayList<String>, Int>) {
            currentList.clear()
            urls.b.forEachIndexed { i, url -> currentList.add(Photo(url, i)) }
            notifyDataSetChanged()
            paddingAdapter?.invoke()
        }
    }

    val differ = Differ()
    var clickAdapter: ((View, Photo) -> kotlin.Unit)? = null
    var paddingAdapter: (() -> kotlin.Unit)? = null

    /** The stay screen's pictures. */
    val items = ArrayList<com.google.internal.StayReviewResponse.Data.Body.ReviewGroup.RpStayReview.Image>()

    fun addData(data: List<com.google.internal.StayReviewResponse.Data.Body.ReviewGroup.RpStayReview.Image>?) {
        items.addAll(data.orEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (stayViewModel != null) items.size else differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_photo_detail, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        if (stayViewModel != null) {
            image.setPhoto(items[position].image)
            image.setOnClickListener { stayViewModel.toggleOverlay() }
        } else {
            val photo = differ.currentList[position]
            image.setPhoto(photo.url)
            image.setOnClickListener { clickAdapter?.invoke(it, photo) }
        }
    }
}

/** Snaps a review's pictures one by one; on the play screen the picture snapped to shows its review. */
class ReviewPhotoSnapHelper(private val activity: android.app.Activity, private val adapter: ReviewPhotoAdapter? = null) : PagerSnapHelper() {
    private var shown = -1

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        val list = recyclerView ?: return
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) report(recyclerView)
            }
        })
        list.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> report(list) }
    }

    /** The picture the list rests on, told once per picture. */
    private fun report(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = findSnapView(manager)?.let(recyclerView::getChildAdapterPosition) ?: manager.findFirstVisibleItemPosition()
        if (position == shown || position == RecyclerView.NO_POSITION) return
        shown = position
        (activity as? ReviewPhotoDetailActivity)?.viewModel?.showPhoto(position)
    }
}
