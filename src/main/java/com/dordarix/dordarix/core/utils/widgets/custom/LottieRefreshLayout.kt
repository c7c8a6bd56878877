/*
 * Swipe-to-refresh layout with a Lottie animation that lets children keep a drag until its summed
 * vertical travel beats horizontal travel by over 500 pixels. A touch-down resets both totals and
 * the last position, and each move adds absolute deltas. Down, up and the clearly vertical moves
 * reach the base class's interception logic.
 */
package com.dordarix.dordarix.core.utils.widgets.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.internal.LottieSwipeRefreshLayout
import kotlin.math.abs

class LottieRefreshLayout(context: Context, attrs: AttributeSet?) :
    LottieSwipeRefreshLayout(context, attrs) {

    private var totalDeltaX: Float = 0f
    private var totalDeltaY: Float = 0f

    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    fun applyMainRefreshAnimation() {
        super.setLottieAnimation("main_refresh.json")
        super.setRefreshViewParams(
            ViewGroup.LayoutParams(150, 200)
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0f
                totalDeltaY = 0f

                lastTouchX = ev.x
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y

                totalDeltaX += abs(curX - lastTouchX)
                totalDeltaY += abs(curY - lastTouchY)

                lastTouchX = curX
                lastTouchY = curY

                // Leave the gesture to children unless it is clearly vertical
                if (totalDeltaX + 500 > totalDeltaY) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
