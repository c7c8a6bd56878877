/*
 * Filter chip view that shows a CheckInOutModel through data binding and reports taps on its date
 * and remove views to a FilterClickListener. Taps do nothing until setData has stored a model, and
 * they are dropped while no listener is set.
 */
package com.dordarix.dordarix.core.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.LayoutStayFilterBinding
import com.dordarix.model.dordarixModel.CheckInOutModel

class StayFilterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private var filterModel: CheckInOutModel? = null

    private lateinit var binding: LayoutStayFilterBinding

    var onFilterClickListener: FilterClickListener? = null

    /**
     * JvmName avoids a JVM signature clash with the property's generated setter, which has the
     * same name and parameter type.
     */
    @JvmName("setFilterClickListener")
    fun setOnFilterClickListener(listener: FilterClickListener) {
        onFilterClickListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface FilterClickListener {
        fun onFilterSelected(model: CheckInOutModel)
        fun onFilterRemoved(model: CheckInOutModel)
    }

    init {
        // The view is inflated without attaching so that its root can be added explicitly at the
        // end of init, once the click handlers are in place.
        binding = LayoutStayFilterBinding.inflate(LayoutInflater.from(getContext()), this, false)
        binding.date.setOnClickListener {
            filterModel?.apply {
                onFilterClickListener?.onFilterSelected(this)
            }
        }

        binding.remove.setOnClickListener {
            filterModel?.apply {
                onFilterClickListener?.onFilterRemoved(this)
            }
        }

        addView(binding.root)
    }

    fun setData(checkInOutModel: CheckInOutModel) {
        filterModel = checkInOutModel
        binding.data = checkInOutModel
        // Flushing the binding here makes the new dates show in this frame instead of at the next
        // scheduled rebind.
        binding.executePendingBindings()
    }
}
