/*
 * A search bar view with two layouts, chosen by isEditMode: in edit mode the content container is
 * 44dp tall with a 14dp top margin, otherwise it is 52dp tall with 12dp margins. Tapping the root,
 * or focusing the location field, runs toggleExpanded, which animates the height and fades the
 * stay filter, then flips isEditMode. updateLayout then applies the size and margins for the new
 * mode. The remaining methods pass caller callbacks and data into the inflated binding.
 */
package com.dordarix.dordarix.features.category.stay.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.widget.addTextChangedListener

import com.google.internal.LayoutSearchSchedulerBinding
import com.google.internal.dpToPx
import com.google.internal.setOnEnterClickListener
import com.google.internal.setSafeOnClickListener
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout

class SearchSchedulerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private val binding: LayoutSearchSchedulerBinding
    /**
     * Starts false, so the updateLayout call in init applies the 52dp layout; only setIsEditMode
     * and toggleExpanded change it.
     */
    private var isEditMode = false
    private val collapsedHeight = 44
    private val expandedHeight = 52
    private val animDuration = 200L

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        binding =
            LayoutSearchSchedulerBinding.inflate(LayoutInflater.from(context), this, true)
        updateLayout()
        // toggleExpanded flips isEditMode before updateLayout reads it, so the layout matches the
        // mode just entered.
        binding.rootLayout.setSafeOnClickListener {
            toggleExpanded()
            updateLayout()
        }
        binding.searchButton.setOnClickListener {
            // Forwards the tap to whatever click listener a caller set on this view.
            performClick()
        }
        // Gaining focus from any source, including setFocus(true), goes through the root's click
        // handler and toggles the mode, as a tap does.
        binding.locationEdit.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) binding.rootLayout.performClick()
        }
        // Re-applies the layout for the current mode only; typing never changes isEditMode.
        binding.locationEdit.addTextChangedListener {
            updateLayout()
            binding.executePendingBindings()
        }
    }

    fun setIsEditMode(isEdit: Boolean) {
        isEditMode = isEdit
    }
    fun updateLayout() = with(binding) {
        searchButton.visibility = GONE
        if (isEditMode) {
            val topInset = 14.dpToPx()
            contentContainer.layoutParams.height = collapsedHeight.dpToPx()
            // The margins are written in a posted runnable, so they change on a later main-thread
            // turn than the height.
            contentContainer.post {
                (binding.contentContainer.layoutParams as LayoutParams).apply {
                    val margin = 12.dpToPx()
                    setMargins(margin, topInset, margin, margin)
                }
            }
        } else {
            val margin = 12.dpToPx()
            contentContainer.layoutParams.height = expandedHeight.dpToPx()
            contentContainer.post {
                (binding.contentContainer.layoutParams as LayoutParams).apply {
                    topMargin = margin
                    setMargins(margin, margin, margin, margin)
                }
            }
        }
        rootLayout.requestLayout()
        executePendingBindings()
    }

    fun toggleExpanded() {
        // Leaving edit mode grows the height from 44dp to 52dp, empties and unfocuses the location
        // field when the animation starts, and fades the filter out.
        if (isEditMode) {
            val collapseAnimator =
                ValueAnimator.ofInt(collapsedHeight.dpToPx(), expandedHeight.dpToPx())
            // Setting layoutParams again on each frame relayouts the container; with the default
            // easing the height is 48dp at 100ms.
            collapseAnimator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val params = binding.contentContainer.layoutParams
                params.height = animatedValue
                binding.contentContainer.layoutParams = params
            }
            collapseAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.locationEdit.text = Editable.Factory.getInstance().newEditable("")
                    binding.locationEdit.clearFocus()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            collapseAnimator.duration = animDuration
            collapseAnimator.start()
            animateAlpha(false)

        } else {
            // Entering edit mode shrinks the height from 52dp to 44dp and fades the filter in.
            // When the animation ends the text is trimmed, e.g. " Paris " becomes "Paris", and the
            // text watcher runs updateLayout again.
            val collapseAnimator =
                ValueAnimator.ofInt(expandedHeight.dpToPx(), collapsedHeight.dpToPx())
            collapseAnimator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val params = binding.contentContainer.layoutParams
                params.height = animatedValue
                binding.contentContainer.layoutParams = params
            }
            collapseAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.locationEdit.text = Editable.Factory.getInstance()
                        .newEditable(binding.locationEdit.text.toString().trim())
                }

                override fun onAnimationCancel(animation: Animator) {
                    // 애니메이션이 취소될 때 호출됩니다.
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // 애니메이션이 반복될 때 호출됩니다.
                }
            })
            collapseAnimator.duration = animDuration
            collapseAnimator.start()
            animateAlpha(true)
        }
        // This flip runs as soon as the animators start, so getIsEditMode already reports the new
        // mode while they run.
        isEditMode = !isEditMode
    }

    /**
     * When animMode is true, stayFilterLayout fades from 0 to 1; when it is false, it fades from 1
     * to 0, over the same 200ms as the height change.
     */
    fun animateAlpha(animMode: Boolean) {
        val alphaAnimator =
            ObjectAnimator.ofFloat(
                binding.stayFilterLayout,
                "alpha",
                if (animMode) 0f else 1f,
                if (animMode) 1f else 0f,
            )
        alphaAnimator.duration = animDuration
        alphaAnimator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            // The view is GONE only at exactly 0 alpha, so a fade-out ends hidden and a fade-in
            // shows the view from its first nonzero frame.
            binding.stayFilterLayout.visibility = if (alpha > 0f) VISIBLE else GONE
        }
        val animatorSet = AnimatorSet()
        animatorSet.addListener(EmptyAnimatorListener())
        animatorSet.play(alphaAnimator)
        animatorSet.start()
    }

    fun setClickEnterListener(callback: (() -> Unit)?) {
        // A null callback still installs the enter listener, which then does nothing.
        binding.locationEdit.setOnEnterClickListener {
            callback?.invoke()
        }
    }

    fun setLocationText(title: String) {
        binding.locationEdit.setText(title)
        binding.executePendingBindings()
    }

    fun setClickEventCloseBtn(callback: () -> Unit) {
        binding.closeButton.setOnClickListener {
            callback()
        }
    }

    fun setClickStayFilterLayout(filterClickListener: StayFilterLayout.FilterClickListener) {
        binding.stayFilterLayout.apply { setOnFilterClickListener(filterClickListener) }
    }

    fun setStayFilterLayout(checkInOutModel: CheckInOutModel) {
        binding.stayFilterLayout.apply { setData(checkInOutModel) }
    }

    fun setDateText(title: String) {
        binding.dateText.text = title
        binding.executePendingBindings()
    }

    fun setFocus(isFocus: Boolean) {
        with(binding.locationEdit) {
            if (isFocus) requestFocus() else clearFocus()
        }
    }

    fun setHint(hint: String) = with(binding.locationEdit) {
        setHint(hint)
    }

    fun getLocationText(): String {
        return binding.locationEdit.text.toString()
    }

    fun getIsEditMode(): Boolean = isEditMode

    class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
