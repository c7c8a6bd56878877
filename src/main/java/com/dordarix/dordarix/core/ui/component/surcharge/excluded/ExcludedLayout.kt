/*
 * Lists surcharge models vertically. init inflates the in0 binding, attaches its root, and gives
 * recycler b a LinearLayoutManager plus the lazily created nU adapter, which setData later feeds.
 */
package com.dordarix.dordarix.core.ui.component.surcharge.excluded

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.in0
import com.google.internal.nU
import com.dordarix.model.dordarixModel.SurchargeModel

class ExcludedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The lazy holder makes init and setData share one adapter instance.
     */
    private val excludedAdapterLazy = lazy { nU() }

    private fun getExcludedAdapter(): nU = excludedAdapterLazy.value

    init {
        val binding: in0 = in0.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.b.run {
            context
            layoutManager = LinearLayoutManager(context)
            adapter = getExcludedAdapter()
        }
    }

    fun setData(items : ArrayList<SurchargeModel>?){
        items?.takeIf {
            // A null or empty list is skipped, leaving the adapter's earlier items on screen.
            !it.isNullOrEmpty()
        }?.run {
            getExcludedAdapter().d(this)
        }
    }

}
