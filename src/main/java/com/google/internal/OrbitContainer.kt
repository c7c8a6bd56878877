package com.google.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** A view model that holds a state/side-effect container (orbit's ContainerHost); [a] is its container. */
interface GA<S, E> {
    fun a(): WE1<S, E>
}

/** How a container's state is shared: kept [stopTimeoutMillis] after the last screen stops watching. */
object EA {
    fun a(stopTimeoutMillis: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis.toLong())
}

/** A container's state, starting at [initial], shared in [scope] as [start] says. */
class ga1<S>(initial: S, val scope: CoroutineScope, val start: SharingStarted) {
    val flow = MutableStateFlow(initial)
}

/** A container (orbit's Container): its state [c] and its one-off side effects [d], in [scope]. */
class WE1<S, E>(val scope: CoroutineScope, private val state: ga1<S>) {
    private val effects = Channel<E>(Channel.BUFFERED)

    val c: StateFlow<S> get() = state.flow

    val d: Flow<E> = effects.receiveAsFlow()

    /** Posts a side effect. */
    fun b(effect: E) {
        effects.trySend(effect)
    }

    fun reduce(change: (S) -> S) {
        state.flow.value = change(state.flow.value)
    }
}

/** orbit's `intent { }`: runs [block] in the container's scope with the container at hand ([Syntax.a]). */
object jr1 {
    class Syntax<S, E>(val a: WE1<S, E>)

    fun <S, E> a(host: GA<S, E>, block: suspend Syntax<S, E>.() -> Unit) {
        val container = host.a()
        container.scope.launch { Syntax(container).block() }
    }
}
