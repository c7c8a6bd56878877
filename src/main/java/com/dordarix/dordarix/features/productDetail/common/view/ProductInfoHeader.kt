/*
 * Builds a header from the product info header layout, lets callers set its title, title style and
 * icon visibility, and reports icon clicks to an optional listener. The binding is inflated
 * detached and then added as a child in init. Some setters call executePendingBindings so the
 * binding applies changes right away rather than on the next frame.
 */
package com.dordarix.dordarix.features.productDetail.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.internal.Lp0
import com.google.internal.eH1
import com.dordarix.dordarix.R

class ProductInfoHeader constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: Lp0
    var onIconClickListener: OnIconClickListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_product_info_header, this, false, DataBindingUtil.getDefaultComponent())
        binding.b(true)
        binding.c(true)
        binding.c.setOnClickListener {
            // The listener always receives false here; with no listener set the click is ignored.
            onIconClickListener?.onIconClick(false)
        }
        addView(binding.root)
        binding.executePendingBindings()
    }

    fun setHeaderTitle(headerTitle: String) {
        binding.e.text = headerTitle
    }

    fun setHeaderTitleStyle(headerTitle: String) {
        eH1.b(binding.e, headerTitle)
        binding.executePendingBindings()
    }

    fun setVisibleInfoDetailIcon(visible: Boolean) {
        // False yields GONE, so the icon also stops taking layout space.
        binding.d.visibility = visible.run { if(this == true) VISIBLE else GONE }
    }

    fun setVisibleBackBtn(visible: Boolean) {
        binding.c(visible)
    }

    interface OnIconClickListener {
        fun onIconClick(visible: Boolean)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
