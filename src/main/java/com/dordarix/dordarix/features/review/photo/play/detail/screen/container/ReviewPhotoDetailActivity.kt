/*
 * Shows review photos in a horizontal list that snaps to each photo, along with the matching
 * review text, all driven by view model streams that the activity observes. Intent extras supply
 * the content key, the image count, the chosen position, a selection flag and, optionally, a
 * serialized image list. On start, the passed images are either posted straight to the view model
 * or, when the intent brings none, fetched; scrollEvent then moves the list to the chosen
 * position. Tapping a photo reopens this activity in selection mode with the same images and
 * finishes the current instance.
 */
package com.dordarix.dordarix.features.review.photo.play.detail.screen.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.ActivityReviewPhotoDetailBinding
import com.google.internal.BaseActivity
import com.google.internal.ReviewPhotoAdapter
import com.google.internal.ReviewPhotoSnapHelper
import com.google.internal.dW0
import com.google.internal.throttle
import com.dordarix.model.rp.RpContentReviewPhotos
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.photo.play.detail.viewModel.ReviewPhotoDetailViewModel
import kotlinx.coroutines.launch

class ReviewPhotoDetailActivity : BaseActivity<ActivityReviewPhotoDetailBinding>() {

    /**
     * Missing extras fall back to 0 or false, so an absent position starts at the first photo.
     */
    val contentPk by lazy { intent.getIntExtra("CONTENT_PK", 0) }
    val imageCount by lazy { intent.getIntExtra("CONTENT_REVIEW_IMAGE_COUNT", 0) }
    val isReviewSelect by lazy { intent.getBooleanExtra("IS_REVIEW_SELECT", false) }
    val selectPosition by lazy { intent.getIntExtra("CONTENT_REVIEW_SELECT_POSITION", 0) }
    /**
     * Copies the serialized image list into a new ArrayList; when the extra is absent or is not a
     * list, the result stays empty, and in non-selection mode that empty list triggers a fetch.
     */
    private val reviewImages by lazy {
        ArrayList<RpContentReviewPhotos.DataBean?>().apply {
            (intent.getSerializableExtra("CONTENT_REVIEW_IMAGES") as? ArrayList<*>)?.let {
                addAll(it as ArrayList<RpContentReviewPhotos.DataBean>)
            }
        }
    }
    /**
     * Last position received from scrollEvent, reused when the padding callback asks for another
     * scroll.
     */
    private var currentIndex = 0
    /**
     * Mirrors the view model's loading value, so each tap on the more layout posts the opposite
     * value and toggles it.
     */
    private var moreVisible = false

    val viewModel: ReviewPhotoDetailViewModel by viewModels()
    // adapter
    private val photoAdapter by lazy { ReviewPhotoAdapter(ReviewPhotoAdapter.ViewType.REVIEW_IMAGE_DETAIL) }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityReviewPhotoDetailBinding.inflate(layoutInflater)
    }

    fun onAnimClick(view: View) {
        view.throttle {
            val id = view.id
            if (id == R.id.closeIv) {
                onBackPressedDispatcher.onBackPressed()
            } else if (id == R.id.moreLayout) {
                viewModel.loading.postValue(!moreVisible)
            }
        }
    }

    override fun onInitBinding() {
        super.onInitBinding()

        binding.isReviewSelect = isReviewSelect
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.click = this

        binding.mirroredView.scaleY = -1F

        viewModel.run {
            scrollEvent.observe(this@ReviewPhotoDetailActivity) { position ->
                currentIndex = position
                binding.photosRv.smoothScrollToPosition(position)
            }

            loading.observe(this@ReviewPhotoDetailActivity) { show ->
                moreVisible = show
            }

            review.observe(this@ReviewPhotoDetailActivity) { item ->
                binding.reviewMoreTv.text = item?.data?.text
            }

            // Image URLs from the view model replace the list the adapter's differ holds.
            imageUrlsEvent.observe(this@ReviewPhotoDetailActivity) { urls ->
                photoAdapter.differ.submitList(urls)
            }
        }

        binding.photosRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = photoAdapter
        }
        photoAdapter.run {
            // Reopens the screen in selection mode at the tapped item's position and passes a
            // fresh copy of the images, so the new instance posts them directly instead of
            // fetching; the review is cleared first and this instance finishes.
            clickAdapter = { _, item ->
                viewModel.review.value = null
                startActivity(Intent(this@ReviewPhotoDetailActivity, ReviewPhotoDetailActivity::class.java).apply {
                    putExtra("IS_REVIEW_SELECT", true)
                    putExtra("CONTENT_PK", contentPk)
                    putExtra("CONTENT_REVIEW_IMAGE_COUNT", imageCount)
                    putExtra("CONTENT_REVIEW_SELECT_POSITION", item.position)
                    putExtra("CONTENT_REVIEW_IMAGES", ArrayList(reviewImages))
                })
                finish()
            }

            // Clamps currentIndex to the last index before scrolling; for example, with 3 items
            // and currentIndex 5, it becomes 2.
            paddingAdapter = {
                // 현재 위치를 목록 범위 안으로 맞춘 뒤 이동
                if (currentIndex > photoAdapter.differ.currentList.size - 1) {
                    currentIndex = photoAdapter.differ.currentList.size - 1
                }
                binding.photosRv.smoothScrollToPosition(currentIndex)
            }
        }
        // The snap helper is attached only after the adapter is set on the list.
        ReviewPhotoSnapHelper(this, photoAdapter).attachToRecyclerView(binding.photosRv)

        // Selection mode hides the more layout and posts the image count together with the chosen
        // position, before posting the images and the scroll target.
        if (isReviewSelect) {
            binding.moreLayout.visibility = View.GONE
            viewModel.detailPosition.postValue(dW0(imageCount, selectPosition))
            viewModel.photos.postValue(reviewImages)
            viewModel.scrollEvent.postValue(selectPosition)
        } else {
            viewModel.let { viewModel ->
                if (reviewImages.isEmpty()) {
                    viewModel.viewModelScope.launch {
                        viewModel.fetchReviewPhotos(contentPk, 0, selectPosition)
                    }
                } else {
                    viewModel.photos.postValue(reviewImages)
                    viewModel.scrollEvent.postValue(selectPosition)
                }
            }
        }

        onBackAction = { finish() }
    }
}
