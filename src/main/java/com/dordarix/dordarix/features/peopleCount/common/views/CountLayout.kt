/*
 * Counter view inflated from LayoutPeopleCountBinding that shows a title, a number, and minus and
 * plus buttons. Both buttons change count through its setter, which refreshes the text and the
 * minus icon, then report the new value to the CountClickInterface. setClickInterface must be
 * called before any button is tapped, since the interface is lateinit.
 */
package com.dordarix.dordarix.features.peopleCount.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.internal.CountClickInterface
import com.google.internal.LayoutPeopleCountBinding
import com.dordarix.dordarix.R

class CountLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Declared before init so that the count setter, which init runs, can already use the binding.
     */
    private val binding = LayoutPeopleCountBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var clickInterface: CountClickInterface
    var count: Int = DEFAULT_VALUE
        set(value) {
            field = value
            binding.value.text = value.toString()
            updateIcon()
            binding.executePendingBindings()
        }

    init {
        binding.down.setOnClickListener {
            // Taps stop at DEFAULT_VALUE, so a tap never takes count below 0; e.g. 1 becomes 0,
            // the minus icon turns inactive, and click(0) is sent.
            if (count <= DEFAULT_VALUE) return@setOnClickListener
            clickInterface.click(--count)
        }

        binding.up.setOnClickListener {
            // No upper bound is applied; every tap raises count and reports it.
            clickInterface.click(++count)
        }

        // 초기 지정 값으로 초기화
        count = count
    }

    /**
     * 카운트에 따라 버튼 아이콘 변경
     */
    private fun updateIcon() {
        when (count) {
            // Only exactly 0 shows the inactive minus icon; any other value, including a negative
            // one assigned directly, shows the active icon.
            DEFAULT_VALUE -> binding.down.setImageResource(R.drawable.img_bt_minus_inactive)
            else -> binding.down.setImageResource(R.drawable.img_bt_minus_active)
        }
        binding.executePendingBindings()
    }

    fun setClickInterface(
        clickInterface: CountClickInterface,
    ) {
        this.clickInterface = clickInterface
    }

    fun setTitle(
        title: String,
    ) {
        binding.title.text = title
        binding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
