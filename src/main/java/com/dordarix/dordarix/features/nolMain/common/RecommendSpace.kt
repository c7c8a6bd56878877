/*
 * Compound FrameLayout that inflates btn_recommend_space into itself through data binding and lets
 * callers set its image and two texts.
 */
package com.dordarix.dordarix.features.nolMain.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.internal.Fd0
import com.google.internal.Fm
import com.dordarix.dordarix.R

class RecommendSpace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: Fm

    init {
        // attachToRoot true adds the inflated layout as this view's child, and the returned
        // binding is stored once in the val.
        DataBindingUtil.inflate<Fm>(
            LayoutInflater.from(context),
            R.layout.btn_recommend_space,
            this,
            true
        ).run {
            binding = this
        }
    }

    fun setImage(image: String) {
        Fd0.e(binding.b, image)
    }

    fun setSubTitle(title: String) {
        binding.d.setText(title)
    }

    fun setTitle(title: String) {
        binding.e.setText(title)
    }
}
