/*
 * Displays a count and a price in a layout inflated into itself; each setter writes text into the
 * binding and ignores null, keeping the earlier text.
 */
package com.dordarix.dordarix.features.productDetail.common.option.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.internal.NB1
import com.google.internal.bY
import com.dordarix.dordarix.R

class FinalPriceCountLayout constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    lateinit var binding: bY

    init {
        // Passing true attaches the inflated views to this layout, so no addView follows.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.final_price_count_layout, this, true, DataBindingUtil.getDefaultComponent())
    }

    fun setCount(count: Int?) {
        count?.let { binding.b.text = count.toString() }
    }

    fun setPrice(price: Int?){
        price?.let { binding.d.text = NB1.n(price) }
    }

}
