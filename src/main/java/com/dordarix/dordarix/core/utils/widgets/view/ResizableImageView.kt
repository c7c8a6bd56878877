/*
 * Sizes an image view to the width its parent offers and to a height that keeps the drawable's
 * aspect ratio; with no drawable it measures as usual.
 */
package com.dordarix.dordarix.core.utils.widgets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class ResizableImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mDrawable = drawable
        if (mDrawable != null) {
            // Get image dimension.
            val imageSize = MeasureSpec.getSize(widthMeasureSpec)
            // Example: width 1080 with a 400×300 drawable gives ceil(1080 × 300 / 400) = 810.
            val scaledHeight = ceil(imageSize.toFloat() * mDrawable.intrinsicHeight / mDrawable.intrinsicWidth).toInt()
            setMeasuredDimension(imageSize, scaledHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
