/*
 * Lets a ViewPager's swipes be limited by screening each touch event before the ViewPager sees it.
 * allowed decides every event from isScrollEnabled and the chosen direction. onInterceptTouchEvent
 * and onTouchEvent both return false without calling the ViewPager when allowed refuses. For a
 * one-way direction, the x of the last ACTION_DOWN is kept in downX, and each later event of the
 * gesture is compared with it.
 */
package com.dordarix.dordarix.core.utils.widgets.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swipes can be limited to one direction or turned off; tabs still move it. */
class DisableSwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    enum class SwipeDirection { ALL, LEFT, RIGHT, NONE }

    private var direction = SwipeDirection.ALL
    private var downX = 0f

    /**
     * False refuses every event, whatever direction is set.
     */
    var isScrollEnabled: Boolean = true

    /** The same switch under the name the review list's pager uses. */
    var isSwipeEnabled: Boolean
        get() = isScrollEnabled
        set(value) {
            isScrollEnabled = value
        }

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    private fun allowed(event: MotionEvent): Boolean {
        if (!isScrollEnabled || direction == SwipeDirection.NONE) return false
        if (direction == SwipeDirection.ALL) return true
        // A down event always passes, so the ViewPager sees where the gesture starts.
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            return true
        }
        val dx = event.x - downX
        // RIGHT lets through only a finger moving left of its down point: down at x 300, now at
        // 250 gives dx -50, allowed. LEFT lets through only dx above 0, and dx 0 passes neither.
        return if (direction == SwipeDirection.RIGHT) dx < 0 else dx > 0
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = allowed(event) && super.onInterceptTouchEvent(event)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = allowed(event) && super.onTouchEvent(event)
}
