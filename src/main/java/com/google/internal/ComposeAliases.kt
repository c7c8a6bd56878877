/*
 * The renamed Jetpack Compose names that the built code uses; each hands on to Compose.
 */
@file:Suppress("ClassName", "FunctionName")

package com.google.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * Some Compose types have more than one alias here: Modifier has two, Composer three and Applier
 * two. Names that alias the same type can be used in place of one another.
 */
typealias UiModifier = androidx.compose.ui.Modifier
typealias cJ0 = androidx.compose.ui.Modifier
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
typealias UiComposer = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias Ny = androidx.compose.runtime.Composer
typealias DK0 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias rP = androidx.compose.ui.graphics.drawscope.DrawScope
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias NodeApplier = androidx.compose.runtime.Applier<*>
typealias de = androidx.compose.runtime.Applier<*>

/** A composable lambda made by the Compose compiler: cy(tracked, key, block). */
fun cy(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * c runs block in a LaunchedEffect keyed on key1, so the block restarts when key1 changes and is
 * cancelled when it leaves the composition.
 */
object DR {
    @Composable
    @JvmStatic
    fun c(key1: Any?, block: suspend CoroutineScope.() -> kotlin.Unit) = LaunchedEffect(key1, block)
}

object MutableValues {
    /**
     * This does not remember the state, so each call makes a new one; a caller inside a
     * composition must remember the result.
     */
    @JvmStatic fun <T> of(value: T): MutableState<T> = mutableStateOf(value)
}
