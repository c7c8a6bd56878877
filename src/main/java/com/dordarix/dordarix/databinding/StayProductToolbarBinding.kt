/*
 * Holds the tool bar layout's views, each looked up once with requireViewById. A layout that loses
 * one of these ids makes the constructor throw.
 */
package com.dordarix.dordarix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dordarix.dordarix.R
import com.google.internal.SimpleDataBinding

/** Binding of `stay_product_toolbar`: the stay detail's tool bar over its images. */
class StayProductToolbarBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val toolbarLayout: View = root.requireViewById(R.id.toolbarLayout)
    @JvmField val backgroundView: View = root.requireViewById(R.id.backgroundView)
    @JvmField val titleText: TextView = root.requireViewById(R.id.titleText)
    @JvmField val backBtn: ImageView = root.requireViewById(R.id.backBtn)
    @JvmField val wishBtn: ImageView = root.requireViewById(R.id.wishBtn)
    @JvmField val shareBtn: ImageView = root.requireViewById(R.id.shareBtn)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StayProductToolbarBinding {
            // The parent is passed only so the root gets its layout params. The view is added by
            // hand when attachToParent is true. With a null parent nothing is attached.
            val view = inflater.inflate(R.layout.stay_product_toolbar, parent, false)
            if (attachToParent) parent?.addView(view)
            return StayProductToolbarBinding(view)
        }
    }
}
