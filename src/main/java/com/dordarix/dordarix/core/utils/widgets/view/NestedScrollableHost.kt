package com.dordarix.dordarix.core.utils.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // Child가 스크롤되는 방향과 동일하게 스크롤 될 수 있는 경우 부모가 방해하지 않도록 터치 이벤트를 가로챕니다.
    // 그렇지 않으면 Child가 부모 스크롤 제스처를 트리거할 수 없습니다.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation
            // Child가 어느 쪽으로도 스크롤할 수 없으면 관여하지 않음
            if (canScroll(-1f, orientation) || canScroll(1f, orientation)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = ev.x
                        touchStartY = ev.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - touchStartX
                        val dy = ev.y - touchStartY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                        val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Child가 ViewPager와 반대되는 방향으로 움직임
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // ViewPager와 동일한 방향으로 이동하는 경우
                                if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                                    // Child가 스크롤할 수 있으므로 부모의 가로채기를 막음
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    // 부모의 스크롤 방해 X; 이벤트는 ViewPager에 의해 처리됩니다.
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    // 방향과 델타가 주어지면 이 메서드는 지정된 델타 값에 의해 주어진 방향으로 스크롤할 수 있는지 여부를 결정합니다.
    private fun canScroll(delta: Float, direction: Int): Boolean {
        val scrollDirection = -delta.sign.toInt()
        return when (direction) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(scrollDirection) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(scrollDirection) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
