package com.google.internal

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.dordarix.dordarix.R

/** Binding of `activity_compose`: a screen drawn by one [ComposeView], [b]. */
class K1(root: View) : SimpleDataBinding(root) {
    @JvmField
    val b: ComposeView = root.requireViewById<ComposeView>(R.id.compose_view)

    companion object {
        @JvmStatic
        fun b(inflater: LayoutInflater) = K1(inflater.inflate(R.layout.activity_compose, null, false))
    }
}
