package com.google.internal

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * The MVI view model under its short names (`li<E, S>`): first state [b], events [c], effects [e],
 * state changes [g] (a reducer), the state store [e] whose [MviStore.c] is the state; the screen
 * sends events with [f] and observes with [d] or observe.
 */
abstract class li<E, S> : MviViewModel<S, E>() {
    abstract fun b(): S

    abstract fun c(event: E)

    final override fun createInitialState(): S = b()

    final override fun handleEvent(event: E) = c(event)

    val e: MviStore<S> by lazy { MviStore(uiState) }

    /** The state store under the name some callers read it by. */
    val e_3: MviStore<S> get() = e

    fun e(effect: Any) = setEffect(effect)

    fun g(reduce: (S) -> S) = setState(reduce)

    fun f(event: E) = c(event)

    fun <R, F> d(owner: LifecycleOwner, render: (R) -> Unit, sideEffect: (F) -> Unit) = observe(owner, render, sideEffect)
}

/** The state of an [li] view model: [c] is the current state. */
class MviStore<S>(val c: StateFlow<S>)

/** `li()`: events [qT], states [Uu1]. Import as li where a view model uses this form. */
abstract class UntypedLi : li<qT, Uu1>()

/** `li<E>`: events [E], states [Uu1]. Import as li where a view model uses this form. */
abstract class EventLi<E> : li<E, Uu1>()

/** `li<S, E>` written state first: events [E], states [Uu1]. Import as li where a view model uses this form. */
abstract class StateFirstLi<S, E> : li<E, Uu1>()

/** `li<E, F, S>`: events [E], effects [F], states [S]. Import as li where a view model uses this form. */
abstract class EffectLi<E, F, S> : li<E, S>()

/** A screen's state as an [li] view model holds it. */
interface Uu1

/** A screen's event as an [li] view model receives it. */
interface qT
