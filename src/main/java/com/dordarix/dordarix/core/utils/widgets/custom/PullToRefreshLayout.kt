/*
 * Refresh layout that lets the refresh gesture intercept touches only when accumulated vertical
 * movement outweighs horizontal movement by a wide margin.
 */
package com.dordarix.dordarix.core.utils.widgets.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class PullToRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    private var totalDx = 0f
    private var totalDy = 0f
    private var lastX = 0f
    private var lastY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDx = 0f
                totalDy = 0f
                lastX = ev!!.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev!!.x
                val currentY = ev.y
                // Absolute steps are summed, so back-and-forth jitter still adds to both totals.
                totalDx += abs(currentX - lastX)
                totalDy += abs(currentY - lastY)
                lastX = currentX
                lastY = currentY
                // E.g. totalDx 10 and totalDy 400 gives 510 > 400, so the gesture stays with the
                // children; totalDy must exceed totalDx by more than 500.
                if (totalDx + 500 > totalDy) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
