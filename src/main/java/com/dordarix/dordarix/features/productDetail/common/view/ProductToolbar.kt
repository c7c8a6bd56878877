/*
 * Wraps the product toolbar layout, forwarding back, share and favorite clicks to an optional
 * listener and letting callers set the product name and an icon's selected state. The binding is
 * inflated detached and added in init; clicks made before a listener is set are dropped.
 */
package com.dordarix.dordarix.features.productDetail.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.internal.Vp0
import com.dordarix.dordarix.R

class ProductToolbar constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: Vp0

    var onIconClickListener: OnIconClickListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_product_toolbar, this, false, DataBindingUtil.getDefaultComponent())
        binding.b.setOnClickListener { onIconClickListener?.onBackClick() }
        binding.e.setOnClickListener { onIconClickListener?.onShareClick() }
        binding.d.setOnClickListener { onIconClickListener?.onFavoriteClick() }
        addView(binding.root)
    }

    interface OnIconClickListener {
        fun onBackClick()
        fun onShareClick()
        fun onFavoriteClick()
    }

    fun getIsSelected(): Boolean? {
        return binding.f
    }

    fun setIconState(isSelected: Boolean) {
        // Executing pending bindings right after applies the state in this frame instead of the
        // next one.
        binding.b(isSelected)
        binding.executePendingBindings()
    }

    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(lifecycleOwner)
    }

    fun setProductName(productName: String) {
        binding.c.text = productName
        binding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
