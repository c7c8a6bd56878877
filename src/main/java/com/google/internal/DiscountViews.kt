package com.google.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.dordarix.dordarix.R

/** Binding of `layout_discount`: a discount's title and amount, its input, check box, choice button and tip. */
class LayoutDiscountBinding(root: View) : SimpleDataBinding(root) {
    val titleTv: TextView = root.requireViewById(R.id.titleTv)
    val discountTv: TextView = root.requireViewById(R.id.discountTv)
    val infoBtn: View = root.requireViewById(R.id.infoBtn)
    val tooltipBtn: View = root.requireViewById(R.id.tooltipBtn)
    val inputEt: EditText = root.requireViewById(R.id.inputEt)
    val checkBoxLayout: View = root.requireViewById(R.id.checkBoxLayout)
    val checkBox: CheckBox = root.requireViewById(R.id.checkBox)
    val selectBtnLayout: View = root.requireViewById(R.id.selectBtnLayout)
    val selectBtn: TextView = root.requireViewById(R.id.selectBtn)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutDiscountBinding(inflater.inflate(R.layout.layout_discount, parent, attach))
    }
}

/** A tip shown under a view: [text] in a small window; [onDismiss] runs when it closes. */
class ToolTip(context: Context, text: String, onDismiss: () -> kotlin.Unit) {
    private val window = PopupWindow(TextView(context).apply {
        this.text = text
        setBackgroundResource(R.drawable.gray8_gray8_radius4)
        setPadding(24, 16, 24, 16)
    }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
        isOutsideTouchable = true
        setOnDismissListener { onDismiss() }
    }

    fun show(anchor: View) = window.showAsDropDown(anchor)

    fun dismiss() = window.dismiss()
}

fun Context.createToolTip(text: String, onDismiss: () -> kotlin.Unit) = ToolTip(this, text, onDismiss)

/** Runs [action] once the view is laid out. */
fun View.doOnReady(action: () -> kotlin.Unit) = doOnLayout { action() }
