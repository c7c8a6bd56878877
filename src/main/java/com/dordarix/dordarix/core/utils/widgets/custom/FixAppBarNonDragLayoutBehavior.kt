/*
 * App bar behavior that blocks direct dragging of the bar and ends a child's fling once the bar
 * reaches either end of its range.
 */
package com.dordarix.dordarix.core.utils.widgets.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

class FixAppBarNonDragLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    init {
        // Set in the constructor so dragging is already off before any touch arrives.
        setDragCallback(NoDragCallback())
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Only non-touch (fling) nested scrolls are checked; touch scrolls get just the super
        // call.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentOffset = topAndBottomOffset
            // Offset 0 is fully expanded and -totalScrollRange fully collapsed; e.g. range 200,
            // offset -200 and dy 10 stops the fling.
            if ((dy < 0 && currentOffset == 0) ||
                (dy > 0 && currentOffset == -child.totalScrollRange)
            ) {
                // 앱바가 끝에 도달하면 fling 스크롤을 멈춤
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

}
