package com.google.internal

import androidx.databinding.ViewDataBinding

/** Base of the splash screen: its compose dialogs ([v]) and the app's settings ([t]). */
abstract class Sa0 : NavigationUtils<ViewDataBinding>() {
    private val dialogs = ComposeDialogHost()

    fun v(): ComposeDialogHost = dialogs

    fun t(): AppSettings = AppGraph.get(AppSettings::class.java)
}
