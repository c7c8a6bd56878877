/*
 * Draws the product detail toolbar and switches it between two looks from a scroll offset. At the
 * top it is a transparent bar with white icons and no title. Once scrolled it uses a white
 * background with dark icons and a title. updateAlpha picks the look and calls setIconColor, which
 * records isMaxState. The isWish setter reads isMaxState, so the wish icon matches the current
 * look.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.stay.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.ViewClickUtils
import com.dordarix.dordarix.R
import com.dordarix.dordarix.databinding.StayProductToolbarBinding

@SuppressLint("ClickableViewAccessibility")
class StayProductAlphaToolBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: StayProductToolbarBinding
    /**
     * Both flags start in the top look: not wished and max state.
     */
    private var wish: Boolean = false
    private var isMaxState: Boolean = true

    init {
        val container: ViewGroup = this
        // The layout is inflated straight into this ConstraintLayout.
        binding = StayProductToolbarBinding.inflate(
            LayoutInflater.from(context),
            container,
            true
        )
        setToolbar(context)
    }

    /**
     * The JvmName annotations give Java callers getIsWish and setIsWish.
     */
    @get:JvmName("getIsWish")
    @set:JvmName("setIsWish")
    var isWish: Boolean
        get() = wish
        set(wish) {
            this.wish = wish
            // A wished item always shows the selected icon, otherwise the icon is white in max
            // state and gray in the scrolled state.
            binding.wishBtn.setImageResource(
                if (wish) R.drawable.detail_btn_04_like_s else if (isMaxState) R.drawable.detail_btn_04_like_w else R.drawable.detail_btn_04_like_g
            )
        }

    /**
     * Set by the caller; while it is 0, updateAlpha divides by 1 instead.
     */
    var toolbarMaxHeight = 0

    private fun setIconColor(isMax: Boolean) {
        isMaxState = isMax
        // The title is hidden at the top and shown once the toolbar turns white.
        binding.titleText.visibility = if (isMax) View.GONE else View.VISIBLE
        binding.backBtn.setImageResource(if (isMax) R.drawable.detail_btn_01_back_w else R.drawable.detail_btn_01_back_b)
        binding.wishBtn.setImageResource(
            if (wish) R.drawable.detail_btn_04_like_s else if (isMax) R.drawable.detail_btn_04_like_w else R.drawable.detail_btn_04_like_g
        )
        binding.shareBtn.setImageResource(if (isMax) R.drawable.detail_btn_05_share_w else R.drawable.detail_btn_05_share_b)
        binding.executePendingBindings()
    }

    fun setVisibleTitle(isMax: Boolean) {
        if (isMax) {
            binding.titleText.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            binding.titleText.visibility = INVISIBLE
        }
    }

    fun setTitle(title: String) {
        binding.titleText.visibility = VISIBLE
        binding.titleText.text = title
    }

    fun setClickEventToLeftImg(callback: () -> Unit) {
        ViewClickUtils.setClickListener(binding.backBtn) { callback.invoke() }
    }

    fun setClickEventToWishBtn(callback: () -> Unit) {
        ViewClickUtils.setClickListener(binding.wishBtn) { callback.invoke() }
    }

    fun setClickEventToShareBtn(callback: () -> Unit) {
        ViewClickUtils.setClickListener(binding.shareBtn) { callback.invoke() }
    }

    fun setBackground(color: Int) {
        // The argument is used as a resource id, not a color value.
        binding.backgroundView.setBackgroundResource(color)
    }

    private fun setToolbar(context: Context) {
        binding.toolbarLayout.alpha = 1f
    }

    fun updateAlpha(i: Float, ratioValid: Boolean) {
        // avoid dividing by zero before the max height is known
        val toolbarHeight: Int = if (toolbarMaxHeight == 0) {
            1
        } else {
            toolbarMaxHeight
        }
        // For example, i = 60 with a max height of 120 gives alpha 0.5. With i = 0, alpha is 0 and
        // the transparent top look is chosen. A true ratioValid forces that look whatever the
        // offset.
        val alpha = i / toolbarHeight
        if (alpha == 0f || ratioValid) {
            binding.toolbarLayout.alpha = 1f
            binding.toolbarLayout.setBackgroundResource(R.color.transparent)
            setIconColor(true)

        } else {
            binding.toolbarLayout.alpha = alpha
            // The scrolled look shows a white background faded by the computed alpha.
            binding.toolbarLayout.setBackgroundResource(R.color.white)
            setIconColor(false)

        }
        binding.executePendingBindings()
    }


}
