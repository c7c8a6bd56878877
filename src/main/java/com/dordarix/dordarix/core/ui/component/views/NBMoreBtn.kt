/*
 * LinearLayout that inflates its bound layout into itself at construction, so binding is ready
 * before setText is called.
 */
package com.dordarix.dordarix.core.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.internal.NbMoreBtnBinding
import com.google.internal.SpanUtils
import com.dordarix.dordarix.R

class NBMoreBtn(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    init {
        setView(context)
    }

    fun setText(title: String) {
        // Colors a fixed span of the title with the primary color whatever the title's length.
        binding.tvMore.text = SpanUtils.colorSpan(context,title, 12, 13, R.color.primary)
    }


    lateinit var binding: NbMoreBtnBinding
    private fun setView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views to this layout, so no addView is needed.
        binding = NbMoreBtnBinding.inflate(inflater,this,true)
    }
}
