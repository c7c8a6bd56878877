package com.google.internal

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the hand-written bindings: a binding with no binding expressions, so nothing to observe,
 * execute or invalidate. Each binding keeps the views and variables its screens use.
 */
abstract class SimpleDataBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    init {
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
