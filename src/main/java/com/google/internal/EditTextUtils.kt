/*
 * Helpers for one EditText: clearText empties its text, and hideKeyboard closes the soft keyboard
 * of the field's window and then drops the field's focus.
 */
package com.google.internal

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Input field helpers: empty the field, hide its keyboard. */
object EditTextUtils {
    fun clearText(editText: EditText) {
        editText.text?.clear()
    }

    fun hideKeyboard(editText: EditText) {
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }
}
