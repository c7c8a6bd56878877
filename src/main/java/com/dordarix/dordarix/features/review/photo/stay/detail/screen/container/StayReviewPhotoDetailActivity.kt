/*
 * Shows one stay review's photos in a horizontally snapping list, along with its title, text,
 * date, writer, subtitle and a position label. Navigator puts the review and the chosen image into
 * the launching Intent, and lazy properties read them back when first used. onInitBinding fills
 * the views, jumps to the chosen image and sizes the text area through toggleExpanded, which
 * follows viewModel.isExpanded. setObserver subscribes to the view model, where a ToggleOverlay
 * side effect flips the overlay's visibility.
 */
package com.dordarix.dordarix.features.review.photo.stay.detail.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarix.base.view.NBActivity
import com.google.internal.StayReviewResponse.Data.Body.ReviewGroup.RpStayReview
import com.dordarix.dordarix.databinding.ActivityReviewPhotoDetailStayBinding
import com.google.internal.ReviewPhotoAdapter
import com.google.internal.ReviewPhotoSnapHelper
import com.dordarix.dordarix.features.review.photo.stay.detail.common.PageOrbitState
import com.dordarix.dordarix.features.review.photo.stay.detail.common.StayReviewPhotoSideEffect
import com.dordarix.dordarix.features.review.photo.stay.detail.viewModel.StayReviewPhotoDetailViewModel
import com.google.internal.TextMeasurer
import com.google.internal.ViewUtils
import com.google.internal.dp

/**
 * 숙박 리뷰 상세 페이지(PageOrbit 기반)
 * - Intent 로 RpStayReview 와 선택된 Image 를 전달받음
 * - 확장형 텍스트, 이미지 리스트 렌더링
 */
class StayReviewPhotoDetailActivity :
    NBActivity<ActivityReviewPhotoDetailStayBinding>() {

    /**
     * Read lazily from the Intent; this is null when the extra is absent or not an RpStayReview,
     * so every use below falls back to empty text.
     */
    private val review: RpStayReview? by lazy {
        intent.getSerializableExtra("REVIEW") as? RpStayReview
    }
    private val image: RpStayReview.Image? by lazy {
        intent.getSerializableExtra("IMAGE") as? RpStayReview.Image
    }
    private val viewModel: StayReviewPhotoDetailViewModel by viewModels()

    private var currentPosition: Int = INITIAL_INDEX

    /** [RpStayReview] 리뷰 객체를 반환 */
    @JvmName("reviewOfIntent")
    private fun getReview(): RpStayReview? {
        return review
    }

    /** 확장 상태에 따라 텍스트 UI 갱신 */
    private fun toggleExpanded() {
        binding.apply {
            // When expanded, the full content is measured at the screen width minus 40dp, and the
            // third value of that measurement becomes the container height; if the review is
            // absent, an empty string is measured.
            if (viewModel.isExpanded) {
                tvExpand.text = "접기"
                tvContent.maxLines = Int.MAX_VALUE
                ivExpand.animate().rotation(0f).start()
                val availableWidth = ViewUtils.getScreenWidth(layoutContent.context) - 40.dp()
                val measured = TextMeasurer.measure(
                    layoutContent.context,
                    getReview()?.content ?: "",
                    tvContent.paint,
                    availableWidth
                )
                layoutContent.layoutParams =
                    (layoutContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = measured.third
                    }
            } else {
                // When collapsed, the text is limited to three lines in a fixed 72dp container,
                // and the arrow turns to 180 degrees on top of the vertical flip set in
                // onInitBinding.
                tvExpand.text = "더보기"
                tvContent.maxLines = 3
                ivExpand.animate().rotation(180f).start()
                layoutContent.layoutParams =
                    (layoutContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = 72.dp()
                    }
            }
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityReviewPhotoDetailStayBinding {
        return ActivityReviewPhotoDetailStayBinding.inflate(layoutInflater)
    }

    /**
     * PageOrbit 상태 변화 처리
     * ToggleOverlay -> 오버레이 visibility 토글
     */
    override fun setObserver() {
        super.setObserver()
        // render ignores every status for now, so only side effects change the screen.
        viewModel.observe(
            lifecycleOwner = this,
            render = { state ->
                when (state.status) {
                    PageOrbitState.Status.Loading -> Unit
                    PageOrbitState.Status.Idle -> Unit
                    else -> Unit
                }
            },
            handleSideEffect = { event ->
                when (event) {
                    is StayReviewPhotoSideEffect.ToggleOverlay -> {
                        // The current visibility is read each time, so successive ToggleOverlay
                        // events alternate between hiding and showing the overlay.
                        val isVisible = binding.layoutOverlay.isVisible
                        binding.layoutOverlay.isVisible = !isVisible
                    }

                    else -> Unit
                }
            }
        )
    }

    /**
     * 화면 초기 바인딩
     * - 스냅 스크롤 설정
     * - 이전 이미지, 닫기 버튼 클릭 리스너
     * - 이미지 인디케이터
     * - 선택된 이미지 위치로 이동
     * - 확장형 콘텐츠 애니메이션
     */
    override fun onInitBinding() {
        super.onInitBinding()

        binding.apply {
            ivExpand.scaleY = -1f
            llPrevious.setOnClickListener { finish() }
            rlClose.setOnClickListener { finish() }
            // The adapter is given the same view model as this screen.
            rv.apply {
                layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = ReviewPhotoAdapter(viewModel = viewModel)
            }

            // 스냅 스크롤
            ReviewPhotoSnapHelper(this@StayReviewPhotoDetailActivity)
                .attachToRecyclerView(binding.rv)
            tvTitle.text = review?.title ?: ""
            (binding.rv.adapter as? ReviewPhotoAdapter)
                ?.run {
                    // The list is cleared first so the adapter holds only this review's images, in
                    // their order, which the index lookups below rely on.
                    items.clear()
                    addData(data = review?.images)
                }
            tvContent.text = review?.content ?: ""
            // This call waits until the text view has been laid out; toggleExpanded also runs
            // directly at the end of this block, so the current state is applied twice.
            tvContent.post {
                toggleExpanded()
            }
            tvDate.text = review?.date ?: ""
            tvCreator.text = review?.writer ?: ""
            tvProduct.text = review?.subtitle ?: ""

            // This is the index of the chosen image among the adapter items: with five images and
            // the chosen one third, the label reads 3 / 5. A missing image list counts as 1.
            val currentPosition =
                (binding.rv.adapter as? ReviewPhotoAdapter)
                    ?.items?.indexOfFirst { it.id == image?.id } ?: 0
            tvIndex.text =
                "${currentPosition + 1} / ${review?.images?.size ?: 1}"
            binding.executePendingBindings()

            // 선택된 이미지 위치로 이동
            val position = (binding.rv.adapter as? ReviewPhotoAdapter)?.let { adapter ->
                adapter.items?.indexOfFirst { it.id == image?.id }
            } ?: -1

            if (position != -1)
                binding.rv.scrollToPosition(position)
            toggleExpanded()
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    object Navigator {
        /**
         * These extra keys must match the ones the review and image properties read, and both
         * objects travel as Serializable extras.
         */
        fun navigate(context: Context, review: RpStayReview?, image: RpStayReview.Image) {
            Intent(context, StayReviewPhotoDetailActivity::class.java).apply {
                putExtra("REVIEW", review)
                putExtra("IMAGE", image)
            }.also { context.startActivity(it) }
        }
    }
}
