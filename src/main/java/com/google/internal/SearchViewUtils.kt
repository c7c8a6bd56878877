package com.google.internal

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Styles [view] with a resource: a colour for a text field's text, a drawable for any other view. */
fun applyStyle(resId: Int, view: View) {
    if (view is TextView && view.resources.getResourceTypeName(resId) == "color") {
        view.setTextColor(ContextCompat.getColor(view.context, resId))
    } else {
        view.setBackgroundResource(resId)
    }
}

/** A tap on the view runs [action]. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** A key listener that runs [onEnter] when the enter key is released. */
class KeyListenerAdapter(private val onEnter: () -> Unit) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            onEnter()
            return true
        }
        return false
    }
}
