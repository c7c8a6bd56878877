/*
 * A FrameLayout that inflates the ing_empty_search_stay_layout into itself through data binding
 * and keeps the resulting binding in a public field.
 */
package com.dordarix.dordarix.features.search.screen.stay.screen.section.ing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.internal.IngEmptySearchStayLayoutBinding
import com.dordarix.dordarix.R

class IngEmptyLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
  val binding: IngEmptySearchStayLayoutBinding
  init {
    val inflater = LayoutInflater.from(context)
    // attachToParent is true, so the inflated views become children of this layout.
    binding = DataBindingUtil.inflate(inflater, R.layout.ing_empty_search_stay_layout, this, true, DataBindingUtil.getDefaultComponent())
  }
}
