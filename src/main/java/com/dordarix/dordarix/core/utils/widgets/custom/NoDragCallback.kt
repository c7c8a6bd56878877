/*
 * Drag callback that refuses every app bar drag by always returning false.
 */
package com.dordarix.dordarix.core.utils.widgets.custom

import com.google.android.material.appbar.AppBarLayout

class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
