/*
 * Variant of the filter chip that reports taps on its date area and remove button for the stored
 * CheckInOutModel. It also sizes its check-in view to fit beside the remove button and can toggle
 * tip icons together with matching paddings. The binding is built in a property initializer, which
 * runs before init, so init can wire listeners on it. Outside code can read filterModel, but only
 * setData changes it.
 */
package com.dordarix.dordarix.core.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.internal.FilterIconState
import com.google.internal.LayoutStayRedFilterBinding
import com.google.internal.toPx
import com.dordarix.model.dordarixModel.CheckInOutModel

class StayRedFilterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var filterModel: CheckInOutModel? = null
        private set

    private val binding: LayoutStayRedFilterBinding =
        LayoutStayRedFilterBinding.inflate(LayoutInflater.from(context), this, false)

    var onFilterClickListener: FilterClickListener? = null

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
        binding.dateArea.setOnClickListener {
            filterModel?.apply {
                onFilterClickListener?.onFilterSelected(this)
            }
        }

        binding.remove.setOnClickListener {
            filterModel?.apply {
                onFilterClickListener?.onFilterRemoved(this)
            }
        }
        // The resize is posted so that it runs after layout, when the widths are measured. For
        // example, a 300 px filter bar with a 48 px remove button gives checkIn a width of 252 px.
        // It runs only once, so later size changes are not applied.
        binding.remove.post {
            binding.checkIn.updateLayoutParams {
                width = binding.filterBar.width - binding.remove.width
            }
        }
        addView(binding.root)
    }


    /**
     * SHOW_ICON shows both tips and cuts the left paddings from 12 to 4, and it widens the date's
     * right padding from 12 to 17. GONE_ICON hides the tips with GONE, so they free their space,
     * and it uses 12 on those sides.
     */
    fun updateIconState(filterZeroState: FilterIconState) {
        when (filterZeroState) {
            FilterIconState.SHOW_ICON -> {
                binding.filterZeroTip.visibility = View.VISIBLE
                binding.filterDefaultTip.visibility = View.VISIBLE
                binding.filterBar.setPadding(4.toPx(), 12.toPx(), 0.toPx(), 12.toPx())
                binding.date.setPadding(4.toPx(), 12.toPx(), 17.toPx(), 12.toPx())
            }

            FilterIconState.GONE_ICON -> {
                binding.filterZeroTip.visibility = View.GONE
                binding.filterDefaultTip.visibility = View.GONE
                binding.filterBar.setPadding(12.toPx(), 12.toPx(), 0.toPx(), 12.toPx())
                binding.date.setPadding(12.toPx(), 12.toPx(), 12.toPx(), 12.toPx())
            }
        }
        binding.executePendingBindings()
    }

    fun setData(checkInOutModel: CheckInOutModel) {
        filterModel = checkInOutModel
        binding.data = checkInOutModel
        binding.executePendingBindings()
    }
}
