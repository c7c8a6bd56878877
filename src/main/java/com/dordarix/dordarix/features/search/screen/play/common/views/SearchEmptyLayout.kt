/*
 * Frame layout that inflates the empty search view and lets callers set a fixed height on its
 * root.
 */
package com.dordarix.dordarix.features.search.screen.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.LayoutSearchEmptyBinding

class SearchEmptyLayout(
	context: Context,
	attr: AttributeSet?,
) : FrameLayout(context, attr) {
	val binding = LayoutSearchEmptyBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	fun setHeightRootLayout(height: Int) {
		// Replaces the root's params with full width and the given height in pixels, which drops
		// any earlier margins or constraints.
		binding.layoutRoot.layoutParams =
			ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
	}
}
