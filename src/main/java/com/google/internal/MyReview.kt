/*
 * Builds the my reviews screen: two tabs over a pager, where the first page lists the user's play
 * reviews and the second lists their stays. Selecting a tab moves the pager to the same position,
 * turns that tab's title black and turns the old one grey. Each page loads on resume through its
 * view model's data source and puts the answer in the state with setState. It rebuilds its rows
 * from every state it collects from uiState. The play page can open a review for editing or delete
 * it and reload. The stay page lists stays to review before reviews written, and pictures open
 * from a row.
 */
package com.google.internal

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.DisableSwipeViewPager
import com.dordarix.dordarix.features.review.myReviewList.screen.container.MyReviewActivity
import com.dordarix.dordarix.features.review.myReviewList.screen.play.viewModel.ReviewPlayListViewModel
import com.dordarix.dordarix.features.review.photo.stay.detail.screen.container.StayReviewPhotoDetailActivity
import com.dordarix.dordarix.features.review.myReviewList.screen.stay.viewmodel.StayReviewListViewModel
import com.dordarix.dordarix.features.review.write.play.screen.container.ReviewWriteActivity
import com.dordarix.dordarix.features.review.write.stay.element.screen.container.ReviewWriteElementActivity
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.model.rp.RpReview
import com.dordarix.model.rp.RpStayReviewList
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/** Binding of `activity_review_list`: the tabs [tabs] over the pages [viewPager]; [setClick] sends the clicks to onAnimClick. */
class ActivityReviewListBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val tabs: TabLayout = root.requireViewById(R.id.tabs)
    @JvmField val viewPager: DisableSwipeViewPager = root.requireViewById(R.id.viewPager)

    /**
     * All three views share the activity's onAnimClick as their click handler.
     */
    fun setClick(activity: MyReviewActivity) =
        listOf(R.id.backIv, R.id.iconPointInfoImage, R.id.iconPointPolicy).forEach { root.requireViewById<View>(it).setOnClickListener(activity::onAnimClick) }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityReviewListBinding(inflater.inflate(R.layout.activity_review_list, null, false))
    }
}

/** Binding of a tab's own view: its title [text]. */
class CustomTabContentListBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val text: TextView = root.requireViewById(R.id.text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CustomTabContentListBinding(inflater.inflate(R.layout.custom_tab_content_list, null, false))
    }
}

/** Text styles of the app, by [type]. */
enum class TypographyType(val type: Int, val sizeSp: Float, val bold: Boolean) {
    /**
     * The only style: type 7 gives 16sp bold.
     */
    LARGE_TITLE7(7, 16f, true),
}

/** The text style [type] of [TypographyType]. */
fun TextView.applyTypography(type: Int) {
    // An unknown type changes nothing: applyTypography(7) sets 16sp bold, while applyTypography(3)
    // leaves the view as it is.
    TypographyType.entries.firstOrNull { it.type == type }?.let {
        textSize = it.sizeSp
        // Keeps the current typeface and sets only its weight.
        setTypeface(typeface, if (it.bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }
}

/** The text colour of the resource [colorRes]. */
fun TextView.setColor(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** The opening slide of a screen just started. */
fun applyStartTransition(activity: Activity) = O2.g(activity)

/** The tab chosen brings its page. */
class MyReviewTabSelectedListener(private val activity: MyReviewActivity) : TabLayout.OnTabSelectedListener {
    // Moves the pager to the tab's index. The getBinding cast requires the activity's binding to
    // be an ActivityReviewListBinding.
    override fun onTabSelected(tab: TabLayout.Tab) {
        (activity.getBinding() as ActivityReviewListBinding).viewPager.currentItem = tab.position
        (tab.customView?.findViewById<TextView>(R.id.text))?.setColor(R.color.black)
    }

    // Tab titles are found by R.id.text in the custom view; a tab without one is not recoloured.
    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView?.findViewById<TextView>(R.id.text))?.setColor(R.color.gray_3)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The user's reviews: play ones, then stay ones; [reviewPk] is the play review to show first. */
class MyReviewPagerAdapter(manager: FragmentManager, private val reviewPk: String, private val stayFlag: Boolean) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Two pages: 0 is play and 1 is stay. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * current page is resumed, so each page's onResume load runs as the page comes into view.
     */
    override fun getCount() = 2

    /**
     * Only the play page gets reviewPk, under EXTRA_REVIEW_PK; any other position gives the stay
     * page.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) {
        PlayReviewListFragment().apply { arguments = Bundle().apply { putString("EXTRA_REVIEW_PK", reviewPk) } }
    } else StayReviewListFragment()
}

/** The state of the play reviews' page. */
data class PlayReviewListState(val reviews: List<RpReview.Data> = emptyList(), val loaded: Boolean = false) : UiState

/** An event of the play reviews' page. */
interface PlayReviewListEvent : UiEvent

/** The state of the stay reviews' page: the stays to review and the reviews written. */
data class StayReviewListState(val list: RpStayReviewList.Data? = null) : UiState

/** The user's play reviews, each to edit or delete. */
class PlayReviewListFragment : BaseFragment<ViewDataBinding>() {
    private val viewModel: ReviewPlayListViewModel by viewModels()

    /**
     * Both pages share fragment_my_review_list and fill its myReviewList column.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        ReviewStepBinding(inflater.inflate(R.layout.fragment_my_review_list, container, false))

    override fun onInitBinding() {
        val list = requireView().requireViewById<LinearLayout>(R.id.myReviewList)
        lifecycleScope.launch {
            // Each state clears the column and adds one row per review.
            viewModel.uiState.collect { state ->
                list.removeAllViews()
                // A missing or non-numeric pk gives null.
                val first = arguments?.getString("EXTRA_REVIEW_PK")?.toIntOrNull()
                // Sorting descending on a boolean puts the match first, and because the sort is
                // stable the rest keep their order: pks 3, 5, 8 with first 5 give 5, 3, 8.
                state.reviews.sortedByDescending { it.pk == first }.forEach { list.addView(row(list, it)) }
                // The empty text shows only once a load has finished with no reviews, not before.
                requireView().requireViewById<View>(R.id.emptyText).visibility = if (state.loaded && state.reviews.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so edits and deletions made elsewhere show on return.
        load()
    }

    private fun load() = lifecycleScope.launch {
        // A null answer leaves the state as it is, so on the first load loaded stays false.
        viewModel.dataSource.myReviews().data?.let { reviews -> viewModel.setState { it.copy(reviews = reviews, loaded = true) } }
    }

    private fun row(parent: ViewGroup, review: RpReview.Data): View {
        val row = layoutInflater.inflate(R.layout.item_my_review, parent, false)
        row.requireViewById<TextView>(R.id.myReviewTitle).text = review.content?.name
        // The stars become that many ★ characters, followed by the date: stars 3 gives ★★★ and the
        // date, or ★★★ and a trailing space when createdAt is null.
        row.requireViewById<TextView>(R.id.myReviewStars).text = "★".repeat(review.stars.toInt()) + " ${review.createdAt.orEmpty()}"
        row.requireViewById<TextView>(R.id.myReviewText).text = review.text
        row.requireViewById<View>(R.id.myReviewEdit).setOnClickListener {
            // Opens the editor in EDIT mode with the pk as a string. A review without a
            // reservation leaves its reservation number and use date null.
            ReviewWriteActivity.start(requireContext(), ReviewWriteEditModel().apply {
                reviewType = ReviewWriteEditModel.ReviewType.EDIT
                reviewPk = review.pk.toString()
                reservationNumber = review.reservation?.reservationNumber
                usedAt = review.reservation?.usedAt
                contentName = review.content?.name
                categoryName = review.categoryName
            })
        }
        row.requireViewById<View>(R.id.myReviewDelete).setOnClickListener {
            // Deletes only after the user confirms; cancel closes the dialog and does nothing.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.review_delete_ask)
                .setPositiveButton(R.string.review_delete) { _, _ ->
                    lifecycleScope.launch {
                        val answer = viewModel.dataSource.delete(review.pk)
                        // Shows the answer's message, or its error's a when data is null.
                        ToastHelper.show(requireContext(), answer.data?.message ?: answer.error?.a)
                        // Reloads after every delete, whatever the answer.
                        load()
                    }
                }
                .setNegativeButton(R.string.review_cancel, null)
                .show()
        }
        return row
    }
}

/** The user's stays: those to review (each opens the stay review's first step) and the reviews written. */
class StayReviewListFragment : BaseFragment<ViewDataBinding>() {
    private val viewModel: StayReviewListViewModel by viewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        ReviewStepBinding(inflater.inflate(R.layout.fragment_my_review_list, container, false))

    override fun onInitBinding() {
        val list = requireView().requireViewById<LinearLayout>(R.id.myReviewList)
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                list.removeAllViews()
                // Stays to review come before reviews written; a null list adds no rows.
                state.list?.writableReview.orEmpty().forEach { list.addView(writable(list, it)) }
                state.list?.writeReview.orEmpty().forEach { list.addView(written(list, it)) }
                // The empty text shows once data has arrived and neither list produced a row.
                // Before the first answer it stays hidden.
                requireView().requireViewById<View>(R.id.emptyText).visibility =
                    if (state.list != null && list.childCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume; a null answer keeps the current state.
        lifecycleScope.launch { viewModel.eventSource.stayReviews().data?.data?.let { data -> viewModel.setState { it.copy(list = data) } } }
    }

    private fun writable(parent: ViewGroup, stay: RpStayReviewList.Data.WritableReview): View {
        val row = layoutInflater.inflate(R.layout.item_my_review, parent, false)
        row.requireViewById<TextView>(R.id.myReviewTitle).text = stay.accommodationName
        // The due date takes the stars' slot, and the delete button is hidden.
        row.requireViewById<TextView>(R.id.myReviewStars).text = getString(R.string.review_due, stay.dueDate.orEmpty())
        row.requireViewById<TextView>(R.id.myReviewText).text = stay.productName
        row.requireViewById<View>(R.id.myReviewDelete).visibility = View.GONE
        row.requireViewById<TextView>(R.id.myReviewEdit).apply {
            setText(R.string.review_write)
            // The edit button is relabelled to write and opens the stay review's first step with
            // the stay and false.
            setOnClickListener { ReviewWriteElementActivity.start(requireContext(), ReviewStayWriteModel.of(stay), false) }
        }
        return row
    }

    private fun written(parent: ViewGroup, review: RpStayReviewList.Data.WriteReview): View {
        val row = layoutInflater.inflate(R.layout.item_my_review, parent, false)
        row.requireViewById<TextView>(R.id.myReviewTitle).text = review.accommodationName
        // Shows the total rating and the date; a written review has neither an edit nor a delete
        // button.
        row.requireViewById<TextView>(R.id.myReviewStars).text = "★ ${review.totalRating.orEmpty()} ${review.createdAt.orEmpty()}"
        row.requireViewById<TextView>(R.id.myReviewText).text = review.text
        row.requireViewById<View>(R.id.myReviewDelete).visibility = View.GONE
        row.requireViewById<View>(R.id.myReviewEdit).visibility = View.GONE
        // Only a review with at least one image becomes clickable.
        review.images?.firstOrNull()?.let { first ->
            // the review's pictures open from its row
            val shown = StayReviewResponse.Data.Body.ReviewGroup.RpStayReview(
                review.id, review.accommodationName, review.productName, review.text, review.createdAt, null,
                review.images.map { StayReviewResponse.Data.Body.ReviewGroup.RpStayReview.Image(it.id, it.image) },
            )
            // Opens the photo detail at the first image of the converted review, whose image list
            // carries each image's id and picture.
            row.setOnClickListener { StayReviewPhotoDetailActivity.Navigator.navigate(requireContext(), shown, shown.images!!.first()) }
        }
        return row
    }
}
