/*
 * Two stacked seek bars share the scale 0..MAX_INDEX and together form a range; a user drag that
 * crosses the other bar is snapped back onto it, and then the listener receives both indexes.
 */
package com.google.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

/** A range of ages on two bars, from [MAX_INDEX]+1 steps: the low end and the high end, never crossed. */
class AgeRangeBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: AgeRangeBar, leftIndex: Int, rightIndex: Int)
    }

    private val left = SeekBar(context).apply { max = MAX_INDEX }
    /**
     * Starts at MAX_INDEX, so the initial range is the full 0..12.
     */
    private val right = SeekBar(context).apply { max = MAX_INDEX; progress = MAX_INDEX }
    private var listener: OnRangeBarChangeListener? = null

    val leftIndex get() = left.progress
    val rightIndex get() = right.progress

    init {
        orientation = VERTICAL
        addView(left)
        addView(right)
        val changed = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes, including the snap-backs below and setRange, stop here, so
                // they never reach the listener.
                if (!fromUser) return
                // Example: with right at 5, dragging left to 8 resets left to 5 and reports (5,
                // 5).
                if (bar === left && progress > right.progress) left.progress = right.progress
                if (bar === right && progress < left.progress) right.progress = left.progress
                listener?.onRangeChangeListener(this@AgeRangeBar, left.progress, right.progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        }
        left.setOnSeekBarChangeListener(changed)
        right.setOnSeekBarChangeListener(changed)
    }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener) {
        this.listener = listener
    }

    fun setRange(leftIndex: Int, rightIndex: Int) {
        left.progress = leftIndex.coerceIn(0, MAX_INDEX)
        // Right is clamped against the already clamped left, so setRange(9, 4) gives the range
        // 9..9.
        right.progress = rightIndex.coerceIn(left.progress, MAX_INDEX)
    }

    companion object {
        const val MAX_INDEX = 12
    }
}
