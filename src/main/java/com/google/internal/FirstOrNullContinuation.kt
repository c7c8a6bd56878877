/*
 * Keeps the suspended state of a Flow firstOrNull call so the call can resume; the suppressions
 * let it extend ContinuationImpl and use DebugMetadata, which are internal to the Kotlin library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.google.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ReduceKt",
    f = "Reduce.kt",
    l = [183],
    m = "firstOrNull"
)
class FirstOrNullContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    lateinit var source: Flow<T>
    lateinit var collector: FlowCollector<T>

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // By Kotlin coroutine convention, the set sign bit tells the re-entered function that this
        // continuation is being resumed rather than freshly passed in.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters firstOrNull with this continuation as its state holder
        val firstOrNull: suspend (Flow<T>, suspend (T) -> Boolean) -> T? = Flow<T>::firstOrNull
        return (firstOrNull as (Flow<T>?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
