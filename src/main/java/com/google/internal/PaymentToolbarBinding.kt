package com.google.internal

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dordarix.dordarix.R

/** The address form's toolbar: [b] the toolbar, [c] its title. */
class PaymentToolbarBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val b: Toolbar = root.requireViewById(R.id.toolbar)
    @JvmField val c: TextView = root.requireViewById(R.id.toolbar_title)
    val toolbar: Toolbar get() = b
    val toolbarTitle: TextView get() = c
    val tvTitle: TextView get() = c
}
