/*
 * Custom toolbar view built from an inflated binding that holds a left image, a right image, title
 * text and a title image, with setters for their clicks, visibility, images and colours. The
 * binding is created during construction, so every setter works as soon as the view exists. When
 * two calls touch the same child, the last one wins: setTitle shows the title again after
 * setVisibleTitle(false), and setIconColor overwrites images set by setLeftImage or setRightImage.
 */
package com.dordarix.dordarix.core.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.NbToolbarBinding
import com.google.internal.setOnFastClickDebounce195
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R

class AlphaToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init before any other method can run, and public, so callers can also reach the
     * child views directly.
     */
    lateinit var binding: NbToolbarBinding

    init {
        // 초기 설정
        setToolbar(context)
    }

    private fun setToolbar(context: Context) {
        // 초기 설정
        binding = NbToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.bgView.alpha = 1f
    }

    fun setBackground(bgResId: Int) {
        binding.container.setBackgroundResource(bgResId)
    }

    fun setToolbarMaxHeight(i: Int) {
    }

    fun setClickEventToLeftImg(callback: () -> Unit) {
        binding.leftImg.setOnFastClickDebounce195 { callback() }
    }

    fun setClickEventToRightImg(callback: () -> Unit) {
        binding.rightImg.setOnFastClickDebounce195 { callback() }
    }

    fun setClickEventToTitle(callback: () -> Unit) {
        binding.title.setOnFastClickDebounce195 { callback() }
    }

    fun setVisibleLeftImg(isVisible: Boolean) {
        if (isVisible) {
            binding.leftImg.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so neighbouring
            // views do not shift when it is hidden.
            binding.leftImg.visibility = View.INVISIBLE
        }
    }

    fun setLeftImage(
        @DrawableRes
        iconRes: Int
    ) {
        binding.leftImg.setImageResource(iconRes)
    }

    fun setVisibleRightImg(isVisible: Boolean) {
        if (isVisible) {
            binding.rightImg.visibility = View.VISIBLE
        } else {
            binding.rightImg.visibility = View.INVISIBLE
        }
    }

    fun setRightImage(
        @DrawableRes
        iconRes: Int
    ) {
        binding.rightImg.setImageResource(iconRes)
    }

    fun setVisibleTitle(isVisible: Boolean) {
        if (isVisible) {
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.INVISIBLE
        }
    }

    fun setVisibleTitleImg(isVisible: Boolean) {
        if (isVisible) {
            binding.titleImg.visibility = View.VISIBLE
        } else {
            binding.titleImg.visibility = View.INVISIBLE
        }
    }

    fun setTitle(title: String) {
        binding.title.apply {
            // This forces the title visible, which undoes an earlier setVisibleTitle(false).
            visibility = View.VISIBLE
            text = title
        }
    }

    fun setIconColor(isWhite: Boolean) {
        // When isWhite is true this picks tint_secondary text and the _white icon variants;
        // otherwise it picks black text and the plain icons. All three images are reset here, so
        // set any custom icons after this call.
        binding.title.setTextColorRes(
            if (isWhite) R.color.tint_secondary else R.color.black
        )
        binding.leftImg.setImageResource(if (isWhite) R.drawable.icon_top_001_white else R.drawable.icon_top_001)
        binding.rightImg.setImageResource(if (isWhite) R.drawable.icon_top_003_white else R.drawable.icon_top_003)
        binding.titleImg.setImageResource(if (isWhite) R.drawable.icon_top_002_white else R.drawable.icon_top_002)
    }

}
