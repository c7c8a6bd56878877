/*
 * View for one child's age row that shows a title and the chosen age. Taps on ageLayout go to the
 * callback given to setAgeLayoutClickEvent, which must be set before the first tap because it is
 * lateinit.
 */
package com.dordarix.dordarix.features.peopleCount.common.views.childAge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.internal.LayoutChildAgeBinding

class ChildAgeLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private val binding = LayoutChildAgeBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var ageClickEvent: () -> Unit

    init {
        binding.ageLayout.setOnClickListener {
            ageClickEvent()
        }
    }

    fun setAgeLayoutClickEvent(
        clickEvent: () -> Unit,
    ) {
        ageClickEvent = clickEvent
    }

    fun setAgeTitle(
        age: Int?,
    ) {
        // A null age shows the 나이선택 placeholder; an age of 7 shows 만 7세.
        binding.age.text = age?.let { "만 ${age}세" } ?: "나이선택"
        binding.executePendingBindings()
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
