/*
 * Shows Compose content that takes a list of strings and a start index from the launching intent
 * and passes both to JL.b inside qH1.a. The third argument to JL.b is a callback that closes the
 * activity.
 */
package com.dordarix.dordarix.features.contentImage.detail.container

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.JL
import com.google.internal.K1
import com.google.internal.N80
import com.google.internal.qH1

class DetailImageActivity : N80() {

    private val imageUrls by lazy {
        // If the "images" extra is missing, this falls back to an empty list instead of null, so
        // toList() below always has a list to copy.
        intent.getStringArrayListExtra("images") ?: arrayListOf()
    }

    private val startPosition by lazy {
        // If there is no "position" extra, the start index is 0.
        intent.getIntExtra("position", DEFAULT_VALUE)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return K1.b(layoutInflater)
    }


    override fun onInitBinding() {
        super.onInitBinding()
        val composeView = (binding as K1).b
        composeView.setContent {
            qH1.a {
                JL.b(
                    imageUrls.toList(),
                    startPosition,
                    {
                        finish()
                    },
                )
            }
        }
    }
}
