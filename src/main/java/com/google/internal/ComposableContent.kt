package com.google.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composable lambda in the form that compiled code calls it: with its composer and the
 * changed-flags. The lambda classes of the app's dialogs and screens delegate to it.
 */
@Suppress("UNCHECKED_CAST")
fun composerFunction(content: @Composable () -> Unit): (Composer, Int) -> Unit = content as (Composer, Int) -> Unit
