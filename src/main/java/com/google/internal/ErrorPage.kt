package com.google.internal

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.screen.container.common.ErrorPageActivity

/** Base of [ErrorPageActivity]: a binding screen typed by its binding. */
abstract class V80<B : ViewDataBinding> : BaseActivity<B>()

/** A text style of the error page: extra line spacing [a] (dp) and text size [b] (sp). */
data class Rt1(val a: Int, val b: Int) {
    fun applyTo(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.toFloat())
        view.setLineSpacing(a * view.resources.displayMetrics.density, 1f)
    }
}

/** Binding of `activity_error_page`: message [b], title [c], toolbar [d]; [b] styles the title, [c] the message. */
class D2(root: View) : SimpleDataBinding(root) {
    @JvmField val b: TextView = root.requireViewById(R.id.messageText)
    @JvmField val c: TextView = root.requireViewById(R.id.titleText)
    @JvmField val d: Toolbar = root.requireViewById(R.id.toolbar)

    fun b(titleStyle: Rt1) = titleStyle.applyTo(c)

    fun c(messageStyle: Rt1) = messageStyle.applyTo(b)
}
