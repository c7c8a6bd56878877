/*
 * The renamed Orbit MVI names that the code uses (container host, container, its builder, intent);
 * each hands on to orbit-core.
 */
@file:Suppress("ClassName", "FunctionName")

package com.google.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.Syntax

/** ContainerHost, its container reached through [a]. */
interface GA<STATE : Any, SIDE_EFFECT : Any> : ContainerHost<STATE, SIDE_EFFECT> {
    fun a(): Container<STATE, SIDE_EFFECT>

    override val container: Container<STATE, SIDE_EFFECT> get() = a()
}

/** A view model's container: [actual], cancelled when the owner's [scope] ends. */
class WE1<STATE : Any, SIDE_EFFECT : Any>(scope: CoroutineScope, private val actual: Container<STATE, SIDE_EFFECT>) :
    Container<STATE, SIDE_EFFECT> by actual {
    init {
        scope.coroutineContext[Job]?.invokeOnCompletion { actual.cancel() }
    }
}

/** Orbit's container of [initialState] in [scope]; repeat-on-subscription stops [stopTimeoutMillis] after the last subscriber. */
fun <STATE : Any, SIDE_EFFECT : Any> ga1(initialState: STATE, scope: CoroutineScope, stopTimeoutMillis: Long): Container<STATE, SIDE_EFFECT> =
    scope.container(initialState, buildSettings = { repeatOnSubscribedStopTimeout = stopTimeoutMillis })

/** ContainerHost.intent. */
object jr1 {
    @JvmStatic
    fun <STATE : Any, SIDE_EFFECT : Any> a(host: ContainerHost<STATE, SIDE_EFFECT>, transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        host.intent(transformer = transformer)
}
