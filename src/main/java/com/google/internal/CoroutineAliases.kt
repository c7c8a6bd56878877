/*
 * The renamed kotlinx.coroutines names that the code uses; each hands on to kotlinx.coroutines.
 * launch calls keep the compiled form launch$default(scope, context, start, block, mask).
 */
@file:Suppress("ClassName")

package com.google.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Si0 = kotlinx.coroutines.Job

object wm1 {
    /** launch with the defaults chosen by [mask] (bit 0: context, bit 1: start). */
    @JvmStatic
    fun h(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int = 3): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block
        )

    @JvmStatic
    fun h(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> kotlin.Unit): Job = scope.launch(context, block = block)
}

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): Job =
        wm1.h(scope, context, start, block, mask)
}

object ViewModelScopes {
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
/** An executor as a coroutine dispatcher (kotlinx.coroutines' ExecutorCoroutineDispatcherImpl). */
fun ExecutorDispatcher(executor: ExecutorService): CoroutineDispatcher = executor.asCoroutineDispatcher()

/** A read-only view of a shared flow (kotlinx.coroutines' ReadonlySharedFlow). */
class M81<T>(flow: SharedFlow<T>, @Suppress("UNUSED_PARAMETER") job: Job?) : SharedFlow<T> by flow
