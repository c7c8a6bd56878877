package com.dordarix.dordarix.features.nolMain.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.internal.NB1

/**
 * 아래 모서리는 유지하고 '위쪽 두 개 모서리'만 Path로 깎아주는 ImageView.
 * - 외부에서는 Dp 값으로 radius 설정
 */
class TopRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** 위쪽 두 모서리 반경(px) */
    private var topRadius: Float = 0f
    private val clipPath = Path()

    /** dp 단위로 모서리 반경 설정 */
    fun setTopRadiusDp(dp: Int) {
        topRadius = NB1.d(dp).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        clipPath.reset()
        val r = topRadius
        // 위쪽 2개만 r, 아래 2개는 0 → 아래는 직각 유지
        clipPath.addRoundRect(
            0f, 0f, w, h,
            floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )

        val save = canvas.save()
        canvas.clipPath(clipPath)
        try {
            super.onDraw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
